// Stand-in for Pangle SDK internal material.ItemListGeneratorImpl (the ad material model) (not served): only the members called.
package material;

import java.util.List;
import java.util.Map;

public class ItemListGeneratorImpl {
    public Map<String, Object> extraInfo;
    public String logExtra;
    public String buttonText;
    public String description;
    public String title;
    public ImageInfo icon;
    public int imageMode;
    public List<ImageInfo> imageList;

    public String getLogExtra() {
        return logExtra;
    }

    public String getButtonText() {
        return buttonText;
    }
}

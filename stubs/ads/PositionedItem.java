// Stand-in for myTarget SDK internal ads.PositionedItem (not served): only the members called.
package ads;

public class PositionedItem extends TitledItem {
    public float percentValue = -1.0f;
    public float value = -1.0f;

    public PositionedItem(String type, String url) {
        super(type, url);
    }
}

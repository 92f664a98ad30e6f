// Stand-in for PageIndicatorView internal com.rd.draw.data.Indicator (renamed indicator.IndicatorConfig) (not served): only the members used.
package indicator;

import animation.IndicatorAnimation;
import com.rd.draw.data.Orientation;
import com.rd.draw.data.RtlMode;

/**
 * Options are public fields in this stub, while the library's Indicator keeps them private behind
 * getters and setters.
 */
public class IndicatorConfig {
    public int radius;
    public int padding;
    public int stroke;
    public float scaleFactor;
    public int unselectedColor;
    public int selectedColor;
    public boolean interactiveAnimation;
    public boolean autoVisibility;
    public boolean dynamicCount;
    public boolean fadeOnIdle;
    public long animationDuration;
    public long idleDuration;
    public int count;
    public int selectedPosition;
    public int selectingPosition;
    public int lastSelectedPosition;
    public int viewPagerId;
    public Orientation orientation;
    public IndicatorAnimation animationType;
    public RtlMode rtlMode;

    public IndicatorAnimation getAnimationType() {
        return animationType;
    }
}

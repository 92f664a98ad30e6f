// Stand-in for PageIndicatorView enum com.rd.animation.type.AnimationType (renamed animation.IndicatorAnimation) (not served): only the members used.
package animation;

public enum IndicatorAnimation {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}

/*
 * Volume presets on a 0 to 1 scale: full 1.0, half 0.5 and muted 0.0.
 */
package ads;

public class VolumeLevels {
    public float full;
    public float half;
    public float muted;

    public VolumeLevels() {
        this.half = 0.5f;
        this.full = 1.0f;
        this.muted = 0.0f;
    }
}

/*
 * Stat under the name playheadReachedValue that holds an absolute value and a percentage value,
 * both starting at -1, with a compact debug string.
 */
package ads;

public class ProgressStat extends TitledItem {
    public float percentValue;
    public float value;

    public ProgressStat(String kind) {
        super("playheadReachedValue", kind);
        this.value = -1.0f;
        this.percentValue = -1.0f;
    }

    @Override
    public String toString() {
        return "ProgressStat{value=" + this.value + ", pvalue=" + this.percentValue + "}";
    }
}

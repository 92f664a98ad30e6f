// Stand-in for Firebase datatransport's PriorityMapping (not served): only the members called; priorities are 0 (default), 1 (very low), 2 (highest).
package priority;

public final class PriorityMapping {
    public static int fromValue(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return value;
    }
}

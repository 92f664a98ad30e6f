/*
 * Appends two strings to the given builder and returns its full contents.
 */
package androidx.activity;

public final class StringAppendUtil {
    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

/*
 * Joins three strings in order; null arguments appear as "null".
 */
package androidx.activity;

public final class StringConcatUtil {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}

/*
 * String helper: isNotEmpty is false only for null or zero-length strings.
 */
package ads;

public final class StringUtils {

    public static boolean isNotEmpty(String str) {
        // Only length is checked, so a string of spaces counts as not empty.
        return str != null && str.length() > 0;
    }
}

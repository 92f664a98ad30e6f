// Stand-in for ExoPlayer's Util (its private ISM_URL_PATTERN) as renamed in the myTarget copy util.HttpUtils (not served): only the members called.
package util;

import java.util.regex.Pattern;

public final class HttpUtils {
    public static final Pattern urlPattern = Pattern.compile("(?:.*\\.)?isml?(?:/(manifest(.*))?)?", Pattern.CASE_INSENSITIVE);
}

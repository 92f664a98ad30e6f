// Stand-in for Firebase Crashlytics report model constants (not served): only the members called.
package model;

import java.nio.charset.Charset;

public final class ModelConstants {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}

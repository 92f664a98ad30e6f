// Stand-in for Pangle SDK internal util.LocaleHelper (not served): only the members called.
package util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {
    public static void setLocale(Context context, String language, String country) {
        Locale locale = country == null ? new Locale(language) : new Locale(language, country);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
    }
}

/*
 * LocaleInfo that reads the current default time zone ID and locale language on every call, so
 * changes to the defaults appear immediately.
 */
package system;

import java.util.Locale;
import java.util.TimeZone;

public class SystemLocaleInfo implements LocaleInfo {
    @Override
    public String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}

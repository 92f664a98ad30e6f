// Stand-in for an SDK's locale-info interface system.LocaleInfo (not served; SDK unidentified): only the members implemented.
package system;

public interface LocaleInfo {
    String getTimeZoneId();

    String getLanguage();
}

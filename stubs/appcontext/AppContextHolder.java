// Stand-in for Pangle SDK internal appcontext.AppContextHolder (not served): only the members called.
package appcontext;

import android.content.Context;

public class AppContextHolder {
    private static final AppContextHolder instance = new AppContextHolder();
    public Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }
}

// Stand-in for Pangle SDK internal environment.AppEnvironment (not served): only the members called.
package environment;

import android.content.Context;

public class AppEnvironment {
    private static final AppEnvironment instance = new AppEnvironment();
    public Context context;

    public static AppEnvironment getInstance() {
        return instance;
    }
}

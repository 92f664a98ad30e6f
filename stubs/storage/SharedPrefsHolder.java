// Stand-in for Pangle SDK internal storage.SharedPrefsHolder (not served): only the members called.
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHolder {
    public final SharedPreferences prefs;

    public SharedPrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefsHolder get(String name, Context context) {
        return new SharedPrefsHolder(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}

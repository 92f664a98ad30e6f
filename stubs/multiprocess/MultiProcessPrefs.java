// Stand-in for Pangle SDK internal multiprocess.MultiProcessPrefs (cross-process preferences) (not served): only the members called.
package multiprocess;

import java.util.HashMap;
import java.util.Map;

/**
 * Values live only in this static in-memory map under file + "/" + key, so nothing persists after
 * the process ends or reaches another process, unlike the cross-process preferences it imitates.
 */
public class MultiProcessPrefs {
    private static final Map<String, Object> values = new HashMap<>();

    private static Object get(String file, String key, Object defaultValue) {
        Object value = values.get(file + "/" + key);
        return value != null ? value : defaultValue;
    }

    public static String getString(String file, String key, String defaultValue) {
        return (String) get(file, key, defaultValue);
    }

    public static int getInt(String file, String key, int defaultValue) {
        return (Integer) get(file, key, defaultValue);
    }

    public static long getLong(String file, String key, long defaultValue) {
        return (Long) get(file, key, defaultValue);
    }

    public static float getFloat(String file, String key, float defaultValue) {
        return (Float) get(file, key, defaultValue);
    }

    public static void putString(String file, String key, String value) {
        values.put(file + "/" + key, value);
    }

    public static void putInt(String file, String key, int value) {
        values.put(file + "/" + key, value);
    }

    public static void putLong(String file, String key, long value) {
        values.put(file + "/" + key, value);
    }

    public static void putFloat(String file, String key, float value) {
        values.put(file + "/" + key, value);
    }

    public static void putDefaultString(String key, String value) {
        values.put("/" + key, value);
    }

    public static void remove(String file, String key) {
        values.remove(file + "/" + key);
    }
}

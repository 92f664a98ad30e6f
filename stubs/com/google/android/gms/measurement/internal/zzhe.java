// Stand-in for Google Analytics internal zzhe (bundle helpers, not served): only the members called.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzhe {
    public static <T> T zza(Bundle bundle, String key, Class<T> type, T defaultValue) {
        Object value = bundle.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static void zzb(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", String.valueOf(value));
        }
    }
}

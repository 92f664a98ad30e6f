// Stand-in for Google Analytics internal zzit (value check, not served): only the members called.
package com.google.android.gms.measurement.internal;

public final class zzit {
    /** Returns the value when it is of a type a user property can hold, else null. */
    public static Object zza(Object value) {
        return (value instanceof String || value instanceof Long || value instanceof Double || value instanceof Boolean) ? value : null;
    }
}

/*
 * Puts the AppMeasurementApi interface in front of an AppMeasurementSdk and checks input against
 * MeasurementRules before forwarding. Listener registration keeps at most one proxy per origin in
 * a concurrent map, wrapping the caller's listener in FiamListener or CrashListener. Conditional
 * user properties are validated and flattened into a Bundle with fixed keys, and they are read
 * back from Bundles under the same keys. Invalid input is dropped silently or answered with null
 * instead of an exception, except where Preconditions rejects a null.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhe;
import com.google.android.gms.measurement.internal.zzit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.CrashListener;
import measurement.FiamListener;
import measurement.MeasurementRules;

/**
 * Middle layer between Firebase Analytics and SDK Apps.
 */
public class AppMeasurementBridge implements AppMeasurementApi {

    @VisibleForTesting
    public final AppMeasurementSdk measurement;

    @VisibleForTesting
    public final Map listeners;

    /**
     * A static slot for one shared instance; volatile makes a write visible to other threads.
     */
    public static volatile AppMeasurementApi instance;

    public AppMeasurementBridge(AppMeasurementSdk measurement) {
        // A null measurement throws here, so every method below can use the field without a null
        // check.
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap();
    }

    @Override
    @KeepForSdk
    public Map<String, Object> getUserProperties(boolean onlyUserSpecified) {
        return this.measurement.getUserProperties(null, null, onlyUserSpecified);
    }

    @Override
    @KeepForSdk
    public AppMeasurementApi.ListenerToken registerListener(String appId, AppMeasurementApi.MeasurementListener listener) {
        // A null listener throws, unlike most invalid input in this class, which just returns
        // null.
        Preconditions.checkNotNull(listener);
        // An origin that fails isValidOrigin is refused with null before the map is consulted.
        if (!MeasurementRules.isValidOrigin(appId)) {
            return null;
        }
        // Refuses a non-empty origin that already has a proxy. For example, a second call for
        // "fiam" returns null and keeps the first listener. An empty origin passes this check.
        if (!(appId.isEmpty() || !this.listeners.containsKey(appId) || this.listeners.get(appId) == null)) {
            return null;
        }
        Object listenerProxy = null;
        AppMeasurementSdk appMeasurement = this.measurement;
        // Only "fiam", "crash" and "clx" get a proxy, and "crash" and "clx" share CrashListener.
        // Any other valid origin stores nothing and returns null.
        if ("fiam".equals(appId)) {
            listenerProxy = new FiamListener(appMeasurement, listener);
        } else if ("crash".equals(appId) || "clx".equals(appId)) {
            listenerProxy = new CrashListener(appMeasurement, listener);
        }
        if (listenerProxy == null) {
            return null;
        }
        this.listeners.put(appId, listenerProxy);
        // The token carries no data; callers can only test it against null to learn whether
        // registration worked.
        return new AppMeasurementApi.ListenerToken() {};
    }

    @Override
    @KeepForSdk
    public void setConditionalUserProperty(AppMeasurementApi.ConditionalProperty conditionalUserProperty) {
        // valid becomes true only when every check below passes: non-null property, non-empty
        // origin, an acceptable value, a valid origin, an allowed name and valid event references.
        boolean valid = false;
        if (conditionalUserProperty != null) {
            String origin = conditionalUserProperty.origin;
            if (origin != null && !origin.isEmpty()) {
                Object value = conditionalUserProperty.value;
                // A null value is accepted outright. A non-null value must make zzit.zza return
                // non-null.
                if ((value == null || zzit.zza(value) != null) && MeasurementRules.isValidOrigin(origin)) {
                    String name = conditionalUserProperty.name;
                    boolean allowedName;
                    // Reserved property names are only accepted from specific origins
                    if ("_ce1".equals(name) || "_ce2".equals(name)) {
                        allowedName = origin.equals("fcm") || origin.equals("frc");
                    } else if ("_ln".equals(name)) {
                        allowedName = origin.equals("fcm") || origin.equals("fiam");
                    } else if (MeasurementRules.BLOCKED_USER_PROPERTIES.contains(name)) {
                        allowedName = false;
                    } else {
                        allowedName = true;
                        Iterator iterator = MeasurementRules.BLOCKED_USER_PROPERTY_PATTERNS.iterator();
                        while (iterator.hasNext()) {
                            if (name.matches((String) iterator.next())) {
                                allowedName = false;
                                break;
                            }
                        }
                    }
                    // Each of the expired, triggered and timed-out events is optional. When named,
                    // it must pass both isValidEventName and isValidParams for this origin.
                    // triggerEventName is not checked here and is copied as it is.
                    if (allowedName
                            && (conditionalUserProperty.expiredEventName == null
                                || MeasurementRules.isValidEventName(conditionalUserProperty.expiredEventName, conditionalUserProperty.expiredEventParams)
                                && MeasurementRules.isValidParams(origin, conditionalUserProperty.expiredEventName, conditionalUserProperty.expiredEventParams))
                            && (conditionalUserProperty.triggeredEventName == null
                                || MeasurementRules.isValidEventName(conditionalUserProperty.triggeredEventName, conditionalUserProperty.triggeredEventParams)
                                && MeasurementRules.isValidParams(origin, conditionalUserProperty.triggeredEventName, conditionalUserProperty.triggeredEventParams))
                            && (conditionalUserProperty.timedOutEventName == null
                                || MeasurementRules.isValidEventName(conditionalUserProperty.timedOutEventName, conditionalUserProperty.timedOutEventParams)
                                && MeasurementRules.isValidParams(origin, conditionalUserProperty.timedOutEventName, conditionalUserProperty.timedOutEventParams))) {
                        valid = true;
                    }
                }
            }
        }
        // Invalid properties are dropped without an exception or a log entry.
        if (!valid) {
            return;
        }
        AppMeasurementSdk appMeasurement = this.measurement;
        // These key strings must match the ones getConditionalUserProperties reads back, or values
        // are lost on the round trip.
        Bundle bundle = new Bundle();
        if (conditionalUserProperty.origin != null) {
            bundle.putString("origin", conditionalUserProperty.origin);
        }
        if (conditionalUserProperty.name != null) {
            bundle.putString("name", conditionalUserProperty.name);
        }
        if (conditionalUserProperty.value != null) {
            zzhe.zzb(bundle, conditionalUserProperty.value);
        }
        if (conditionalUserProperty.triggerEventName != null) {
            bundle.putString("trigger_event_name", conditionalUserProperty.triggerEventName);
        }
        // Numeric and boolean fields are always written, including 0 and false; the nullable
        // fields are written only when set.
        bundle.putLong("trigger_timeout", conditionalUserProperty.triggerTimeout);
        if (conditionalUserProperty.timedOutEventName != null) {
            bundle.putString("timed_out_event_name", conditionalUserProperty.timedOutEventName);
        }
        if (conditionalUserProperty.timedOutEventParams != null) {
            bundle.putBundle("timed_out_event_params", conditionalUserProperty.timedOutEventParams);
        }
        if (conditionalUserProperty.triggeredEventName != null) {
            bundle.putString("triggered_event_name", conditionalUserProperty.triggeredEventName);
        }
        if (conditionalUserProperty.triggeredEventParams != null) {
            bundle.putBundle("triggered_event_params", conditionalUserProperty.triggeredEventParams);
        }
        bundle.putLong("time_to_live", conditionalUserProperty.timeToLive);
        if (conditionalUserProperty.expiredEventName != null) {
            bundle.putString("expired_event_name", conditionalUserProperty.expiredEventName);
        }
        if (conditionalUserProperty.expiredEventParams != null) {
            bundle.putBundle("expired_event_params", conditionalUserProperty.expiredEventParams);
        }
        bundle.putLong("creation_timestamp", conditionalUserProperty.creationTimestamp);
        bundle.putBoolean("active", conditionalUserProperty.active);
        bundle.putLong("triggered_timestamp", conditionalUserProperty.triggeredTimestamp);
        appMeasurement.setConditionalUserProperty(bundle);
    }

    @Override
    @KeepForSdk
    public void clearConditionalUserProperty(String appId, String name, Bundle extras) {
        this.measurement.clearConditionalUserProperty(appId, name, extras);
    }

    @Override
    @KeepForSdk
    public void logEvent(String appId, String name, Bundle extras) {
        // A missing Bundle is replaced with an empty one so validation and the "_r" flag work on a
        // real object.
        if (extras == null) {
            extras = new Bundle();
        }
        // An event that fails any of the three checks is dropped without notice.
        if (MeasurementRules.isValidOrigin(appId) && MeasurementRules.isValidEventName(name, extras) && MeasurementRules.isValidParams(appId, name, extras)) {
            if ("clx".equals(appId) && "_ae".equals(name)) {
                // This writes into the caller's own Bundle when one was passed, so the caller sees
                // "_r" afterwards.
                extras.putLong("_r", 1);
            }
            this.measurement.logEvent(appId, name, extras);
        }
    }

    @Override
    @KeepForSdk
    public int getMaxUserProperties(String appId) {
        return this.measurement.getMaxUserProperties(appId);
    }

    @Override
    @KeepForSdk
    public List<AppMeasurementApi.ConditionalProperty> getConditionalUserProperties(String appId, String prefix) {
        List<AppMeasurementApi.ConditionalProperty> conditionalPropertiesList = new ArrayList<>();
        for (Bundle conditionalPropertyBundle : this.measurement.getConditionalUserProperties(appId, prefix)) {
            Preconditions.checkNotNull(conditionalPropertyBundle);
            AppMeasurementApi.ConditionalProperty conditionalProperty = new AppMeasurementApi.ConditionalProperty();
            // Only origin and name are checked for null. A Bundle missing either one throws and
            // aborts the whole list, while the other fields take the fallback given as the last
            // argument.
            conditionalProperty.origin = Preconditions.checkNotNull((String) zzhe.zza(conditionalPropertyBundle, "origin", String.class, null));
            conditionalProperty.name = Preconditions.checkNotNull((String) zzhe.zza(conditionalPropertyBundle, "name", String.class, null));
            conditionalProperty.value = zzhe.zza(conditionalPropertyBundle, "value", Object.class, null);
            conditionalProperty.triggerEventName = (String) zzhe.zza(conditionalPropertyBundle, "trigger_event_name", String.class, null);
            conditionalProperty.triggerTimeout = (Long) zzhe.zza(conditionalPropertyBundle, "trigger_timeout", Long.class, 0L);
            conditionalProperty.timedOutEventName = (String) zzhe.zza(conditionalPropertyBundle, "timed_out_event_name", String.class, null);
            conditionalProperty.timedOutEventParams = (Bundle) zzhe.zza(conditionalPropertyBundle, "timed_out_event_params", Bundle.class, null);
            conditionalProperty.triggeredEventName = (String) zzhe.zza(conditionalPropertyBundle, "triggered_event_name", String.class, null);
            conditionalProperty.triggeredEventParams = (Bundle) zzhe.zza(conditionalPropertyBundle, "triggered_event_params", Bundle.class, null);
            conditionalProperty.timeToLive = (Long) zzhe.zza(conditionalPropertyBundle, "time_to_live", Long.class, 0L);
            conditionalProperty.expiredEventName = (String) zzhe.zza(conditionalPropertyBundle, "expired_event_name", String.class, null);
            conditionalProperty.expiredEventParams = (Bundle) zzhe.zza(conditionalPropertyBundle, "expired_event_params", Bundle.class, null);
            conditionalProperty.active = (Boolean) zzhe.zza(conditionalPropertyBundle, "active", Boolean.class, Boolean.FALSE);
            conditionalProperty.creationTimestamp = (Long) zzhe.zza(conditionalPropertyBundle, "creation_timestamp", Long.class, 0L);
            conditionalProperty.triggeredTimestamp = (Long) zzhe.zza(conditionalPropertyBundle, "triggered_timestamp", Long.class, 0L);
            conditionalPropertiesList.add(conditionalProperty);
        }
        return conditionalPropertiesList;
    }

}

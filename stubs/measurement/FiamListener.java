// Stand-in for Firebase analytics-connector's in-app messaging listener proxy (not served): only the members called.
package measurement;

import analytics.AppMeasurementApi;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class FiamListener {
    public final AppMeasurementSdk measurement;
    public final AppMeasurementApi.MeasurementListener listener;

    public FiamListener(AppMeasurementSdk measurement, AppMeasurementApi.MeasurementListener listener) {
        this.measurement = measurement;
        this.listener = listener;
    }
}

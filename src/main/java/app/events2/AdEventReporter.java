/*
 * Base class that sends ad events to the d_2 given at construction. Both report methods call its b
 * method with the event, an optional parameter map and the current wall-clock time in
 * milliseconds.
 */
package app.events2;

import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.Map;
import java.util.Objects;

public abstract class AdEventReporter {
    public final d_2 reporter;

    public final void reportEvent(com.ironsource.mediationsdk.adunit.b.b_2 event) {
        d_2 reporter = this.reporter;
        // Throws NullPointerException before the call if this object was constructed with a null
        // reporter.
        Objects.requireNonNull(reporter);
        // No parameter map is passed in this form.
        reporter.b(event, null, System.currentTimeMillis());
    }

    public final void reportEventWithParams(com.ironsource.mediationsdk.adunit.b.b_2 event, Map<String, Object> map) {
        d_2 reporter = this.reporter;
        Objects.requireNonNull(reporter);
        reporter.b(event, map, System.currentTimeMillis());
    }

    public AdEventReporter(d_2 reporter) {
        this.reporter = reporter;
    }
}

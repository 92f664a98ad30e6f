/*
 * When the install-referrer connection finishes setting up, reads the referrer through the client
 * the logger holds, sends it as an install_referrer event and ends the connection.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.Collections;

/** Reads the install referrer once for a new user, reports it and closes the connection. */
public class ReferrerStateListener implements InstallReferrerStateListener {
    private final AnalyticsEventLogger logger;

    public ReferrerStateListener(AnalyticsEventLogger logger) {
        this.logger = logger;
    }

    /** Built here in Java: Kotlin 1.9 cannot resolve InstallReferrerClient.Builder from the AAR. */
    public static InstallReferrerClient newClient(Context context) {
        return InstallReferrerClient.newBuilder(context).build();
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = logger.getReferrerClient();
        // With no client from the logger, nothing is read and no connection is ended.
        if (client == null) return;
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                // A null referrer is sent as an empty string, so the event map never holds null. A
                // non-OK response sends nothing.
                logger.sendEvent("install_referrer",
                        Collections.singletonMap("referrer", referrer == null ? "" : referrer));
            }
        } catch (Exception e) {
            Log.w("Referrer", "install referrer unavailable", e);
        } finally {
            // Runs on every path that got a client, including a non-OK response or a failed read.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

/*
 * Graph request callback that, whatever the completed response holds, logs a fixed success message
 * under the app-events logging behaviour, tagged with ViewIndexer's canonical class name.
 */
package app.router;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.internal.Logger;

public final class AppIndexListener implements GraphRequest.Callback {

    public static final AppIndexListener instance = new AppIndexListener();

    @Override
    public final void onCompleted(GraphResponse response) {
        Logger.Companion.log(LoggingBehavior.APP_EVENTS, ViewIndexer.class.getCanonicalName(), "App index sent to FB!");
    }
}

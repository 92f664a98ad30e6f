package app.router;

import com.facebook.GraphRequest;
import com.facebook.internal.m_2;

import app.media.x_2;

import app.router.g_2;

/**
 * A shared single instance, since the callback keeps no state.
 */
public final class AppIndexListener implements GraphRequest.b_2 {

    public static final AppIndexListener instance = new AppIndexListener();

    @Override
    public final void b(com.facebook.c_2 response) {
        m_2.e.b(x_2.APP_EVENTS, g_2.a(), "App index sent to FB!");
    }
}

/*
 * Builds a new PrefsStore on each get(), using the Context that the injected provider returns at
 * that call.
 */
package module;

import android.content.Context;

import javax.inject.Provider;
import mg.PrefsStore;

/** The component's factory for the analytics counters' store. */
public final class PrefsStoreProvider implements Provider<PrefsStore> {
    private final Provider<Context> context;

    public PrefsStoreProvider(Provider<Context> context) {
        this.context = context;
    }

    @Override
    public PrefsStore get() {
        return new PrefsStore(context.get());
    }
}

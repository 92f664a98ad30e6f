package analytics;

import app.analytics.AppVersionProvider;
import javax.inject.Provider;

/** The component's factory for the app version; it needs no dependency. */
public final class AppVersionProviderFactory implements Provider<AppVersionProvider> {
    @Override
    public AppVersionProvider get() {
        return new AppVersionProvider();
    }

    public static final class InstanceHolder {
        public static final AppVersionProviderFactory INSTANCE = new AppVersionProviderFactory();
    }
}

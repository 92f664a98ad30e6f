/*
 * Builds one of three app objects, chosen by the index fixed at construction, so each binding gets
 * its own instance, index and provider trio. Every get() reads all three providers and casts each
 * result to the type that case's constructor expects.
 */
package analytics;

import android.content.Context;

import app.analytics.AnalyticsEventLogger;
import app.analytics.AppVersionProvider;
import app.data.MusicResources;
import app.datastore.SessionManager;
import item.generator.DeviceMusicGenerator;
import item.generator.DeviceMusicGeneratorImpl;
import item.generator.ItemListGeneratorImpl;
import javax.inject.Provider;
import repository.ContentItemRepository;

/**
 * The component's factory for bindings built from three dependencies; index picks the binding.
 * Each get() builds a new instance (the component wraps it in DoubleCheck).
 */
public final class ThreeProviderFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final Provider<?> third;
    private final int index;

    public ThreeProviderFactory(Provider<?> first, Provider<?> second, Provider<?> third, int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    @Override
    public Object get() {
        // Providers must be passed in the order the chosen case casts them, and that order differs
        // per case: Context is first for 0 and last for 1. A wrong order fails only at get(), with
        // a ClassCastException. An index outside 0 to 2 throws AssertionError.
        switch (index) {
            case 0: return new AnalyticsEventLogger((Context) first.get(), (SessionManager) second.get(),
                    (AppVersionProvider) third.get());
            case 1: return new DeviceMusicGeneratorImpl((MusicResources) first.get(),
                    (ContentItemRepository) second.get(), (Context) third.get());
            case 2: return new ItemListGeneratorImpl((ContentItemRepository) first.get(),
                    (MusicResources) second.get(), (DeviceMusicGenerator) third.get());
            default: throw new AssertionError(index);
        }
    }
}

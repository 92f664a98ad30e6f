/*
 * Holds four providers and an index fixed at construction. get() calls the providers in order,
 * first to fourth, casts each result to the type that the chosen constructor needs, and builds a
 * new object each time. Each slot means a different store in each case, so the wiring must match
 * the index.
 */
package status;

import android.content.Context;

import app.data.MusicResources;
import app.datastore.ContentDataStore;
import app.datastore.MainDataStore;
import app.datastore.SettingsStore;
import app.migration.MigrationDataImpl;
import javax.inject.Provider;
import repository.SettingsRepositoryImpl;

/**
 * The component's factory for bindings built from four dependencies; index picks the binding:
 * 0 the data migration, 1 the settings repository. Each get() builds a new instance.
 */
public final class FourProviderFactory implements Provider<Object> {
    private final Provider<?> first;
    private final Provider<?> second;
    private final Provider<?> third;
    private final Provider<?> fourth;
    private final int index;

    public FourProviderFactory(Provider<?> first, Provider<?> second, Provider<?> third, Provider<?> fourth,
            int index) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // For index 0 the slots must supply Context, MainDataStore, SettingsStore and
            // ContentDataStore, in that order. A provider of another type throws
            // ClassCastException only when get() runs.
            case 0: return new MigrationDataImpl((Context) first.get(), (MainDataStore) second.get(),
                    (SettingsStore) third.get(), (ContentDataStore) fourth.get());
            // For index 1 the first slot is SettingsStore, not Context, so one set of four
            // providers cannot serve both indexes.
            case 1: return new SettingsRepositoryImpl((SettingsStore) first.get(),
                    (ContentDataStore) second.get(), (MusicResources) third.get(),
                    (MainDataStore) fourth.get());
            // An index other than 0 or 1 fails only on the first get(), not when the factory is
            // built.
            default: throw new AssertionError(index);
        }
    }
}

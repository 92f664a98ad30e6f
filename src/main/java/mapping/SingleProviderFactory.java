/*
 * Builds one of eight bindings from a single dependency, with the index set at construction
 * choosing which one. Every call to get asks the dependency again and returns a new object.
 */
package mapping;

import android.content.Context;

import app.data.ContextSoundCatalog;
import app.datastore.ContentDataStoreImpl;
import app.datastore.MainDataStore;
import app.datastore.DefaultSessionManager;
import app.datastore.MainDataStoreImpl;
import app.datastore.SharedAppPrefs;
import app.datastore.ThemePreferencesImpl;
import app.sound.ResourceScreenNameResolver;
import javax.inject.Provider;
import mg.PrefsStore;
import repository.MainRepositoryImpl;

/**
 * The component's factory for bindings built from one dependency; index picks the binding. Each
 * get() builds a new instance (the component wraps it in DoubleCheck).
 */
public final class SingleProviderFactory implements Provider<Object> {
    /**
     * Indexes 1 and 3 need a MainDataStore and a PrefsStore. Every other index needs a Context,
     * and a wrong type fails with ClassCastException in get.
     */
    private final Provider<?> dependency;
    private final int index;

    public SingleProviderFactory(Provider<?> dependency, int index) {
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        // Example: index 3 reads a PrefsStore from the dependency and returns a
        // DefaultSessionManager built from it.
        switch (index) {
            case 0: return new ResourceScreenNameResolver((Context) dependency.get());
            case 1: return new MainRepositoryImpl((MainDataStore) dependency.get());
            case 2: return new ContextSoundCatalog((Context) dependency.get());
            case 3: return new DefaultSessionManager((PrefsStore) dependency.get());
            case 4: return new ContentDataStoreImpl((Context) dependency.get());
            case 5: return new MainDataStoreImpl((Context) dependency.get());
            case 6: return new SharedAppPrefs((Context) dependency.get());
            case 7: return new ThemePreferencesImpl((Context) dependency.get());
            // Any index outside 0 to 7 fails on the first get, not at construction.
            default: throw new AssertionError(index);
        }
    }
}

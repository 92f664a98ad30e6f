/*
 * Process-wide runner for androidx.startup Initializer classes. getInstance lazily creates one
 * shared instance holding the application context. discoverInitializers scans a metadata Bundle
 * for entries whose value equals the androidx_startup string and keeps those naming Initializer
 * subclasses, then initializes each. doInitialize builds an initializer reflectively and
 * initializes its dependencies depth-first. It caches the created component by class, so each
 * initializer creates its component once. A visited set tracks the current chain to detect cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.R;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final Map<Class<?>, Object> initializedComponents;
    public final Set<Class<? extends Initializer<?>>> discoveredInitializers;

    public AppInitializer(Context context) {
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not retained.
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet();
        initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // The first check skips locking once the instance exists; the second, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // Only the first caller's context is used; later calls ignore their argument.
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public void discoverInitializers(Bundle metadata) {
        String startupValue = appContext.getString(R.string.androidx_startup);
        // A null Bundle discovers nothing and initializes nothing.
        if (metadata != null) {
            try {
                // One visited set is shared by every top-level initialization; entries are removed
                // after a successful create, so it holds only the chain currently in progress.
                Set<Class<?>> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    // Only values exactly equal to the startup string count; the null default
                    // makes missing or non-string values fail the equals check.
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class<?> initializerClass = Initializer.class;
                        // A key naming a class that cannot be loaded ends discovery with
                        // InitializationException; loadable classes not implementing Initializer
                        // are skipped silently.
                        Class<?> candidate = Class.forName(key);
                        if (initializerClass.isAssignableFrom(candidate)) {
                            discoveredInitializers.add((Class<? extends Initializer<?>>) candidate);
                        }
                    }
                }
                // Initialization starts after all keys are scanned and walks a HashSet, so the
                // order among unrelated initializers is not fixed. Classes kept from earlier calls
                // are revisited but return their cached component.
                for (Class<? extends Initializer<?>> component : discoveredInitializers) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new InitializationException(exception);
            }
        }
    }

    public final <T> T doInitialize(Class<? extends Initializer<?>> componentClass, Set<Class<?>> visited) {
        T component;
        // Tracing state is read once; a section named after the class is begun only when tracing
        // is enabled.
        boolean enabled = androidx.tracing.Trace.isEnabled();

        try {
            if (enabled) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // Finding the class already on the chain means a cycle. If A depends on B and B on A,
            // initializing A marks A and recurses into B, and B's dependency A is then found here.
            // Inside a dependency, the enclosing try wraps this error in InitializationException.
            if (visited.contains(componentClass)) {
                final String message = String.format("Cannot initialize %s. Cycle detected.", componentClass.getName());

                throw new IllegalStateException(message);
            }
            if (!initializedComponents.containsKey(componentClass)) {
                visited.add(componentClass);
                try {
                    // Reflection needs a no-argument constructor; a missing one, or any exception
                    // from construction, dependencies or create, is wrapped by the catch below.
                    Constructor<?> constructor = componentClass.getDeclaredConstructor();
                    Initializer<?> initializer = (Initializer) constructor.newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            // Dependencies that already exist are skipped, so a shared dependency
                            // is created only once.
                            if (!initializedComponents.containsKey(dependency)) {
                                doInitialize(dependency, visited);
                            }
                        }
                    }
                    component = (T) initializer.create(appContext);
                    // Removing the class after creation lets another branch depend on it later
                    // without a false cycle report.
                    visited.remove(componentClass);
                    initializedComponents.put(componentClass, component);
                } catch (Throwable th) {
                    throw new InitializationException(th);
                }
            } else {
                // The cached component is returned without constructing the initializer again.
                component = (T) initializedComponents.get(componentClass);
            }
        } finally {
            Trace.endSection();
        }
        return component;
    }
}

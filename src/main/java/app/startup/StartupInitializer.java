package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.quanoro.android.musicfx.R;

/*
 * Discovers the initializers listed in a metadata bundle and runs them after their dependencies.
 */
public final class StartupInitializer {

    /**
     * Set once by getInstance and read without the lock first. volatile makes a thread that sees
     * it non-null also see its fully built fields.
     */
    public static volatile StartupInitializer instance;
    public static final Object lock = new Object();
    public final Context appContext;
    public final HashMap initializedComponents;
    public final HashSet discoveredInitializers;

    public StartupInitializer(Context context) {
        // Only the application context is kept, so this process-wide singleton never holds on to a
        // caller's activity.
        appContext = context.getApplicationContext();
        discoveredInitializers = new HashSet();
        initializedComponents = new HashMap();
    }


    /**
     * Double-checked creation. The first caller's context fixes the instance, and contexts passed
     * in later calls are ignored.
     */
    public static StartupInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    /**
     * A null bundle does nothing. Only keys whose string value equals the androidx_startup
     * resource and whose class is an Initializer are run. A listed class that cannot be loaded fails the
     * whole call as StartupException.
     */
    public final void discoverInitializers(Bundle metadata) {
        String startup = appContext.getString(R.string.androidx_startup);
        if (metadata == null) {
            return;
        }
        try {
            // One set is shared by every root, holding the classes whose initialization is still
            // in progress on the current path.
            HashSet initializing = new HashSet();
            for (String key : metadata.keySet()) {
                String value = metadata.getString(key, null);
                if (startup.equals(value)) {
                    Class klass = Class.forName(key);
                    if (Initializer.class.isAssignableFrom(klass)) {
                        discoveredInitializers.add(klass);
                    }
                }
            }
            Iterator it = discoveredInitializers.iterator();
            while (it.hasNext()) {
                initializeComponent((Class) it.next(), initializing);
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Builds klass after its dependencies and caches the result, so each class is created once per
     * instance. Meeting klass again while it is still in components means a cycle. Any failure in
     * a dependency, including a cycle, reaches the caller wrapped in StartupException.
     */
    public final Object initializeComponent(Class klass, HashSet components) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(klass.getSimpleName());
            }
            if (components.contains(klass)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", klass.getName()));
            }
            if (!initializedComponents.containsKey(klass)) {
                components.add(klass);
                try {
                    Initializer initializer = (Initializer) klass.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator it = dependencies.iterator();
                        while (it.hasNext()) {
                            Class dependencyKlass = (Class) it.next();
                            if (!initializedComponents.containsKey(dependencyKlass)) {
                                initializeComponent(dependencyKlass, components);
                            }
                        }
                    }
                    Object created = initializer.create(appContext);
                    // Removed before caching, so a class reached again later through another path
                    // is not taken for a cycle.
                    components.remove(klass);
                    initializedComponents.put(klass, created);
                    return created;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return initializedComponents.get(klass);
        } finally {
            Trace.endSection();
        }
    }

}

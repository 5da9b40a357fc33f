/*
 * Runs component initializers named in app metadata, creating each one once with its dependencies
 * created first. One lazily built manager holds the application context, the set of discovered
 * initializer classes and a map from each class to the result its initializer created.
 * discoveredClasses scans a metadata bundle, keeps every key that loads as an Initializer class
 * and whose value matches the startup string resource, then calls initializeComponent on each.
 * That method recurses into dependencies, shares one in-progress set to catch cycles, and caches
 * each result for later requests.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.R;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupManager {
    public static final Object lock = new Object();
    public static volatile StartupManager instance;
    public final Context appContext;
    public final HashSet discoveredClasses;
    public final HashMap initialized;

    /**
     * Keeps the application context rather than the passed one, so a short-lived context is not
     * retained.
     */
    public StartupManager(Context context) {
        super();
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and once it exists any later context argument is ignored.
     */
    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StartupManager.lock) {
                if (StartupManager.instance == null) {
                    StartupManager.instance = new StartupManager(context);
                }
            }
        }
        return StartupManager.instance;
    }

    /**
     * Bundle keys are treated as class names and only entries whose value equals the startup
     * string count; an unloadable name ends the scan with StartupException, and a null bundle does
     * nothing.
     */
    public final void discoveredClasses(Bundle metadata) {
        String startupValue = this.appContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator<String> keys = metadata.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class componentClass = Class.forName(key);
                        Class initializerClass = Initializer.class;
                        if (initializerClass.isAssignableFrom(componentClass)) {
                            this.discoveredClasses.add(componentClass);
                        }
                    }
                }

                for (Object component : this.discoveredClasses) {
                    this.initializeComponent((Class) component, initializing);
                }
            }
            catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Example: if A depends on B, the call for A marks A in progress, recurses to create and cache
     * B, then creates A. If B also listed A, the nested call would find A in progress and throw,
     * and A's catch would wrap that in StartupException. The cache check uses containsKey, so even
     * a null result is reused.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                androidx.tracing.Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }

            HashMap initialized = this.initialized;
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dependency : dependencies) {
                            Class dependencyClass = (Class) dependency;
                            if (!initialized.containsKey(dependencyClass)) {
                                this.initializeComponent(dependencyClass, initializing);
                            }
                        }
                    }

                    result = initializer.create(this.appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                }
                catch (Throwable e) {
                    throw new StartupException(e);
                }
            }
            else {
                result = initialized.get(component);
            }

            return result;
        }
        finally {
            Trace.endSection();
        }
    }
}

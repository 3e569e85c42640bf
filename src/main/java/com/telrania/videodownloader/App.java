/*
 * Configures the Application: it supplies WorkManager with a Configuration built around
 * workerFactory, and on start-up passes the package name to NativeLib.cc. Loading NativeLib also
 * runs its static System.loadLibrary call.
 */
package com.telrania.videodownloader;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.collection.ArraySet;
import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import java.lang.ref.WeakReference;

import app.di.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class App extends BaseApplication implements Configuration.Provider {
    public WorkerFactory workerFactory;

    static {
        // Initializes the delegate class, then switches on the compat flag.
        ArraySet<WeakReference<AppCompatDelegate>> delegates = AppCompatDelegate.sActivityDelegates;
        VectorEnabledTintResources.sCompatVectorFromResourcesEnabled = true;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // workerFactory must be assigned before WorkManager asks for its configuration.
        Configuration.Builder builder = new Configuration.Builder();
        WorkerFactory factory = this.workerFactory;
        if (factory != null) {
            builder.mWorkerFactory = factory;
            Configuration configuration = new Configuration(builder);
            Intrinsics.checkNotNullExpressionValue(configuration, "Configuration.Builder()\n…ory)\n            .build()");
            return configuration;
        }
        // With workerFactory still null, this throws UninitializedPropertyAccessException, so the
        // following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
        throw null;
    }

    @Override
    public void onCreate() {
        // BaseApplication's own setup runs before the native call.
        super.onCreate();
        NativeLib lib = new NativeLib();
        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        lib.cc(packageName);
    }
}

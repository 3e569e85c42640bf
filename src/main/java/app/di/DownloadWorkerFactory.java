/*
 * Builds each DownloadWorker at the moment WorkManager asks for one. The context and parameters
 * come from WorkManager. Every other dependency is read from the application component at that
 * moment, except remote config, which comes from the shared FirebaseRemoteConfig instance.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telrania.videodownloader.work.DownloadWorker;

/**
 * Makes DownloadWorkers with what the application's component provides, for the worker factory App configures.
 */
public final class DownloadWorkerFactory implements WorkerAssistedFactory<DownloadWorker> {
    private final AppComponent component;

    public DownloadWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public DownloadWorker create(Context context, WorkerParameters params) {
        return new DownloadWorker(context, params, component.getPageFetcher(), component.getDecoderConfig(),
                FirebaseRemoteConfig.getInstance(), component.getAnalytics(), component.getNetworkUtils(),
                component.getPreferenceHelper(), component.getRepository());
    }
}

package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telrania.videodownloader.ui.activities.DownloadInfoActivity;

/**
 * Registered from the InjectableDownloadInfoActivity constructor. The cast in onContextAvailable() requires the
 * activity to be a DownloadInfoActivity, or it throws ClassCastException.
 */
public class DownloadInfoActivityContextListener implements OnContextAvailableListener {
    public final InjectableDownloadInfoActivity activity;

    public DownloadInfoActivityContextListener(InjectableDownloadInfoActivity injectableDownloadInfoActivity) {
        this.activity = injectableDownloadInfoActivity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        InjectableDownloadInfoActivity injectableDownloadInfoActivity = this.activity;
        if (!injectableDownloadInfoActivity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            injectableDownloadInfoActivity.injected = true;
            ((DownloadInfoActivityInjector) injectableDownloadInfoActivity.generatedComponent()).inject((DownloadInfoActivity) injectableDownloadInfoActivity);
        }
    }
}

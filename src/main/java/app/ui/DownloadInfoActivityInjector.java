package app.ui;

import com.telrania.videodownloader.ui.activities.DownloadInfoActivity;

/**
 * The object returned by InjectableDownloadInfoActivity.generatedComponent() is cast to this interface to inject a
 * DownloadInfoActivity.
 */
public interface DownloadInfoActivityInjector {
    void inject(DownloadInfoActivity downloadInfoActivity);
}

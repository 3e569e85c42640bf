package unnamed;

import android.content.Intent;
import android.view.View;

import com.telrania.videodownloader.ui.activities.FbVideoViewActivity;
import com.telrania.videodownloader.ui.activities.MainActivityNew;
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel;

import app.event.VideoWatchEvent;
import app.download.model.DownloadInfoItem;
import org.greenrobot.eventbus.EventBus;

/**
 * Kind 0 opens the video viewer. Kind 1 downloads the HD option, passing 1, and kind 2 downloads
 * the SD option, passing 0. Other kinds throw NullPointerException.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DownloadButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean started = false;
        if (this.kind != 0) {
            if (this.kind == 1) {
                MainActivityNew mainActivityNew = (MainActivityNew) this.target;
                DownloadInfoViewModel viewModel = mainActivityNew.getViewModel();
                // A download starts only when the url is non-empty and videoId is set. The panel
                // collapses only in that case and otherwise stays open.
                if (viewModel.getHdQualityOption().url.length() != 0 && viewModel.getVideoId() != null) {
                    DownloadInfoItem downloadInfoItem = viewModel.getHdQualityOption();
                    viewModel.startDownload(1, downloadInfoItem.url, downloadInfoItem.fileName, downloadInfoItem.titleFileName);
                    started = true;
                }
                if (started) {
                    MainActivityNew.collapsePanel(mainActivityNew);
                }
            } else if (this.kind == 2) {
                MainActivityNew mainActivityNew = (MainActivityNew) this.target;
                DownloadInfoViewModel viewModel = mainActivityNew.getViewModel();
                // This applies the same guard to the SD option. The first startDownload argument is 0
                // here, versus 1 for the HD option.
                if (viewModel.getSdQualityOption().url.length() != 0 && viewModel.getVideoId() != null) {
                    DownloadInfoItem downloadInfoItem = viewModel.getSdQualityOption();
                    viewModel.startDownload(0, downloadInfoItem.url, downloadInfoItem.fileName, downloadInfoItem.titleFileName);
                    started = true;
                }
                if (started) {
                    MainActivityNew.collapsePanel(mainActivityNew);
                }
            } else {
                throw null;
            }
        } else if (((MainActivityNew) this.target).videoUrl != null) {
            EventBus.getDefault().postSticky(new VideoWatchEvent(((MainActivityNew) this.target).videoUrl));
            MainActivityNew activity = (MainActivityNew) this.target;
            activity.startActivity(new Intent(activity, FbVideoViewActivity.class));
        }
    }
}

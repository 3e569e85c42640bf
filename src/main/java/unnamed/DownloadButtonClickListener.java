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

    public DownloadButtonClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        boolean z = false;
        if (i != 0) {
            if (i == 1) {
                MainActivityNew mainActivityNew = (MainActivityNew) this.target;
                int flag = MainActivityNew.sharedValue;
                DownloadInfoViewModel viewModel = mainActivityNew.getViewModel();
                // A download starts only when the url is non-empty and videoId is set. The panel
                // collapses only in that case and otherwise stays open.
                if (viewModel.getHdQualityOption().url.length() != 0 && viewModel.getVideoId() != null) {
                    DownloadInfoItem downloadInfoItem = viewModel.getHdQualityOption();
                    String url = downloadInfoItem.url;
                    String extra = downloadInfoItem.titleFileName;
                    viewModel.startDownload(1, url, downloadInfoItem.fileName, extra);
                    z = true;
                }
                if (z) {
                    MainActivityNew.collapsePanel((MainActivityNew) this.target);
                }
            } else if (i == 2) {
                MainActivityNew mainActivityNew = (MainActivityNew) this.target;
                int flag = MainActivityNew.sharedValue;
                DownloadInfoViewModel viewModel = mainActivityNew.getViewModel();
                // This applies the same guard to the SD option. The first startDownload argument is 0
                // here, versus 1 for the HD option.
                if (viewModel.getSdQualityOption().url.length() != 0 && viewModel.getVideoId() != null) {
                    DownloadInfoItem downloadInfoItem = viewModel.getSdQualityOption();
                    String url = downloadInfoItem.url;
                    String extra = downloadInfoItem.titleFileName;
                    viewModel.startDownload(0, url, downloadInfoItem.fileName, extra);
                    z = true;
                }
                if (z) {
                    MainActivityNew.collapsePanel((MainActivityNew) this.target);
                }
            } else {
                throw null;
            }
        } else if (((MainActivityNew) this.target).videoUrl != null) {
            EventBus bus = EventBus.getDefault();
            String videoUrl = ((MainActivityNew) this.target).videoUrl;
            bus.postSticky(new VideoWatchEvent(videoUrl));
            MainActivityNew mainActivityNew2 = (MainActivityNew) this.target;
            MainActivityNew mainActivityNew3 = (MainActivityNew) this.target;
            mainActivityNew2.startActivity(new Intent(mainActivityNew3, FbVideoViewActivity.class));
        }
    }
}

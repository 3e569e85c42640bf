package unnamed;

import android.content.Intent;
import android.view.View;

import com.telrania.videodownloader.ui.activities.FbVideoViewActivity;
import com.telrania.videodownloader.ui.activities.MainActivityNew;
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel;

import app.event.VideoWatchEvent;
import app.download.model.DownloadInfoItem;

/**
 * Kind 0 opens the video viewer. Kind 1 downloads mainInfo, passing 1, and kind 2 downloads
 * otherInfo, passing 0. Other kinds throw NullPointerException.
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
                // A download starts only when the url is non-empty and videoData is set. The panel
                // collapses only in that case and otherwise stays open.
                if (viewModel.mainInfo.url.length() != 0 && viewModel.videoData != null) {
                    DownloadInfoItem downloadInfoItem = viewModel.mainInfo;
                    String url = downloadInfoItem.url;
                    String extra = downloadInfoItem.extra;
                    viewModel.startDownload(1, url, downloadInfoItem.title, extra);
                    z = true;
                }
                if (z) {
                    MainActivityNew.collapsePanel((MainActivityNew) this.target);
                }
            } else if (i == 2) {
                MainActivityNew mainActivityNew = (MainActivityNew) this.target;
                int flag = MainActivityNew.sharedValue;
                DownloadInfoViewModel viewModel = mainActivityNew.getViewModel();
                // This applies the same guard to otherInfo. The first startDownload argument is 0
                // here, versus 1 for mainInfo.
                if (viewModel.otherInfo.url.length() != 0 && viewModel.videoData != null) {
                    DownloadInfoItem downloadInfoItem = viewModel.otherInfo;
                    String url = downloadInfoItem.url;
                    String extra = downloadInfoItem.extra;
                    viewModel.startDownload(0, url, downloadInfoItem.title, extra);
                    z = true;
                }
                if (z) {
                    MainActivityNew.collapsePanel((MainActivityNew) this.target);
                }
            } else {
                throw null;
            }
        } else if (((MainActivityNew) this.target).videoUrl != null) {
            s.a.a.c bus = s.a.a.c.b();
            String videoUrl = ((MainActivityNew) this.target).videoUrl;
            bus.i(new VideoWatchEvent(videoUrl));
            MainActivityNew mainActivityNew2 = (MainActivityNew) this.target;
            MainActivityNew mainActivityNew3 = (MainActivityNew) this.target;
            mainActivityNew2.startActivity(new Intent(mainActivityNew3, FbVideoViewActivity.class));
        }
    }
}

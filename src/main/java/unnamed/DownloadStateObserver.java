package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telrania.videodownloader.forfacebook.R;
import com.telrania.videodownloader.ui.activities.MainActivityNew;

import app.download.model.DownloadInfoItem;

import java.text.DecimalFormat;

/**
 * The kind picks which half of the panel this observer refreshes: 0 drives the HD views and 1 the
 * SD views. Any other kind throws NullPointerException on the first update.
 */
public final class DownloadStateObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public DownloadStateObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                DownloadInfoItem downloadInfoItem = (DownloadInfoItem) t;
                ProgressBar progressBar = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.sdProgressBar;
                // 0 is VISIBLE and 4 is INVISIBLE, so the bar keeps its layout space while hidden.
                progressBar.setVisibility(downloadInfoItem.progress ? 0 : 4);
                // The icon is tinted and enabled only when the url is non-empty and the enabled
                // flag is set. Otherwise it is tinted -7829368 (ARGB 0xFF888888) and disabled.
                if (downloadInfoItem.url.length() != 0 && downloadInfoItem.enabled) {
                    FloatingActionButton floatingActionButton = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    ImageButton imageButton = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    Context context = imageButton.getContext();
                    floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorAccent)));
                    ImageButton imageButton2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    imageButton2.setEnabled(true);
                } else {
                    FloatingActionButton floatingActionButton2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    floatingActionButton2.setBackgroundTintList(ColorStateList.valueOf(-7829368));
                    ImageButton imageButton3 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    imageButton3.setEnabled(false);
                }
                TextView textView = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.sdDownloadSizeText;
                long j = downloadInfoItem.size;
                // Human-readable file size
                String str = "0";
                // Zero skips the log branch because log10(0) is negative infinity, which would
                // give an invalid array index. Negative sizes show "-".
                if (j < 0) {
                    str = "-";
                } else if (j != 0) {
                    String[] strArr = {"B", "KB", "MB", "GB", "TB"};
                    double d2 = (double) j;
                    // The whole power of 1024 picks the unit. For 1536 bytes,
                    // log10(1536)/log10(1024) ≈ 1.06 truncates to 1, and 1536/1024 formats as "1.5
                    // KB".
                    int log10 = (int) (Math.log10(d2) / Math.log10(1024.0d));
                    str = new DecimalFormat("#,##0.##").format(d2 / Math.pow(1024.0d, (double) log10)) + " " + strArr[log10];
                }
                textView.setText(str);
                MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.sdLabelText.setText(downloadInfoItem.text);
                // The card colour depends only on the enabled flag (-1 is opaque white, -3355444
                // is 0xFFCCCCCC). Clickability also needs a non-empty url.
                MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoSdDownloadButton.setCardBackgroundColor(downloadInfoItem.enabled ? -1 : -3355444);
                FrameLayout frameLayout = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoSdDownloadButton;
                frameLayout.setEnabled(downloadInfoItem.enabled && downloadInfoItem.url.length() > 0);
            } else {
                throw null;
            }
        } else {
            DownloadInfoItem downloadInfoItem2 = (DownloadInfoItem) t;
            ProgressBar progressBar2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.hdProgressBar;
            progressBar2.setVisibility(downloadInfoItem2.progress ? 0 : 4);
            // The HD views follow the same enable and tint rules as the SD branch.
            if (downloadInfoItem2.url.length() != 0 && downloadInfoItem2.enabled) {
                FloatingActionButton floatingActionButton3 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                ImageButton imageButton4 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                floatingActionButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(imageButton4.getContext(), R.color.colorAccent)));
                ImageButton imageButton5 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                imageButton5.setEnabled(true);
            } else {
                FloatingActionButton floatingActionButton4 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                floatingActionButton4.setBackgroundTintList(ColorStateList.valueOf(-7829368));
                ImageButton imageButton6 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                imageButton6.setEnabled(false);
            }
            TextView textView2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.hdDownloadSizeText;
            long j2 = downloadInfoItem2.size;
            // Human-readable file size
            String str2 = "0";
            // The size is formatted the same way as in the SD branch: 0 shows "0", negatives show
            // "-", and 2097152 shows "2 MB".
            if (j2 < 0) {
                str2 = "-";
            } else if (j2 != 0) {
                String[] strArr2 = {"B", "KB", "MB", "GB", "TB"};
                double d3 = (double) j2;
                int log102 = (int) (Math.log10(d3) / Math.log10(1024.0d));
                str2 = new DecimalFormat("#,##0.##").format(d3 / Math.pow(1024.0d, (double) log102)) + " " + strArr2[log102];
            }
            textView2.setText(str2);
            MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.hdLabelText.setText(downloadInfoItem2.text);
            MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoHdDownloadButton.setCardBackgroundColor(downloadInfoItem2.enabled ? -1 : -3355444);
            FrameLayout frameLayout2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoHdDownloadButton;
            frameLayout2.setEnabled(downloadInfoItem2.enabled && downloadInfoItem2.url.length() > 0);
        }
    }
}

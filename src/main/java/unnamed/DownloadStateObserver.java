/*
 * Observes DownloadInfoItem updates and redraws one quality row of the activity's sliding download
 * panel. Kind 0 drives the HD widgets, kind 1 drives the SD widgets, and other kinds throw
 * NullPointerException. Each update sets the progress bar, the download icon's tint and enabled
 * state, the size text, the label, and the card button's colour and clickability. All of these go
 * through MainActivityNew.getBinding on the stored target. The value passed to onChanged must be a
 * DownloadInfoItem, whatever T is declared as.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telrania.videodownloader.forfacebook.R;
import com.telrania.videodownloader.ui.activities.MainActivityNew;

import app.download.model.DownloadInfoItem;

import java.text.DecimalFormat;

public final class DownloadStateObserver<T> implements Observer<T> {
    public final int kind;
    public final Object target;

    public DownloadStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The cast to DownloadInfoItem is not checked against T, so a different value type fails with
     * ClassCastException on the first line of either branch.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                DownloadInfoItem downloadInfoItem = (DownloadInfoItem) t;
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so the row does
                // not shift when progress toggles.
                MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.sdProgressBar.setVisibility(downloadInfoItem.progress ? View.VISIBLE : View.INVISIBLE);
                // The icon is tinted and enabled only when the url is non-empty and the enabled
                // flag is set. Otherwise it is tinted gray and disabled.
                if (downloadInfoItem.url.length() != 0 && downloadInfoItem.enabled) {
                    FloatingActionButton floatingActionButton = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(floatingActionButton.getContext(), R.color.colorAccent)));
                    floatingActionButton.setEnabled(true);
                } else {
                    FloatingActionButton floatingActionButton2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon2;
                    floatingActionButton2.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
                    floatingActionButton2.setEnabled(false);
                }
                TextView textView = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.sdDownloadSizeText;
                // A negative size shows "-" and zero shows "0". Any positive size is scaled to the
                // largest 1024-based unit it reaches.
                long size = downloadInfoItem.size;
                // Human-readable file size
                String sizeText = "0";
                if (size < 0) {
                    sizeText = "-";
                } else if (size != 0) {
                    String[] units = {"B", "KB", "MB", "GB", "TB"};
                    double sizeValue = (double) size;
                    // The base-1024 logarithm, truncated, picks the unit. For 1536 bytes,
                    // log10(1536)/log10(1024) is about 1.06, giving 1 and KB. For 5,000,000 it is
                    // about 2.23, giving 2 and MB.
                    int digitGroups = (int) (Math.log10(sizeValue) / Math.log10(1024.0d));
                    // The value is divided by 1024 to that power and printed with at most two
                    // decimals and grouping. So 1536 becomes "1.5 KB", 5,000,000 becomes "4.77 MB"
                    // and 1023 becomes "1,023 B".
                    sizeText = new DecimalFormat("#,##0.##").format(sizeValue / Math.pow(1024.0d, (double) digitGroups)) + " " + units[digitGroups];
                }
                textView.setText(sizeText);
                MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.sdLabelText.setText(downloadInfoItem.text);
                // The card colour depends only on the enabled flag. Clickability also needs a
                // non-empty url.
                MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoSdDownloadButton.setCardBackgroundColor(downloadInfoItem.enabled ? Color.WHITE : Color.LTGRAY);
                // For example, enabled set with an empty url gives a white card that still ignores
                // taps.
                MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoSdDownloadButton.setEnabled(downloadInfoItem.enabled && downloadInfoItem.url.length() > 0);
            } else {
                throw null;
            }
        } else {
            // The HD branch follows the SD branch step for step, using hdProgressBar,
            // downloadIcon, hdDownloadSizeText, hdLabelText and videoHdDownloadButton.
            DownloadInfoItem downloadInfoItem2 = (DownloadInfoItem) t;
            MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.hdProgressBar.setVisibility(downloadInfoItem2.progress ? View.VISIBLE : View.INVISIBLE);
            if (downloadInfoItem2.url.length() != 0 && downloadInfoItem2.enabled) {
                FloatingActionButton floatingActionButton3 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                floatingActionButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(floatingActionButton3.getContext(), R.color.colorAccent)));
                floatingActionButton3.setEnabled(true);
            } else {
                FloatingActionButton floatingActionButton4 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.downloadIcon;
                floatingActionButton4.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
                floatingActionButton4.setEnabled(false);
            }
            TextView textView2 = MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.hdDownloadSizeText;
            long size = downloadInfoItem2.size;
            // Human-readable file size
            String sizeText = "0";
            // The size rules match the SD branch: negative shows "-", zero shows "0", and positive
            // sizes are scaled by the base-1024 logarithm.
            if (size < 0) {
                sizeText = "-";
            } else if (size != 0) {
                String[] units = {"B", "KB", "MB", "GB", "TB"};
                double sizeValue = (double) size;
                int digitGroups = (int) (Math.log10(sizeValue) / Math.log10(1024.0d));
                sizeText = new DecimalFormat("#,##0.##").format(sizeValue / Math.pow(1024.0d, (double) digitGroups)) + " " + units[digitGroups];
            }
            textView2.setText(sizeText);
            MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.hdLabelText.setText(downloadInfoItem2.text);
            MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoHdDownloadButton.setCardBackgroundColor(downloadInfoItem2.enabled ? Color.WHITE : Color.LTGRAY);
            MainActivityNew.getBinding((MainActivityNew) this.target).browserSlidingLayout.videoHdDownloadButton.setEnabled(downloadInfoItem2.enabled && downloadInfoItem2.url.length() > 0);
        }
    }
}

/*
 * Holds the views of one download list item: a card root, text views for file name, size, speed
 * and error status, four image views and a progress bar. Each reference is final and set once in
 * the constructor, so callers read the fields directly.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DownloadItemBinding {
    public final CardView root;
    public final TextView fileSizeTextView;
    public final ImageView imageView3;
    public final MaterialProgressBar itemProgressBar;
    public final ImageView overlayIcon;
    public final TextView speedStatus;
    public final TextView fileNameTextView;
    public final ImageView hdIndicator;
    public final ImageView thumbIcon;
    public final TextView errorStatusText;

    /**
     * The parameter order differs from the field declaration order, and several parameters share a
     * type (four TextViews, four ImageViews), so a swapped argument still compiles and binds the
     * wrong view.
     */
    public DownloadItemBinding(CardView root, TextView errorStatusText, TextView fileNameTextView, TextView fileSizeTextView, ImageView hdIndicator, ImageView imageView3, MaterialProgressBar itemProgressBar, ImageView overlayIcon, TextView speedStatus, ImageView thumbIcon) {
        this.root = root;
        this.errorStatusText = errorStatusText;
        this.fileNameTextView = fileNameTextView;
        this.fileSizeTextView = fileSizeTextView;
        this.hdIndicator = hdIndicator;
        this.imageView3 = imageView3;
        this.itemProgressBar = itemProgressBar;
        this.overlayIcon = overlayIcon;
        this.speedStatus = speedStatus;
        this.thumbIcon = thumbIcon;
    }
}

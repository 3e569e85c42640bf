package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the views of one download list item. Every constructor argument is kept in a final field.
 */
public final class DownloadItemBinding {
    public final CardView card;
    public final TextView durationText;
    public final ImageView icon;
    public final MaterialProgressBar progressBar;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView subtitleText;
    public final ImageView thumbnail;
    public final ImageView thumbnailBg;
    public final TextView titleText;

    /**
     * Four TextView and four ImageView arguments share types. Callers must follow this exact
     * order, because a swapped pair compiles and binds the wrong view.
     */
    public DownloadItemBinding(CardView card, TextView titleText, TextView subtitleText, TextView durationText, ImageView thumbnail, ImageView icon, MaterialProgressBar progressBar, ImageView statusIcon, TextView statusText, ImageView thumbnailBg) {
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.thumbnailBg = thumbnailBg;
    }
}

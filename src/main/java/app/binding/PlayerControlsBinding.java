package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the player control views. Only eleven of the nineteen constructor arguments are stored;
 * the root layout, icons, rows and extraText are dropped.
 */
public final class PlayerControlsBinding {
    public final CardView downloadCard;
    public final CardView infoCard;
    public final FloatingActionButton playButton;
    public final CardView playCard;
    public final MaterialProgressBar progressBar;
    public final AppCompatTextView sizeText;
    public final MaterialProgressBar secondProgressBar;
    public final AppCompatTextView speedText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView titleText;

    /**
     * Argument order must be kept exactly: five text views, two progress bars, two buttons and
     * three cards share types, so a swap compiles without error.
     */
    public PlayerControlsBinding(LinearLayout linearLayout, FloatingActionButton playButton, FloatingActionButton downloadButton, AppCompatTextView titleText, AppCompatImageView firstIcon, MaterialProgressBar progressBar, RelativeLayout firstRow, AppCompatImageView secondIcon, AppCompatTextView sizeText, AppCompatImageView thirdIcon, MaterialProgressBar secondProgressBar, RelativeLayout secondRow, AppCompatTextView speedText, AppCompatTextView statusText, AppCompatTextView extraText, CardView playCard, CardView downloadCard, CardView infoCard, RelativeLayout thirdRow) {
        this.playButton = playButton;
        this.downloadButton = downloadButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.secondProgressBar = secondProgressBar;
        this.speedText = speedText;
        this.statusText = statusText;
        this.playCard = playCard;
        this.downloadCard = downloadCard;
        this.infoCard = infoCard;
    }

    /**
     * Declared after the constructor, but it is still final and assigned there like the other
     * fields.
     */
    public final FloatingActionButton downloadButton;
}

/*
 * Holds the player's download controls: HD and SD download cards, each with a label, a size text
 * and a progress bar, plus a watch card and two floating action buttons. Every kept reference is
 * final and assigned in the constructor, so the binding never changes after creation.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class PlayerControlsBinding {
    public final CardView videoSdDownloadButton;
    public final CardView videoWatchButton;
    public final FloatingActionButton downloadIcon;
    public final CardView videoHdDownloadButton;
    public final MaterialProgressBar hdProgressBar;
    public final AppCompatTextView hdLabelText;
    public final MaterialProgressBar sdProgressBar;
    public final AppCompatTextView sdDownloadSizeText;
    public final AppCompatTextView sdLabelText;
    public final AppCompatTextView hdDownloadSizeText;

    /**
     * Arguments are positional, and the HD and SD counterparts share types (two
     * MaterialProgressBars, several AppCompatTextViews, three CardViews, two
     * FloatingActionButtons). A misordered call therefore compiles but makes, for example,
     * hdProgressBar refer to the view meant for SD.
     */
    public PlayerControlsBinding(LinearLayout linearLayout, FloatingActionButton downloadIcon, FloatingActionButton downloadIcon2, AppCompatTextView hdDownloadSizeText, AppCompatImageView firstIcon, MaterialProgressBar hdProgressBar, RelativeLayout firstRow, AppCompatImageView secondIcon, AppCompatTextView hdLabelText, AppCompatImageView thirdIcon, MaterialProgressBar sdProgressBar, RelativeLayout secondRow, AppCompatTextView sdDownloadSizeText, AppCompatTextView sdLabelText, AppCompatTextView extraText, CardView videoHdDownloadButton, CardView videoSdDownloadButton, CardView videoWatchButton, RelativeLayout thirdRow) {
        this.downloadIcon = downloadIcon;
        this.downloadIcon2 = downloadIcon2;
        this.hdDownloadSizeText = hdDownloadSizeText;
        this.hdProgressBar = hdProgressBar;
        this.hdLabelText = hdLabelText;
        this.sdProgressBar = sdProgressBar;
        this.sdDownloadSizeText = sdDownloadSizeText;
        this.sdLabelText = sdLabelText;
        this.videoHdDownloadButton = videoHdDownloadButton;
        this.videoSdDownloadButton = videoSdDownloadButton;
        this.videoWatchButton = videoWatchButton;
    }

    /**
     * Although this field is declared after the constructor, it is final, so the constructor must
     * still assign it exactly once, and it does.
     */
    public final FloatingActionButton downloadIcon2;
}

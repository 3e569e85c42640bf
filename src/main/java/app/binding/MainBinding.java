/*
 * Holds the main screen's two sliding panels, toolbar, progress bar, close button and the nested
 * PlayerControlsBinding for the player controls, all final and fixed at construction.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class MainBinding {
    public final ImageButton panelClose;
    public final SlidingUpPanelLayout bottomPanel;
    public final PlayerControlsBinding browserSlidingLayout;
    public final MaterialProgressBar progressBar;
    public final SlidingUpPanelLayout slidingPanel;
    public final Toolbar toolbar;

    /**
     * slidingPanel and bottomPanel are both SlidingUpPanelLayout, so passing them in the wrong
     * order compiles and silently swaps the two panels.
     */
    public MainBinding(SlidingUpPanelLayout slidingPanel, PlayerControlsBinding browserSlidingLayout, FrameLayout frameLayout, ImageButton panelClose, TextView textView, SlidingUpPanelLayout bottomPanel, Toolbar toolbar, AppBarLayout appBarLayout, MaterialProgressBar progressBar) {
        this.slidingPanel = slidingPanel;
        this.browserSlidingLayout = browserSlidingLayout;
        this.panelClose = panelClose;
        this.bottomPanel = bottomPanel;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }
}

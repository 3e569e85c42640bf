package app.ui;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Both callbacks are empty, so slide offsets and panel state changes are ignored.
 */
public final class EmptyPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    @Override
    public void a(View view, float f) {
    }

    @Override
    public void b(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState newPanelState) {
    }
}

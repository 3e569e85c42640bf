/*
 * Implements both panel slide callbacks with empty bodies, so registering it has no effect on
 * slide offsets or panel state changes.
 */
package app.ui;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class EmptyPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    @Override
    public void onPanelSlide(View view, float f) {
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState newPanelState) {
    }
}

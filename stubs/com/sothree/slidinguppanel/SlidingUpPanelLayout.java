// Stand-in for AndroidSlidingUpPanel's SlidingUpPanelLayout (an AAR not on Maven's class path).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Child 0 is the main content, child 1 the panel. There is no dragging: the panel is shown at the
 * bottom when EXPANDED and gone otherwise; the state starts HIDDEN. Listeners hear
 * state changes through onPanelStateChanged(); no slide offsets are reported.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    /**
     * The library's enum also has ANCHORED and DRAGGING, which this stub lacks.
     */
    public enum PanelState { EXPANDED, COLLAPSED, HIDDEN }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.HIDDEN;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View panel = getChildAt(1);
        if (panel != null) {
            ((LayoutParams) panel.getLayoutParams()).gravity = Gravity.BOTTOM;
            showPanel(panel);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        View panel = getChildAt(1);
        if (panel != null) {
            showPanel(panel);
        }
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.onPanelStateChanged(panel, previous, newState);
        }
    }

    private void showPanel(View panel) {
        // COLLAPSED hides the panel here, as HIDDEN does. The library starts COLLAPSED and keeps a
        // strip of the panel's set height in view.
        panel.setVisibility(state == PanelState.EXPANDED ? VISIBLE : GONE);
    }
}

package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds an extended floating button with its icon and close views. These two views share a type,
 * so argument order decides which is which.
 */
public final class ExtendedFabBinding {
    public final ExtendedFloatingActionButton fab;
    public final FrameLayout layout;

    public ExtendedFabBinding(FrameLayout layout, ExtendedFloatingActionButton fab, ImageView iconView, ImageView closeView) {
        this.layout = layout;
        this.fab = fab;
        this.iconView = iconView;
        this.closeView = closeView;
    }

    public final ImageView iconView;
    public final ImageView closeView;
}

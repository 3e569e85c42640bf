/*
 * Groups the how-to screen's views as public final fields. Each field is set once in the
 * constructor, so a holder never changes after it is built.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the how-to screen's root, done button and two slide images. The two images share a type,
 * so argument order decides which is which.
 */
public final class HowToLayoutBinding {
    public final ExtendedFloatingActionButton howtoDone;
    public final FrameLayout root;

    public HowToLayoutBinding(FrameLayout root, ExtendedFloatingActionButton howtoDone, ImageView slide1Image, ImageView slide2Image) {
        this.root = root;
        this.howtoDone = howtoDone;
        this.slide1Image = slide1Image;
        this.slide2Image = slide2Image;
    }

    /**
     * These are declared after the constructor, but they are still final and assigned there like
     * the fields above.
     */
    public final ImageView slide1Image;
    public final ImageView slide2Image;
}

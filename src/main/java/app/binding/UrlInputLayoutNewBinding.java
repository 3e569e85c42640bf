/*
 * Groups the Add URL dialog's views so code can reach the paste button and the input field
 * directly instead of looking them up. All three fields are final and are set once by the
 * constructor.
 */
package app.binding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the Add URL dialog's layout, paste button and URL input field. The TextInputLayout argument
 * is accepted but not stored.
 */
public final class UrlInputLayoutNewBinding {
    public final ImageButton pasteButton;
    public final TextInputEditText urlInput;
    public final ConstraintLayout layout;

    /**
     * Arguments go in this order: the layout, the paste button, the input field, and then the
     * TextInputLayout, which no field keeps.
     */
    public UrlInputLayoutNewBinding(ConstraintLayout layout, ImageButton pasteButton, TextInputEditText urlInput, TextInputLayout textInputLayout) {
        this.layout = layout;
        this.pasteButton = pasteButton;
        this.urlInput = urlInput;
    }
}

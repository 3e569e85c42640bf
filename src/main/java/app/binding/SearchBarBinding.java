package app.binding;

import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the search bar's back button and input field. The TextInputLayout argument is accepted but
 * not stored.
 */
public final class SearchBarBinding {
    public final ImageButton backButton;
    public final TextInputEditText inputField;
    public final ConstraintLayout layout;

    public SearchBarBinding(ConstraintLayout layout, ImageButton backButton, TextInputEditText inputField, TextInputLayout textInputLayout) {
        this.layout = layout;
        this.backButton = backButton;
        this.inputField = inputField;
    }
}

package app.extractor;

import android.content.Context;
import android.content.DialogInterface;

import app.callbacks.RenameCallback;
import app.download.model.DownloadItem;

import com.google.android.material.textfield.TextInputEditText;

import org.jetbrains.annotations.NotNull;

/**
 * Positive-button handler for a rename dialog: it closes the dialog and gives the RenameCallback
 * the item's current file name and the typed text. Checking the new name is left to that callback.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {

    //////////////////////////////////////
    // properties

    @NotNull public final RenameCallback callback;
    /**
     * Read only at click time, so the text passed on is whatever the field holds when the button
     * is pressed.
     */
    @NotNull public final TextInputEditText input;
    @NotNull public final DownloadItem video;

    //////////////////////////////////////
    // ctors

    public RenameClickListener(@NotNull TextInputEditText input,
            @NotNull Context context,
            @NotNull DownloadItem video,
            @NotNull RenameCallback callback
    ) {
        this.input = input;
        this.video = video;
        this.callback = callback;
    }

    //////////////////////////////////////
    // api

    @Override
    public final void onClick(@NotNull DialogInterface dialog, int which) {
        // Dismissal comes first, so the dialog is already closing when onRenamed runs.
        dialog.dismiss();
        // video.fileName is read at click time, not at construction, so a name set on the item
        // since then is the one reported.
        this.callback.onRenamed(this.video.fileName, String.valueOf(this.input.getText()));
    }

    //////////////////////////////////////
}

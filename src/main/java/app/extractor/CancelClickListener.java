package app.extractor;

import android.content.DialogInterface;

/**
 * Shared, stateless dialog button listener that cancels whichever dialog it is attached to, so the
 * one instance serves any number of dialogs.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    //////////////////////////////////////
    // properties

    public static final CancelClickListener instance = new CancelClickListener();

    //////////////////////////////////////
    // api

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss() also runs the dialog's cancel listener, if one is set,
        // before the dialog closes.
        dialog.cancel();
    }

    //////////////////////////////////////
}

/*
 * Shared, stateless dialog button listener that cancels the dialog it is attached to; the single
 * instance can be reused across dialogs.
 */
package app.extractor;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    //////////////////////////////////////
    // properties

    public static final DismissClickListener instance = new DismissClickListener();

    //////////////////////////////////////
    // api

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel() also runs the dialog's cancel listener, if one is set, before the dialog
        // closes.
        dialog.cancel();
    }

    //////////////////////////////////////
}

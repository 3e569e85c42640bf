package app.browser.ui;

import android.content.DialogInterface;

/**
 * Click listener that cancels the dialog it belongs to.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        dlg.cancel();
    }
}

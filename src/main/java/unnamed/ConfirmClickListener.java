/*
 * Answers a two-way confirmation dialog. Kind 0 dismisses the dialog and reports false to the
 * BoolCallback, kind 1 dismisses it and reports true, and other kinds throw NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;

import app.callbacks.BoolCallback;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object context;
    public final Object callback;

    public ConfirmClickListener(int kind, Object context, Object callback) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                dialogInterface.dismiss();
                ((BoolCallback) this.callback).onDeleteConfirmed(true);
            } else {
                throw null;
            }
        } else {
            dialogInterface.dismiss();
            ((BoolCallback) this.callback).onDeleteConfirmed(false);
        }
    }
}

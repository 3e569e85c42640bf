package unnamed;

import android.content.DialogInterface;

import app.callbacks.BoolCallback;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object callback;

    public ConfirmClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.callback = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's button argument is ignored and the kind alone decides the answer. Kind 1
        // reports true and kind 0 reports false, each after dismissing the dialog.
        int which = this.kind;
        if (which != 0) {
            if (which == 1) {
                dialogInterface.dismiss();
                ((BoolCallback) this.callback).onToggle(true);
            } else {
                throw null;
            }
        } else {
            dialogInterface.dismiss();
            ((BoolCallback) this.callback).onToggle(false);
        }
    }
}

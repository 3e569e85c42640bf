// Stand-in for Material's MaterialAlertDialogBuilder (an AAR not on Maven's class path); builds framework AlertDialogs.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /** The alert params; callers write the title into mTitle directly. */
    public final AlertParams P;

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
        P = new AlertParams(context);
    }

    /** Sets the title from the params first. */
    @Override
    public AlertDialog create() {
        if (P.mTitle != null) {
            setTitle(P.mTitle);
        }
        return super.create();
    }

    /** Stands in for AppCompat's AlertController.AlertParams. */
    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;

        AlertParams(Context context) {
            mContext = context;
        }
    }
}

// Stand-in for Material's MaterialAlertDialogBuilder (an AAR not on Maven's class path); builds framework AlertDialogs.
package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}

// Stand-in for Material's MaterialAlertDialogBuilder under its obfuscated name (an AAR not on Maven's class path).
package m.c.a.c.o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b extends MaterialAlertDialogBuilder {
    /** The alert params; callers write the title into d directly. */
    public final Params a_4;

    public b(Context context) {
        super(context);
        a_4 = new Params(context);
    }

    /** setView */
    public b j(View view) {
        setView(view);
        return this;
    }

    /** setPositiveButton */
    public b i(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setNegativeButton */
    public b h(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** create, with the title from the params */
    public AlertDialog a() {
        if (a_4.d != null) {
            setTitle(a_4.d);
        }
        return create();
    }

    public static final class Params {
        public final Context a;
        public CharSequence d;

        Params(Context context) {
            a = context;
        }
    }
}

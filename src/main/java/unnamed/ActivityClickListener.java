/*
 * Routes a click to MainActivityNew.collapsePanel on the stored target, which must be a
 * MainActivityNew. Kinds 0 and 1 behave identically, and any other kind throws
 * NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

import com.telrania.videodownloader.ui.activities.MainActivityNew;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            if (this.kind == 1) {
                MainActivityNew.collapsePanel((MainActivityNew) this.target);
            } else {
                throw null;
            }
        } else {
            MainActivityNew.collapsePanel((MainActivityNew) this.target);
        }
    }
}

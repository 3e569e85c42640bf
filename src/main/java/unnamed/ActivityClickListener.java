package unnamed;

import android.view.View;

import com.telrania.videodownloader.ui.activities.MainActivityNew;

public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActivityClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Both valid kinds collapse the panel. Any other kind throws NullPointerException via
        // throw null.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                MainActivityNew.collapsePanel((MainActivityNew) this.target);
            } else {
                throw null;
            }
        } else {
            MainActivityNew.collapsePanel((MainActivityNew) this.target);
        }
    }
}

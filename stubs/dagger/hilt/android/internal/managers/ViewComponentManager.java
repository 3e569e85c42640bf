// Stand-in for Hilt's ViewComponentManager (an AAR): only its FragmentContextWrapper, a fragment's context whose
// layout inflater inflates in it.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class ViewComponentManager {
    private ViewComponentManager() { }

    public static final class FragmentContextWrapper extends ContextWrapper {
        private final LayoutInflater baseInflater;
        private LayoutInflater inflater;

        /**
         * The fragment is ignored; Hilt's wrapper keeps it for getFragment() and lets go of it
         * once the fragment is destroyed.
         */
        public FragmentContextWrapper(Context base, Fragment fragment) {
            super(base);
            this.baseInflater = null;
        }

        public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
            super(baseInflater.getContext());
            this.baseInflater = baseInflater;
        }

        @Override
        public Object getSystemService(String name) {
            if (!LAYOUT_INFLATER_SERVICE.equals(name)) return getBaseContext().getSystemService(name);
            if (inflater == null) inflater = (baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext())).cloneInContext(this);
            return inflater;
        }
    }
}

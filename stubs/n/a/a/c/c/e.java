// Stand-in for Hilt's FragmentComponentManager (an AAR): makes a fragment's component from its activity's.
package n.a.a.c.c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

public class e implements n.a.b.b {
    private final Fragment fragment;
    private Object component;

    /** What an activity component offers: the builder of fragment components. */
    public interface FragmentEntryPoint {
        n.a.a.c.a.c d();
    }

    public e(Fragment fragment) { this.fragment = fragment; }

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static Activity b(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public synchronized Object f() {
        if (component == null) {
            if (!(fragment.getActivity() instanceof n.a.b.b)) throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity.");
            Object activityComponent = ((n.a.b.b) fragment.getActivity()).f();
            component = ((FragmentEntryPoint) activityComponent).d().a(fragment).build();
        }
        return component;
    }
}

// Stand-in for Hilt's FragmentComponentManager (an AAR): makes a fragment's component from its activity's.
package dagger.hilt.android.internal.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

public class FragmentComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;
    private Object component;

    /** What an activity component offers: the builder of fragment components. */
    public interface FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder fragmentComponentBuilder();
    }

    public FragmentComponentManager(Fragment fragment) { this.fragment = fragment; }

    /** The activity a context belongs to, unwrapping context wrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            if (!(fragment.getActivity() instanceof GeneratedComponentManager)) throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity.");
            Object activityComponent = ((GeneratedComponentManager<?>) fragment.getActivity()).generatedComponent();
            component = ((FragmentComponentBuilderEntryPoint) activityComponent).fragmentComponentBuilder().fragment(fragment).build();
        }
        return component;
    }
}

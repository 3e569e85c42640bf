// Stand-in for Hilt's ActivityRetainedComponentManager (an AAR): only the entry point that gives the builder of
// activity-retained components, and the retained lifecycle's implementation.
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public final class ActivityRetainedComponentManager {
    private ActivityRetainedComponentManager() { }

    /** What the application's component offers: the builder of activity-retained components. */
    public interface ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    /** The ActivityRetainedLifecycle of one activity-retained component. */
    public static final class Lifecycle implements ActivityRetainedLifecycle {
    }
}

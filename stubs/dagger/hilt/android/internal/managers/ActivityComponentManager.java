// Stand-in for Hilt's ActivityComponentManager (an AAR): makes an activity's component from the application's.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponentManager;

public class ActivityComponentManager implements GeneratedComponentManager<Object> {
    private final Activity activity;
    private Object component;

    /** What an activity-retained component offers: the builder of activity components. */
    public interface ActivityComponentBuilderEntryPoint {
        ActivityComponentBuilder activityComponentBuilder();
    }

    public ActivityComponentManager(Activity activity) { this.activity = activity; }

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + activity.getApplication().getClass());
            }
            Object app = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            // A new retained component is built for every activity instance; Hilt keeps it in a
            // view model so it outlives configuration changes.
            Object retained = ((ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint) app).retainedComponentBuilder().build();
            component = ((ActivityComponentBuilderEntryPoint) retained).activityComponentBuilder().activity(activity).build();
        }
        return component;
    }
}

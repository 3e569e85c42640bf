// Stand-in for Hilt's ActivityComponentManager (an AAR): makes an activity's component from the application's.
package n.a.a.c.c;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

public class a implements n.a.b.b {
    private final Activity activity;
    private Object component;

    /** What the application's component offers: the builder of activity-retained components. */
    public interface RetainedEntryPoint {
        n.a.a.c.a.b a();
    }

    /** What an activity-retained component offers: the builder of activity components. */
    public interface ActivityEntryPoint {
        n.a.a.c.a.a a();
    }

    public a(Activity activity) { this.activity = activity; }

    @Override
    public synchronized Object f() {
        if (component == null) {
            if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Found: " + activity.getApplication().getClass());
            }
            Object app = ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
            Object retained = ((RetainedEntryPoint) app).a().build();
            component = ((ActivityEntryPoint) retained).a().a(activity).build();
        }
        return component;
    }
}

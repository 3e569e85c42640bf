package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Registered from the InjectableActivity constructor. The cast in onContextAvailable() requires the activity to be
 * a ThemedActivity, or it throws ClassCastException.
 */
public class ThemedActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ThemedActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Injects the activity once, when its context becomes available.
    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection.
            injectableActivity.injected = true;
            ((ThemedActivityInjector) injectableActivity.generatedComponent()).inject((ThemedActivity) injectableActivity);
        }
    }
}

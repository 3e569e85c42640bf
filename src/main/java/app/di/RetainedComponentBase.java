/*
 * Sits between the application and activity components. ActivityComponentManager reaches
 * activityComponentBuilder through the entry point to build each activity's component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * One activity's retained component: its lifecycle and the builder of its activity component.
 */
public abstract class RetainedComponentBase implements ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    public abstract ActivityRetainedLifecycle b();

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
}

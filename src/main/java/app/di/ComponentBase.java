/*
 * The root of the component tree. ActivityRetainedComponentManager reaches
 * retainedComponentBuilder through the entry point, and each retained component then builds
 * activity components.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * The application's component: injects App and builds the activity-retained components that activities start
 * from.
 */
public abstract class ComponentBase implements AppInjector, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}

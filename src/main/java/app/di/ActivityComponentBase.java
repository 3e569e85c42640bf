/*
 * Routes the activities' injection calls to concrete injectors that a subclass supplies. The
 * interface methods share the name inject and differ only in parameter type, so the argument's
 * static type at the call site picks the route. A ThemedActivity is always injected as
 * MainActivityNew, so any other ThemedActivity subclass passed here fails the cast with
 * ClassCastException.
 */
package app.di;

import app.ui.DownloadInfoActivityInjector;
import app.ui.ThemedActivity;
import app.ui.ThemedActivityInjector;

import com.telrania.videodownloader.ui.activities.DownloadInfoActivity;
import com.telrania.videodownloader.ui.activities.MainActivityNew;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * An activity's component: answers the injectors the activities call, offers the view-model factory maker and
 * builds the components of the activity's fragments.
 */
public abstract class ActivityComponentBase implements ThemedActivityInjector, DownloadInfoActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public abstract void injectMainActivity(MainActivityNew activity);

    public abstract void injectDownloadInfoActivity(DownloadInfoActivity activity);

    @Override
    public void inject(ThemedActivity themedActivity) {
        injectMainActivity((MainActivityNew) themedActivity);
    }

    @Override
    public void inject(DownloadInfoActivity downloadInfoActivity) {
        injectDownloadInfoActivity(downloadInfoActivity);
    }
}

package app.di;

import app.browser.ui.ActivityFragment;
import app.browser.ui.ActivityListener;
import app.browser.ui.AttachListener;
import app.browser.ui.BaseFragment;
import app.browser.ui.BrowserFragment;
import app.browser.ui.DialogCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment's component: answers the injectors the fragment bases call and offers the view-model factory maker.
 */
public abstract class FragmentComponentBase implements ActivityListener, AttachListener, DialogCallback, DefaultViewModelFactories.FragmentEntryPoint {
    public abstract void injectActivityFragment(ActivityFragment fragment);

    public abstract void injectBaseFragment(BaseFragment fragment);

    public abstract void injectBrowserFragment(BrowserFragment fragment);

    @Override
    public void onHostAttached(ActivityFragment activity) {
        injectActivityFragment(activity);
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void onResult(BrowserFragment fragment) {
        injectBrowserFragment(fragment);
    }
}

/*
 * Turns the fragment bases' inject calls into calls on abstract per-fragment injectors that a
 * subclass implements. Each inject overload is chosen by the static type of the argument at the
 * call site, not by its runtime class, so a caller must pass the fragment typed as the class whose
 * fields it wants filled.
 */
package app.di;

import app.browser.ui.ActivityFragment;
import app.browser.ui.ActivityFragmentInjector;
import app.browser.ui.BaseFragmentInjector;
import app.browser.ui.BaseFragment;
import app.browser.ui.BrowserFragment;
import app.browser.ui.BrowserFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment's component: answers the injectors the fragment bases call and offers the view-model factory maker.
 */
public abstract class FragmentComponentBase implements ActivityFragmentInjector, BaseFragmentInjector, BrowserFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
    public abstract void injectActivityFragment(ActivityFragment fragment);

    public abstract void injectBaseFragment(BaseFragment fragment);

    public abstract void injectBrowserFragment(BrowserFragment fragment);

    @Override
    public void inject(ActivityFragment fragment) {
        injectActivityFragment(fragment);
    }

    @Override
    public void inject(BaseFragment fragment) {
        injectBaseFragment(fragment);
    }

    @Override
    public void inject(BrowserFragment fragment) {
        injectBrowserFragment(fragment);
    }
}

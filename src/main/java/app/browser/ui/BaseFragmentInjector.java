/*
 * Fills a BaseFragment's injected fields. FragmentComponentBase answers by delegating to
 * injectBaseFragment.
 */
package app.browser.ui;

public interface BaseFragmentInjector {
    void inject(BaseFragment fragment);
}

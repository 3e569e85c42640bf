/*
 * Fills a BrowserFragment's injected fields. FragmentComponentBase forwards each call to
 * injectBrowserFragment.
 */
package app.browser.ui;

/**
 * HiltFragmentWrapper.inject calls inject(BrowserFragment) at most once per fragment, on the object generatedComponent() returns.
 */
public interface BrowserFragmentInjector {
    void inject(BrowserFragment fragment);
}

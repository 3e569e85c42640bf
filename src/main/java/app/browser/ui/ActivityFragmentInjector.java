/*
 * Fills a fragment's injected fields. FragmentComponentBase implements this, and
 * HiltPreferenceFragmentBase calls it on first attach.
 */
package app.browser.ui;

public interface ActivityFragmentInjector {
    void inject(ActivityFragment fragment);
}

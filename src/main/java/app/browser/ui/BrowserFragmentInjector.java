package app.browser.ui;

/**
 * HiltFragmentWrapper.inject calls onResult at most once per fragment, on the object generatedComponent() returns.
 */
public interface DialogCallback {
    void onResult(BrowserFragment fragment);
}

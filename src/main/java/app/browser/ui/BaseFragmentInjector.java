package app.browser.ui;

public interface AttachListener {
    void onFragmentAttached(BaseFragment fragment);
}

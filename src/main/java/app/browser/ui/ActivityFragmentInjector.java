package app.browser.ui;

public interface ActivityListener {
    void onHostAttached(ActivityFragment activity);
}

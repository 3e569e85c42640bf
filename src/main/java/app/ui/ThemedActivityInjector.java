package app.ui;

/**
 * The object returned by InjectableActivity.f() is cast to this interface to inject a
 * ThemedActivity.
 */
public interface ThemedActivityInjector {
    void inject(ThemedActivity themedActivity);
}

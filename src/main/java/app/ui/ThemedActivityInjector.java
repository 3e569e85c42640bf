package app.ui;

/**
 * The object returned by InjectableActivity.generatedComponent() is cast to this interface to inject a
 * ThemedActivity.
 */
public interface ThemedActivityInjector {
    void inject(ThemedActivity themedActivity);
}

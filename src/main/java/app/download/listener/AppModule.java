package app.download.listener;

/**
 * The application module: the receiver of the app-level providers; holds no state.
 */
public final class AppModule {
}

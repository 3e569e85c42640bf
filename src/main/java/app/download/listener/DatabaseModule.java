package app.download.listener;

/**
 * The database module: the receiver of the database providers; holds no state.
 */
public final class DatabaseModule {
}

/*
 * Has no members. The constructor takes the component but keeps nothing.
 */
package app.di;

/**
 * The worker factory bound under the name of the old download worker. No worker of that name exists, so it
 * creates nothing; the type also marks the components' builders.
 */
public final class DownloadWorkerOldFactory {
    public DownloadWorkerOldFactory(AppComponent component) {
    }
}

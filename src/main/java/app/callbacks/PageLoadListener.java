/*
 * Lets the browser report page loads to its host. MainActivityNew shows its progress bar on start
 * and hides it on finish.
 */
package app.callbacks;

/**
 * Told when a page in the browser starts and finishes loading.
 */
public interface PageLoadListener {

    /**
     * Invoked when the page has loaded; onPageStarted below is called when it starts.
     */
    void onPageFinished();

    void onPageStarted();

}

package app.callbacks;

/**
 * Callback for dialog confirm and cancel events.
 */
public interface PageLoadListener {

    /**
     * Invoked for the positive choice; onCancel below is the other outcome.
     */
    void onConfirm();

    void onCancel();

}

package app.callbacks;

/**
 * Callback for the delete confirmation dialog.
 */
public interface BoolCallback {

    /**
     * withFile is true when the downloaded file is to be deleted along with the row.
     */
    void onDeleteConfirmed(boolean withFile);

}

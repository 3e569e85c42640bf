package app.callbacks;

/**
 * Callback for rename events.
 */
public interface RenameCallback {

    /**
     * oldTitle is the item's current fileName; newTitle is the input text exactly as entered.
     */
    void onRenamed(String oldTitle, String newTitle);

}

package app.callbacks;

/**
 * Callback for rename events.
 */
public interface RenameCallback {

    /**
     * oldName is the item's current fileName; newName is the input text exactly as entered.
     */
    void onRenamed(String oldName, String newName);

}

package app.callbacks;

/**
 * Callback for boolean changes.
 */
public interface BoolCallback {

    /**
     * Receives the new boolean state after it changes.
     */
    void onToggle(boolean toggle);

}

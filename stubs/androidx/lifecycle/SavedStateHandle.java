// Stand-in for androidx.lifecycle.SavedStateHandle (an AAR): the saved state handed to a view model; none is kept.
package androidx.lifecycle;

/**
 * Empty here; AndroidX's class holds keyed values with get and set.
 */
public final class SavedStateHandle {
}

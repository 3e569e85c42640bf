package app.download.listener;

/**
 * Has no fields or methods; every instance carries no state.
 */
public final class EmptyMarkerOne {
}

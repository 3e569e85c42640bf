package app.download.listener;

/**
 * Declares nothing at all, so instances hold no data.
 */
public final class EmptyMarkerTwo {
}

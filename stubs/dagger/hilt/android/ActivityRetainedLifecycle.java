// Stand-in for Hilt's ActivityRetainedLifecycle (an AAR).
package dagger.hilt.android;

/**
 * Empty here; Hilt's interface lets callers add and remove listeners for the clearing of the
 * retained component.
 */
public interface ActivityRetainedLifecycle {
}

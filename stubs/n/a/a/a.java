// Stand-in for Hilt's ActivityRetainedLifecycle (an AAR).
package n.a.a;

public interface a {
}

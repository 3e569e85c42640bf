// Stand-in for Hilt's ActivityRetainedLifecycle implementation (an AAR).
package n.a.a.c.c.b;

public final class e implements n.a.a.a {
}

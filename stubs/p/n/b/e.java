// Stand-in for Kotlin's default-constructor marker (kotlin.jvm.internal.DefaultConstructorMarker, final there).
package p.n.b;

public final class e {
    private e() { }
}

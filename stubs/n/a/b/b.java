// Stand-in for Hilt's GeneratedComponentManager (an AAR) under the short name the Java files use: `f` gives the
// component that injects the holder.
package n.a.b;

public interface b {
    Object f();
}

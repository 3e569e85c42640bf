// Stand-in for Hilt's view-model factory entry point (an AAR): a component that offers the factory maker.
package n.a.a.c.b;

public interface b {
    c a();
}

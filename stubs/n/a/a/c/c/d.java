// Stand-in for Hilt's ComponentSupplier (an AAR): gives the application's component.
package n.a.a.c.c;

public interface d {
    Object get();
}

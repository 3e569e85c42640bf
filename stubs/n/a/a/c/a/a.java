// Stand-in for a Hilt component builder (an AAR): builds the activity component for one Activity.
package n.a.a.c.a;

public interface a {
    a a(android.app.Activity instance);

    Object build();
}

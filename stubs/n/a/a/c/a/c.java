// Stand-in for a Hilt component builder (an AAR): builds the fragment component for one Fragment.
package n.a.a.c.a;

public interface c {
    c a(androidx.fragment.app.Fragment instance);

    Object build();
}

// Stand-in for a Hilt component builder (an AAR): builds the view-model component for one SavedStateHandle.
package n.a.a.c.a;

public interface d {
    d a(androidx.lifecycle.SavedStateHandle instance);

    Object build();
}

// Stand-in for Hilt's FragmentComponentBuilder (an AAR): builds the fragment component for one Fragment.
package dagger.hilt.android.internal.builders;

public interface FragmentComponentBuilder {
    FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment);

    Object build();
}

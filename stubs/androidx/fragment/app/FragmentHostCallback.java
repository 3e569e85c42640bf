// Stand-in for androidx.fragment.app.FragmentHostCallback (an AAR): a fragment's host, asked to show the options
// menu again.
package androidx.fragment.app;

public class FragmentHostCallback {
    private final Fragment fragment;

    FragmentHostCallback(Fragment fragment) { this.fragment = fragment; }

    public void onSupportInvalidateOptionsMenu() {
        if (fragment.getActivity() != null) fragment.getActivity().invalidateOptionsMenu();
    }
}

// The fragment base under the short names the Java files use; one class with androidx.fragment.app.Fragment.
package l.n.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import l.r.e0;

public class m_2 extends Fragment {
    /** Set by lifecycle methods that stand in for their super call. */
    public boolean H;
    /** Has an options menu. */
    public boolean F;
    /** Hidden; the stand-in never hides a fragment. */
    public boolean C;
    /** The host, whose m() asks for the options menu again. */
    public final Host w = new Host();

    public final class Host {
        public void m() {
            if (getActivity() != null) getActivity().invalidateOptionsMenu();
        }
    }

    @Override protected boolean hasMenuItems() { return F && isMenuVisible(); }

    /** getContext */
    public Context r() { return super.getContext(); }

    @Override public Context getContext() { return r(); }

    /** requireContext */
    public final Context y0() { return requireContext(); }

    /** requireActivity */
    public final p_2 x0() { return requireActivity(); }

    /** isAdded */
    public final boolean J() { return isAdded(); }

    /** The host's layout inflater, before this fragment wraps it. */
    public final LayoutInflater y() { return LayoutInflater.from(requireActivity()); }

    /** getDefaultViewModelProviderFactory */
    public e0.b s() { return super.getDefaultViewModelProviderFactory(); }

    @Override public e0.b getDefaultViewModelProviderFactory() { return s(); }

    public void R(Context context) { super.onAttach(context); }

    @Override public void onAttach(Context context) { R(context); }

    public void Q(Activity activity) { H = true; }

    @Override public void onAttach(Activity activity) { Q(activity); }

    public void U(Bundle savedInstanceState) { H = true; }

    @Override public void onCreate(Bundle savedInstanceState) { U(savedInstanceState); }

    public LayoutInflater c0(Bundle savedInstanceState) { return super.onGetLayoutInflater(savedInstanceState); }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { return c0(savedInstanceState); }

    public View Y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Y(inflater, container, savedInstanceState);
    }

    public void q0(View view, Bundle savedInstanceState) { }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) { q0(view, savedInstanceState); }

    public void o0() { H = true; }

    @Override public void onStart() { o0(); }

    public void p0() { H = true; }

    @Override public void onStop() { p0(); }

    public void Z() { H = true; }

    @Override public void onDestroy() { Z(); }

    public void b0() { H = true; }

    @Override public void onDetach() { b0(); }

    public void X(Menu menu, MenuInflater inflater) { }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { X(menu, inflater); }

    public boolean h0(MenuItem item) { return false; }

    @Override public boolean onOptionsItemSelected(MenuItem item) { return h0(item); }
}

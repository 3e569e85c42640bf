// Stand-in for androidx.fragment.app.Fragment (an AAR): a piece of screen with its own lifecycle, driven by
// FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0, ATTACHED = 1, CREATED = 2, VIEW_CREATED = 3, STARTED = 4, RESUMED = 5;

    int state = INITIALIZING;
    private boolean menuVisible = true;
    int containerId;
    String tag;
    boolean removing;
    FragmentActivity host;
    FragmentManager childManager;
    View view;
    LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    LifecycleRegistry viewLifecycle;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    /** Set by the lifecycle methods here; an override that does not call super sets it itself. */
    public boolean mCalled;
    /** Has an options menu. */
    public boolean mHasMenu;
    /** Hidden; the stand-in never hides a fragment. */
    public boolean mHidden;
    /** The host, asked to show the options menu again. */
    public final FragmentHostCallback mHost = new FragmentHostCallback(this);

    @Override
    public Lifecycle getLifecycle() { return lifecycle; }

    /** The lifecycle of the fragment's current view; throws when there is no view. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        final LifecycleRegistry registry = viewLifecycle;
        return () -> registry;
    }

    static LifecycleRegistry newViewLifecycle() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        registry[0] = new LifecycleRegistry(() -> registry[0]);
        return registry[0];
    }

    @Override
    public ViewModelStore getViewModelStore() { return viewModelStore; }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() { return new ViewModelProvider.Factory() { }; }

    public Context getContext() { return host; }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public final FragmentActivity getActivity() { return host; }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public final View getView() { return view; }

    public final Resources getResources() { return requireContext().getResources(); }

    public final String getString(int resId) { return getResources().getString(resId); }

    public final boolean isAdded() { return host != null && !removing; }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) childManager = new FragmentManager(host, this);
        return childManager;
    }

    public void startActivity(Intent intent) { requireActivity().startActivity(intent); }

    /** Whether this fragment's menu items may show; a pager shows only its current page's. */
    public void setMenuVisibility(boolean visible) {
        if (menuVisible == visible) return;
        menuVisible = visible;
        // This invalidates the menu whenever the fragment is attached, even without a menu.
        // androidx does so only for an added, shown fragment with a menu.
        if (host != null) host.invalidateOptionsMenu();
    }

    public final boolean isMenuVisible() { return menuVisible; }

    /** Whether this fragment adds items to the host's options menu. */
    protected boolean hasMenuItems() { return mHasMenu && isMenuVisible(); }

    public void onAttach(Context context) {
        Activity activity = host;
        if (activity != null) onAttach(activity);
    }

    public void onAttach(Activity activity) { mCalled = true; }

    public void onCreate(Bundle savedInstanceState) { mCalled = true; }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireActivity()).cloneInContext(requireContext());
    }

    /** The host's layout inflater, before this fragment wraps it. */
    public LayoutInflater getLayoutInflater(Bundle savedFragmentState) { return LayoutInflater.from(requireActivity()); }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }

    public void onViewCreated(View view, Bundle savedInstanceState) { }

    public void onStart() { mCalled = true; }

    /**
     * Here onResume, onPause and onDestroyView leave mCalled unset, while androidx's versions set
     * it to true.
     */
    public void onResume() { }

    public void onPause() { }

    public void onStop() { mCalled = true; }

    public void onDestroyView() { }

    public void onDestroy() { mCalled = true; }

    public void onDetach() { mCalled = true; }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { }

    public boolean onOptionsItemSelected(MenuItem item) { return false; }
}

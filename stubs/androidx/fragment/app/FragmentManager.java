// Stand-in for androidx.fragment.app.FragmentManager (an AAR): adds and removes fragments in
// container views and moves them through their lifecycle with the host's state; keeps a back stack.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    final List<FragmentTransaction> backStack = new ArrayList<>();
    private int hostState;

    public FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.hostState = parent != null ? parent.state : Fragment.INITIALIZING;
    }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) if (added.get(i).containerId == id) return added.get(i);
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) if (tag != null && tag.equals(fragment.tag)) return fragment;
        return null;
    }

    public int getBackStackEntryCount() { return backStack.size(); }

    /** Runs an operation on the main thread after the current one. */
    protected void enqueue(Runnable operation) { new Handler(Looper.getMainLooper()).post(operation); }

    /** An operation on this manager's fragments; the stand-in's generateOps takes no record lists. */
    public interface OpGenerator {
        void generateOps();
    }

    /** Runs the operation after the current one on the main thread. */
    public void enqueueAction(OpGenerator action, boolean allowStateLoss) { enqueue(action::generateOps); }

    /** Pops the back stack; with a null name and id -1, the top entry. */
    public class PopBackStackState implements OpGenerator {
        /**
         * The name, id and flags are ignored, so the top entry is always popped. androidx pops
         * back to the named or numbered entry, and with POP_BACK_STACK_INCLUSIVE it pops that
         * entry too.
         */
        public PopBackStackState(String name, int id, int flags) { }

        @Override
        public void generateOps() { popBackStackImmediate(); }
    }

    /** Undoes the last back-stack transaction; false when there is none. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).reverse();
        return true;
    }

    void add(Fragment fragment) {
        fragment.removing = false;
        if (fragment.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) fragment.lifecycle = new LifecycleRegistry(fragment);
        added.add(fragment);
        moveTo(fragment, hostState);
    }

    void remove(Fragment fragment) {
        fragment.removing = true;
        // A removed fragment always goes down to INITIALIZING, so its onDestroy runs and its view
        // models clear even when the removal is on the back stack. androidx keeps such a fragment
        // CREATED, with only its view destroyed.
        moveTo(fragment, Fragment.INITIALIZING);
        added.remove(fragment);
    }

    /** Moves every fragment to the host's new state. */
    public void dispatchState(int state) {
        hostState = state;
        for (Fragment fragment : new ArrayList<>(added)) moveTo(fragment, state);
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.onAttach((android.content.Context) host);
                    break;
                case Fragment.ATTACHED:
                    // Saved state is always null here, since nothing is saved or restored.
                    // androidx hands a recreated fragment its saved state.
                    f.onCreate(null);
                    f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = f.containerId == 0 ? null : findContainer(f.containerId);
                    f.view = f.onCreateView(f.onGetLayoutInflater(null), container, null);
                    if (f.view != null) {
                        f.viewLifecycle = Fragment.newViewLifecycle();
                        if (container != null) container.addView(f.view);
                        f.onViewCreated(f.view, null);
                        f.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    }
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    if (f.viewLifecycle != null) f.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                default:
                    f.onResume();
                    f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    if (f.viewLifecycle != null) f.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            f.state++;
            if (f.childManager != null) f.childManager.dispatchState(f.state);
        }
        while (f.state > target) {
            if (f.childManager != null) f.childManager.dispatchState(f.state - 1);
            switch (f.state) {
                case Fragment.RESUMED:
                    if (f.viewLifecycle != null) f.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    if (f.viewLifecycle != null) f.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    if (f.viewLifecycle != null) f.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
                    f.view = null;
                    f.viewLifecycle = null;
                    break;
                case Fragment.CREATED:
                    f.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    f.onDestroy();
                    // The store is cleared on every destroy here, including one for a
                    // configuration change. androidx keeps a fragment's view-model store through a
                    // configuration change.
                    f.getViewModelStore().clear();
                    break;
                default:
                    f.onDetach();
                    f.host = null;
            }
            f.state--;
        }
    }

    private ViewGroup findContainer(int id) {
        View root = parent != null ? parent.view : host.getWindow().getDecorView();
        View container = root == null ? null : root.findViewById(id);
        if (!(container instanceof ViewGroup)) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        return (ViewGroup) container;
    }

    /** Lets visible fragments with menus add their items; true when any did. */
    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean shown = false;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.state < Fragment.CREATED) continue;
            if (fragment.hasMenuItems()) {
                fragment.onCreateOptionsMenu(menu, inflater);
                shown = true;
            }
            if (fragment.childManager != null) shown |= fragment.childManager.dispatchCreateOptionsMenu(menu, inflater);
        }
        return shown;
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.state < Fragment.CREATED) continue;
            if (fragment.hasMenuItems() && fragment.onOptionsItemSelected(item)) return true;
            if (fragment.childManager != null && fragment.childManager.dispatchOptionsItemSelected(item)) return true;
        }
        return false;
    }
}

// Stand-in for androidx.fragment.app.FragmentTransaction (an AAR): fragments added together, optionally kept on the
// back stack to be removed again.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragments.add(fragment);
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) { return add(containerId, fragment, null); }

    /**
     * The name is ignored here.
     */
    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public void commit() { manager.enqueue(this::commitNow); }

    /**
     * Unlike AndroidX, whose commitNow throws IllegalStateException after addToBackStack, this
     * accepts the call and records the back stack entry.
     */
    public void commitNow() {
        for (Fragment fragment : fragments) manager.add(fragment);
        if (addToBackStack) manager.backStack.add(this);
    }

    /** Undoes this transaction: removes its fragments, last first. */
    void reverse() {
        for (int i = fragments.size() - 1; i >= 0; i--) manager.remove(fragments.get(i));
    }
}

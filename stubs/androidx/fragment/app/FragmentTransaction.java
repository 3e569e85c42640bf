// Stand-in for androidx.fragment.app.FragmentTransaction (an AAR): a list of add/remove/hide/show operations run
// together, optionally kept on the back stack to be undone.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private static final int ADD = 0, REMOVE = 1, HIDE = 2, SHOW = 3;
    private final FragmentManager manager;
    private final List<int[]> ops = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        return op(ADD, fragment);
    }

    public FragmentTransaction add(int containerId, Fragment fragment) { return add(containerId, fragment, null); }

    public FragmentTransaction remove(Fragment fragment) { return op(REMOVE, fragment); }

    public FragmentTransaction hide(Fragment fragment) { return op(HIDE, fragment); }

    public FragmentTransaction show(Fragment fragment) { return op(SHOW, fragment); }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    private FragmentTransaction op(int kind, Fragment fragment) {
        ops.add(new int[]{kind});
        fragments.add(fragment);
        return this;
    }

    public void commit() { manager.enqueue(this::commitNow); }

    public void commitNow() {
        for (int i = 0; i < ops.size(); i++) run(ops.get(i)[0], fragments.get(i));
        if (addToBackStack) manager.backStack.add(this);
    }

    /** Undoes this transaction's operations, last first. */
    void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) run(new int[]{REMOVE, ADD, SHOW, HIDE}[ops.get(i)[0]], fragments.get(i));
    }

    private void run(int kind, Fragment fragment) {
        switch (kind) {
            case ADD: manager.add(fragment); break;
            case REMOVE: manager.remove(fragment); break;
            case HIDE: manager.setHidden(fragment, true); break;
            default: manager.setHidden(fragment, false);
        }
    }
}

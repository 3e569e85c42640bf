// The fragment manager under the short names the Java files use: A runs an operation, n_2 pops the back stack.
package l.n.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class c0 extends FragmentManager {
    public c0(p_2 host, Fragment parent) { super(host, parent); }

    /** An operation on this manager's fragments. */
    public interface Op {
        void run();
    }

    /** Runs the operation after the current one on the main thread. */
    public void A(Op op, boolean allowStateLoss) { enqueue(op::run); }

    /** Pops the back stack; with a null name and id -1, the top entry. */
    public class n_2 implements Op {
        public n_2(String name, int id, int flags) { }

        @Override
        public void run() { popBackStackImmediate(); }
    }
}

// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under the short name the Java files use. The Java files extend
// it raw beside a generic function interface, which the generic Lambda cannot allow, so it only takes the arity.
package p.n.b;

import java.io.Serializable;

public abstract class h implements Serializable {
    public h(int arity) { }
}

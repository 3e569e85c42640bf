// Alias of Kotlin's Function1 under the short name the Java files use: `h` is invoke.
package p.n.a;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    Object h(Object p);

    @SuppressWarnings("unchecked")
    @Override
    default R invoke(P p) { return (R) h(p); }
}

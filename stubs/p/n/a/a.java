// Alias of Kotlin's Function0 under the short name the Java files use: `b` is invoke.
package p.n.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    Object b();

    @SuppressWarnings("unchecked")
    @Override
    default R invoke() { return (R) b(); }
}

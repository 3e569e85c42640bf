// Small library helpers under the short names the Java files use (Kotlin's appendElement/intercepted/listOf).
package m.c.a.c;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class a {
    private a() { }

    /** appendElement */
    public static void f(StringBuilder builder, Object element, Function1<Object, CharSequence> transform) {
        if (transform != null) builder.append(transform.invoke(element));
        else if (element == null || element instanceof CharSequence) builder.append((CharSequence) element);
        else if (element instanceof Character) builder.append(((Character) element).charValue());
        else builder.append(element);
    }

    /** intercepted */
    public static <T> Continuation<T> S(Continuation<T> continuation) { return IntrinsicsKt.intercepted(continuation); }

    /** listOf(element) */
    public static <T> List<T> e0(T element) { return Collections.singletonList(element); }
}

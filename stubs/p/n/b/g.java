// Alias of Kotlin's null-check intrinsics (kotlin.jvm.internal.Intrinsics) under the short name the Java files use.
package p.n.b;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    private g() { }

    /** areEqual */
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    /** checkExpressionValueIsNotNull */
    public static void b(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** checkNotNull */
    public static void c(Object value) { Intrinsics.checkNotNull(value); }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    /** checkNotNullParameter */
    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    /** throwUninitializedPropertyAccessException */
    public static void k(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}

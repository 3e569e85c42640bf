// Alias of Kotlin's kotlin.jvm.internal.Reflection: `a` gives the KClass of a Java class.
package p.n.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class l_2 {
    private l_2() { }

    public static KClass a(Class cls) { return Reflection.getOrCreateKotlinClass(cls); }
}

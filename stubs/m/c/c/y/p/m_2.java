// Stand-in for Firebase Remote Config's ConfigGetParameterHandler statics (obfuscated m.c.c.y.p.m; an AAR).
package m.c.c.y.p;

import java.util.regex.Pattern;

public final class m_2 {
    /** Values read as true. */
    public static final Pattern e_2 = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** Values read as false. */
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private m_2() { }

    /** The cache's current container, or null. */
    public static m.c.c.y.p.f b(e cache) {
        return cache.container;
    }
}

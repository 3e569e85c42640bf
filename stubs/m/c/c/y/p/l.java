// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (obfuscated; an AAR not on Maven's class path).
package m.c.c.y.p;

public final class l {
    /** The activated config cache. */
    public final e c;
    /** The default config cache. */
    public final e d;

    public l(e activated, e defaults) {
        this.c = activated;
        this.d = defaults;
    }

    /** Tells the listeners for personalised values that key was read from container; this stand-in has none. */
    public void a(String key, f container) { }
}

// Stand-in for Glide's BaseRequestOptions under its obfuscated name (an AAR not on Maven's class path).
package m.b.a.q;

import m.b.a.m.u.k_2;

/** Options base of the request builder; there are no caches, so both options are ignored. */
public class a {
    /** diskCacheStrategy */
    public a d(k_2 strategy) {
        return this;
    }

    /** skipMemoryCache */
    public a m(boolean skip) {
        return this;
    }
}

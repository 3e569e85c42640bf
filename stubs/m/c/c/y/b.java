// Stand-in for Firebase Remote Config's activate step (obfuscated m.c.c.y.b; an AAR not on Maven's class path).
package m.c.c.y;

import m.c.a.b.j.h;

public final class b implements m.c.a.b.j.a<Void, Boolean> {
    private final f config;
    private final h<m.c.c.y.p.f> fetched;
    private final h<m.c.c.y.p.f> activated;

    public b(f config, h<m.c.c.y.p.f> fetched, h<m.c.c.y.p.f> activated) {
        this.config = config;
        this.fetched = fetched;
        this.activated = activated;
    }

    /** Makes the fetched config the activated one; false when there is nothing new to activate. */
    @Override
    public Boolean a(h<Void> both) {
        if (!fetched.n() || fetched.getResult() == null) return false;
        m.c.c.y.p.f container = fetched.getResult();
        if (activated.n() && activated.getResult() == container) return false;
        config.e.container = container;
        return true;
    }
}

// Stand-in for Firebase Remote Config's ConfigContainer (obfuscated m.c.c.y.p.f; an AAR).
package m.c.c.y.p;

import org.json.JSONObject;

public final class f {
    /** The values by key. */
    public final JSONObject b;

    public f(JSONObject b) {
        this.b = b;
    }
}

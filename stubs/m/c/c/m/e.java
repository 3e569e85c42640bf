// Stand-in for Crashlytics' core (obfuscated m.c.c.m.e; an AAR not on Maven's class path); it logs in memory only.
package m.c.c.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class e {
    /** Logged messages, oldest first. */
    public final List<String> logs = Collections.synchronizedList(new ArrayList<>());

    protected e() { }

    /** Logs a message. */
    public void a(String message) {
        logs.add(message);
    }
}

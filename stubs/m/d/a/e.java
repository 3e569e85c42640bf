// Stand-in for the download engine's singleton (OkDownload, obfuscated m.d.a.e; an AAR not on Maven's class path).
package m.d.a;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class e {
    private static e instance;

    /** The dispatcher. */
    public final b a_4 = new b();
    final OkHttpClient client = new OkHttpClient();
    private final Map<String, Integer> ids = new HashMap<>();

    private e() { }

    public static synchronized e a() {
        if (instance == null) instance = new e();
        return instance;
    }

    /** The same URL into the same target always gets the same task id. */
    synchronized int idFor(String url, Uri target) {
        String key = url + " " + target;
        Integer id = ids.get(key);
        if (id == null) {
            id = ids.size() + 1;
            ids.put(key, id);
        }
        return id;
    }

    /**
     * The library gets its Context from a content provider of its own manifest, which this app's manifest lacks;
     * the process's Application stands in for it.
     */
    static Context context() {
        return ActivityThread.currentApplication();
    }
}

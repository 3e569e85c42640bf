// Stand-in for the download engine's singleton (OkDownload; an AAR not on Maven's class path).
package com.liulishuo.okdownload;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class OkDownload {
    private static OkDownload instance;

    public final DownloadDispatcher downloadDispatcher = new DownloadDispatcher();
    final OkHttpClient client = new OkHttpClient();
    private final Map<String, Integer> ids = new HashMap<>();

    private OkDownload() { }

    public static synchronized OkDownload with() {
        // The instance is made without any Context. OkDownload's with() throws when its provider
        // has supplied none, while this stub fails only once a task starts downloading.
        if (instance == null) instance = new OkDownload();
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

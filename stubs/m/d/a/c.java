// Stand-in for the download engine's task (OkDownload's DownloadTask, obfuscated m.d.a.c; an AAR).
package m.d.a;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class c {
    /** The task id. */
    public final int f;
    private final String url;
    private final Uri target;
    private final m.d.a.f speed = new m.d.a.f();
    private volatile g listener;
    private volatile d info;
    private volatile boolean canceled;
    private volatile Call call;

    private c(int id, String url, Uri target) {
        this.f = id;
        this.url = url;
        this.target = target;
    }

    /** A handle that identifies the task with this id, e.g. for the dispatcher's cancel. */
    public static c b(int id) {
        return new c(id, null, null);
    }

    /** Cancels this task (matched by id). */
    public void j() {
        e.a().a_4.a(this);
    }

    /** The info, once the server has answered; null before. */
    public d l() {
        return info;
    }

    /** Downloads the URL into the target; the listener is called on the engine's download thread. */
    public void enqueue(g listener) {
        this.listener = listener;
        e.a().a_4.enqueue(this);
    }

    void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) current.cancel();
    }

    void run() {
        m.d.a.h.f.a cause = m.d.a.h.f.a.COMPLETED;
        Exception realCause = null;
        try {
            download();
        } catch (Exception e) {
            realCause = canceled ? null : e;
        }
        if (canceled) cause = m.d.a.h.f.a.CANCELED;
        else if (realCause != null) cause = m.d.a.h.f.a.ERROR;
        e.a().a_4.finished(this);
        end(cause, realCause);
    }

    private void download() throws IOException {
        listener.taskStart(this);
        listener.connectStart(this, 0, Collections.emptyMap());
        Context context = e.context();
        if (context == null) throw new IllegalStateException("No Application to open " + target);
        call = e.a().client.newCall(new Request.Builder().url(url).build());
        if (canceled) throw new IOException("Canceled");
        try (Response response = call.execute()) {
            listener.connectEnd(this, response.code(), 1, response.headers().toMultimap());
            if (!response.isSuccessful()) throw new IOException("Response code " + response.code());
            ResponseBody body = response.body();
            info = new d(body.contentLength(), displayName(context));
            listener.infoReady(this, info, false, speed);
            if (canceled) throw new IOException("Canceled");
            try (InputStream in = body.byteStream();
                 OutputStream out = context.getContentResolver().openOutputStream(target, "w")) {
                if (out == null) throw new IOException("Cannot write " + target);
                byte[] buffer = new byte[8192];
                long offset = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    offset += n;
                    speed.add(n);
                    listener.progressBlock(this, 0, offset, speed);
                    listener.progress(this, offset, speed);
                    if (canceled) throw new IOException("Canceled");
                }
            }
            listener.blockEnd(this, 0, speed);
        }
    }

    private String displayName(Context context) {
        try (Cursor cursor = context.getContentResolver().query(target,
                new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    void end(m.d.a.h.f.a cause, Exception realCause) {
        try {
            listener.taskEnd(this, cause, realCause, speed);
        } catch (RuntimeException e) {
            Log.e("DownloadEngine", "Task end listener failed", e);
        }
    }

    /** The task builder. */
    public static final class a {
        private final String url;
        private final Uri target;
        /** Settings the app sets; this engine has no use for them. */
        public int h, d;
        public boolean f, c, g;

        public a(String url, Uri target) {
            this.url = url;
            this.target = target;
        }

        public c a() {
            return new c(e.a().idFor(url, target), url, target);
        }
    }
}

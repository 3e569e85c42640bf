// Stand-in for the download engine's task (OkDownload's DownloadTask; an AAR).
package com.liulishuo.okdownload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask {
    public final int id;
    private final String url;
    private final Uri target;
    private final SpeedCalculator speed = new SpeedCalculator();
    private volatile DownloadListener listener;
    private volatile BreakpointInfo info;
    private volatile boolean canceled;
    private volatile Call call;

    private DownloadTask(int id, String url, Uri target) {
        this.id = id;
        this.url = url;
        this.target = target;
    }

    /** A handle that identifies the task with this id, e.g. for the dispatcher's cancel. */
    public static DownloadTask mockTaskForCompare(int id) {
        return new DownloadTask(id, null, null);
    }

    /** Cancels this task (matched by id). */
    public void cancel() {
        OkDownload.with().downloadDispatcher.cancelLocked(this);
    }

    /** The info, once the server has answered; null before. */
    public BreakpointInfo getInfo() {
        return info;
    }

    /** Downloads the URL into the target; the listener is called on the engine's download thread. */
    public void enqueue(DownloadListener listener) {
        this.listener = listener;
        OkDownload.with().downloadDispatcher.enqueue(this);
    }

    /** Stops the running download; used by the dispatcher. */
    public void cancelCall() {
        canceled = true;
        Call current = call;
        if (current != null) current.cancel();
    }

    public void run() {
        EndCause cause = EndCause.COMPLETED;
        Exception realCause = null;
        try {
            download();
        } catch (Exception e) {
            realCause = canceled ? null : e;
        }
        if (canceled) cause = EndCause.CANCELED;
        else if (realCause != null) cause = EndCause.ERROR;
        OkDownload.with().downloadDispatcher.finished(this);
        end(cause, realCause);
    }

    private void download() throws IOException {
        listener.taskStart(this);
        listener.connectStart(this, 0, Collections.emptyMap());
        Context context = OkDownload.context();
        if (context == null) throw new IllegalStateException("No Application to open " + target);
        call = OkDownload.with().client.newCall(new Request.Builder().url(url).build());
        if (canceled) throw new IOException("Canceled");
        try (Response response = call.execute()) {
            listener.connectEnd(this, response.code(), 1, response.headers().toMultimap());
            if (!response.isSuccessful()) throw new IOException("Response code " + response.code());
            ResponseBody body = response.body();
            info = new BreakpointInfo(body.contentLength(), displayName(context));
            // Always false, and the copy always starts at byte zero, because this stub keeps no
            // breakpoint store; OkDownload can resume a partly downloaded task.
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

    public void end(EndCause cause, Exception realCause) {
        try {
            listener.taskEnd(this, cause, realCause, speed);
        } catch (RuntimeException e) {
            Log.e("DownloadEngine", "Task end listener failed", e);
        }
    }

    /** The task builder. */
    public static final class Builder {
        private final String url;
        private final Uri target;
        /** Settings the app sets; this engine has no use for them. */
        public Integer connectionCount;
        public int minIntervalMillisCallbackProcess;
        /**
         * Unlike here, OkDownload honours these: autoCallbackToUIThread, on by default, posts
         * callbacks to the main thread, minIntervalMillisCallbackProcess spaces out progress
         * callbacks, and connectionCount sets how many blocks are fetched at once.
         */
        public boolean passIfAlreadyCompleted, autoCallbackToUIThread;
        public Boolean isFilenameFromResponse;

        public Builder(String url, Uri target) {
            this.url = url;
            this.target = target;
        }

        public DownloadTask build() {
            return new DownloadTask(OkDownload.with().idFor(url, target), url, target);
        }
    }
}

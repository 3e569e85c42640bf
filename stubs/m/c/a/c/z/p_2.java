// Stand-in for Material's SnackbarManager under its obfuscated name (an AAR not on Maven's class path).
package m.c.a.c.z;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps one current and one next record; shows and dismisses synchronously, so call it on the
 * main thread. Timeouts run on the main looper (event 2).
 */
public class p_2 {
    /** Callback of a bar: a() show, b(event) dismiss. */
    public interface b {
        void a();

        void b(int event);
    }

    public static class c {
        private final b callback;
        /** Duration: -2 indefinite, -1 short (1500 ms), 0 long (2750 ms), or milliseconds. */
        public int b;

        public c(int duration, b callback) {
            this.b = duration;
            this.callback = callback;
        }
    }

    private static p_2 instance;

    public final Object a = new Object();
    /** Timeout messages carry their record as obj (and token). */
    public final Handler b = new Handler(Looper.getMainLooper(), msg -> {
        timeout((c) msg.obj);
        return true;
    });
    /** The current (shown) record. */
    public c c;
    /** The next record. */
    public c d;

    public static synchronized p_2 b() {
        if (instance == null) {
            instance = new p_2();
        }
        return instance;
    }

    /** Whether the callback's record is the current one. */
    public boolean c(b callback) {
        return c != null && c.callback == callback;
    }

    /** Whether the callback's record is the next one. */
    public boolean d(b callback) {
        return d != null && d.callback == callback;
    }

    /** Schedules the record's timeout; an indefinite record stays. */
    public void g(c record) {
        if (record.b == -2) {
            return;
        }
        int ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(b.obtainMessage(0, record), ms);
    }

    /** Dismisses the record's bar with the event; if it was current, shows the next one. */
    public boolean a(c record, int event) {
        b.removeCallbacksAndMessages(record);
        boolean wasCurrent = record == c;
        if (wasCurrent) {
            c = null;
        }
        if (record == d) {
            d = null;
        }
        // Cleared first, so a bar shown from a dismiss callback becomes current cleanly.
        record.callback.b(event);
        if (wasCurrent) {
            h();
        }
        return true;
    }

    /** Makes the next record current, shows it and schedules its timeout. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.callback.a();
            g(c);
        }
    }

    private void timeout(c record) {
        synchronized (a) {
            if (record == c || record == d) {
                a(record, 2);
            }
        }
    }
}

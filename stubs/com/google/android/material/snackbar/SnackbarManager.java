// Stand-in for Material's SnackbarManager (an AAR not on Maven's class path).
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps one current and one next record; shows and dismisses synchronously, so call it on the
 * main thread. Timeouts run on the main looper (event 2).
 */
public class SnackbarManager {
    /** Callback of a bar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        /**
         * Holds the callback strongly; Material's record keeps a weak reference and skips a
         * callback that was collected.
         */
        private final Callback callback;
        /** Duration: -2 indefinite, -1 short (1500 ms), 0 long (2750 ms), or milliseconds. */
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    private static SnackbarManager snackbarManager;

    public final Object lock = new Object();
    /** Timeout messages carry their record as obj (and token). */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleTimeout((SnackbarRecord) msg.obj);
        return true;
    });
    /** The shown record. */
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static synchronized SnackbarManager getInstance() {
        if (snackbarManager == null) {
            snackbarManager = new SnackbarManager();
        }
        return snackbarManager;
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    /** Schedules the record's timeout; an indefinite record stays. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int ms = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(handler.obtainMessage(0, record), ms);
    }

    /** Dismisses the record's bar with the event; if it was current, shows the next one. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        handler.removeCallbacksAndMessages(record);
        // Clearing the record and showing the next one here differs from Material, which does both
        // only when the bar reports its dismissal.
        boolean wasCurrent = record == currentSnackbar;
        if (wasCurrent) {
            currentSnackbar = null;
        }
        if (record == nextSnackbar) {
            nextSnackbar = null;
        }
        // Cleared first, so a bar shown from a dismiss callback becomes current cleanly.
        record.callback.dismiss(event);
        if (wasCurrent) {
            showNextSnackbarLocked();
        }
        // Always true here; Material returns false when the callback was collected.
        return true;
    }

    /** Makes the next record current, shows it and schedules its timeout. */
    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
            scheduleTimeoutLocked(currentSnackbar);
        }
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (record == currentSnackbar || record == nextSnackbar) {
                cancelSnackbarLocked(record, 2);
            }
        }
    }
}

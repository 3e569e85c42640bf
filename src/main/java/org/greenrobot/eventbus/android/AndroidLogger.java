/*
 * Sends EventBus log messages to Android's log under the tag EventBus, converting
 * java.util.logging levels into Log priorities through mapLevel. The static block records whether
 * android.util.Log can be loaded, so callers can read ANDROID_LOG_AVAILABLE before choosing this
 * logger.
 */
package org.greenrobot.eventbus.android;

import android.util.Log;

import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

public class AndroidLogger implements Logger {
    public static final boolean ANDROID_LOG_AVAILABLE;

    /**
     * Both log methods use the fixed tag EventBus, whatever is passed here.
     */
    public AndroidLogger(String tag) {
    }

    @Override
    public void log(Level level, String msg) {
        // Level.OFF has intValue Integer.MAX_VALUE, so without this check it would print at
        // priority 6.
        if (level != Level.OFF) {
            Log.println(mapLevel(level), "EventBus", msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level != Level.OFF) {
            String str = "EventBus";
            // The stack trace follows the message on a new line in a single log entry, so the two
            // stay together.
            Log.println(mapLevel(level), str, msg + "\n" + Log.getStackTraceString(th));
        }
    }

    // Maps java.util.logging levels to android.util.Log priorities.
    public final int mapLevel(Level level) {
        // The bounds follow the standard levels. FINEST and FINER map to 2, FINE and CONFIG to 3,
        // INFO to 4, WARNING to 5, and SEVERE and above to 6.
        int value = level.intValue();
        // For example, WARNING has intValue 900: it fails value < 800 and value < 900 but passes
        // value < 1000, giving 5. CONFIG at 700 passes value < 800 but not value < 500, giving 3.
        if (value < 800) {
            if (value < 500) {
                return 2;
            }
            return 3;
        } else if (value < 900) {
            return 4;
        } else {
            if (value < 1000) {
                return 5;
            }
            return 6;
        }
    }

    // Detects whether android.util.Log is on the classpath.
    static {
        boolean z;
        try {
            // Only loads the class. Where the class is absent the lookup throws and the flag stays
            // false.
            Class.forName("android.util.Log");
            z = true;
        } catch (ClassNotFoundException e) {
            z = false;
        }
        ANDROID_LOG_AVAILABLE = z;
    }
}

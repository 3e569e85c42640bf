/*
 * Each round drains the main looper and then checks; the deadline is asserted only after a failed
 * check, polling every 20 ms.
 */
package com.telrania.videodownloader

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the check holds, for work that other threads finish; fails after 10 s. */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

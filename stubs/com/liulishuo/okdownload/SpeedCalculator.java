// Stand-in for the download engine's speed calculator (OkDownload's SpeedCalculator; an AAR).
package com.liulishuo.okdownload;

import java.util.Locale;

public final class SpeedCalculator {
    private final long start = System.nanoTime();
    private long windowStart = start;
    private long windowBytes;
    private long totalBytes;
    /** Bytes per second over the last full second, -1 before the first second has passed. */
    private long lastRate = -1;

    synchronized void add(long bytes) {
        totalBytes += bytes;
        windowBytes += bytes;
        long now = System.nanoTime();
        if (now - windowStart >= 1_000_000_000L) {
            lastRate = windowBytes * 1_000_000_000L / (now - windowStart);
            windowStart = now;
            windowBytes = 0;
        }
    }

    /** The speed as text, e.g. "1.2 MB/s". */
    public synchronized String speed() {
        long rate = lastRate >= 0 ? lastRate
                : totalBytes * 1_000_000_000L / Math.max(System.nanoTime() - start, 1_000_000L);
        double value = rate;
        int unit = -1;
        while (value >= 1000 && unit < 5) {
            value /= 1000;
            unit++;
        }
        return unit < 0 ? rate + " B/s" : String.format(Locale.US, "%.1f %sB/s", value, "kMGTPE".charAt(unit));
    }
}

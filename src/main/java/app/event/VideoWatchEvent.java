/*
 * Immutable event carrying one watch URL, checked for null at construction. Equality and the hash
 * depend only on that URL, so events for the same URL count as the same key in sets and maps.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class VideoWatchEvent {
    public final String watchUrl;

    public VideoWatchEvent(String watchUrl) {
        Intrinsics.checkNotNullParameter(watchUrl, "watchUrl");
        this.watchUrl = watchUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoWatchEvent) {
                VideoWatchEvent videoWatchEvent = (VideoWatchEvent) obj;
                if (Intrinsics.areEqual(this.watchUrl, videoWatchEvent.watchUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String watchUrl = this.watchUrl;
        // The 0 branch is not reached for instances built by the constructor, because it rejects a
        // null watchUrl.
        return watchUrl != null ? watchUrl.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VideoWatchEvent(watchUrl=");
        builder.append(this.watchUrl);
        builder.append(")");
        return builder.toString();
    }
}

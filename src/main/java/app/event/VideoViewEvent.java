/*
 * Immutable event pairing a video id with a watch URL. equals, hashCode and toString all use both
 * fields, in the order id then URL.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewEvent {
    public final String videoId;
    public final String watchUrl;

    public VideoViewEvent(String videoId, String watchUrl) {
        // Both checks run before any assignment, so a null in either argument throws and no
        // instance is created with a null field.
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(watchUrl, "watchUrl");
        this.videoId = videoId;
        this.watchUrl = watchUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoViewEvent) {
                VideoViewEvent videoViewEvent = (VideoViewEvent) obj;
                if (Intrinsics.areEqual(this.videoId, videoViewEvent.videoId) && Intrinsics.areEqual(this.watchUrl, videoViewEvent.watchUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String videoId = this.videoId;
        int watchUrlHash = 0;
        // The hash is combined as 31 * videoId.hashCode() + watchUrl.hashCode(), so swapping the
        // two strings usually changes it. The null branches yield 0, but the constructor's checks
        // mean they are not taken.
        int result = (videoId != null ? videoId.hashCode() : 0) * 31;
        String watchUrl = this.watchUrl;
        if (watchUrl != null) {
            watchUrlHash = watchUrl.hashCode();
        }
        return result + watchUrlHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VideoViewEvent(videoId=");
        builder.append(this.videoId);
        builder.append(", watchUrl=");
        return builder.append(this.watchUrl).append(")").toString();
    }
}

/*
 * Holds a video player screen's FrameLayout and VideoView, both fixed at construction.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.VideoView;

public final class VideoPlayerBinding {
    public final FrameLayout layout;
    public final VideoView videoView;

    public VideoPlayerBinding(FrameLayout layout, VideoView videoView) {
        this.layout = layout;
        this.videoView = videoView;
    }
}

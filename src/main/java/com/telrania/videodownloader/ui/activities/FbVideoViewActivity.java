/*
 * Shows a video view and plays the URL carried by a sticky VideoWatchEvent. Registering in onStart
 * delivers any waiting sticky event immediately.
 */
package com.telrania.videodownloader.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telrania.videodownloader.forfacebook.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.binding.VideoPlayerBinding;
import app.event.VideoWatchEvent;

/**
 * Plays the video of the sticky VideoWatchEvent posted before it opened.
 */
public final class FbVideoViewActivity extends AppCompatActivity {
    public VideoPlayerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attached afterwards by setContentView.
        FrameLayout root = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_video_player, null);
        binding = new VideoPlayerBinding(root, root.findViewById(R.id.videoView));
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop keeps events from reaching a stopped activity.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(sticky = true)
    public void onVideoWatchEvent(VideoWatchEvent event) {
        // The event is removed before playing so a later registration, such as after returning
        // from the background, does not start the same video again.
        EventBus.getDefault().removeStickyEvent(event);
        binding.videoView.setVideoURI(Uri.parse(event.watchUrl));
        binding.videoView.start();
    }
}

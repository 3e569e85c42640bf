/*
 * Hosts DownloadInfoFragment in info_container.
 */
package com.telrania.videodownloader.ui.activities;

import android.os.Bundle;

import com.telrania.videodownloader.forfacebook.R;

import app.browser.ui.DownloadInfoFragment;
import app.ui.InjectableDownloadInfoActivity;

/**
 * Shows the download-info screen, DownloadInfoFragment.
 */
public final class DownloadInfoActivity extends InjectableDownloadInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_info);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy. commitNow makes it present
        // before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.info_container, new DownloadInfoFragment()).commitNow();
        }
    }
}

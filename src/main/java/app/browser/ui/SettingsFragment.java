package app.browser.ui;

import android.os.Bundle;

import com.telrania.videodownloader.forfacebook.R;

public final class SettingsFragment extends ActivityFragment {

    @Override
    public void K0(Bundle savedInstanceState, String rootKey) {
        // The preference content comes from R.xml.pref_root, and rootKey is passed through
        // unchanged.
        M0(R.xml.pref_root, rootKey);
    }
}

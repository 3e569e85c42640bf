/*
 * Shows the preference screen inflated from the pref_root XML resource, starting at the key the
 * framework passes in.
 */
package app.browser.ui;

import android.os.Bundle;

import com.telrania.videodownloader.forfacebook.R;

public final class SettingsFragment extends ActivityFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_root, rootKey);
    }
}

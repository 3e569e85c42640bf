/*
 * Activity that requires mPref to have been injected by the time super.onCreate returns, and then
 * applies the indigo theme.
 */
package app.ui;

import android.os.Bundle;

import com.telrania.videodownloader.forfacebook.R;

import app.extractor.UserPrefs;
import kotlin.jvm.internal.Intrinsics;

public class ThemedActivity extends InjectableActivity {
    public UserPrefs mPref;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // mPref is expected to be filled by injection. If it is still null, this throws an
        // uninitialized-property exception instead of setting the theme.
        if (mPref != null) {
            setTheme(R.style.AppThemeIndigo);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPref");
            throw null;
        }
    }
}

package app.extractor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.UUID;

/**
 * Reads app preferences: the download directory and a unique user id.
 */
public final class UserPrefs {

    //////////////////////////////////////
    // properties

    @NotNull public final FirebaseAnalytics analytics;
    @NotNull public final SharedPreferences prefs;

    //////////////////////////////////////
    // ctors

    public UserPrefs(@NotNull Context context, @NotNull FirebaseAnalytics analytics, @NotNull SharedPreferences prefs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "mContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "mFab");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefs, "mPref");
        this.analytics = analytics;
        this.prefs = prefs;
    }

    //////////////////////////////////////
    // api

    public final String getUniqueUserId() {
        // A stored id is reused, so the same id comes back on every call until the preferences are
        // cleared.
        String fuid = this.prefs.getString("pref_unique_user_id", null);
        if (fuid != null) {
            return fuid;
        }
        // Only reached when no id is stored. The value is a random 36-character UUID string.
        fuid = UUID.randomUUID()
            .toString();

        SharedPreferences.Editor editor = this.prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editor, "editor");

        editor.putString("pref_unique_user_id", fuid);
        // apply writes in the background, so the id is returned without waiting for the write.
        editor.apply();
        // The id and the device info go to analytics only when a new id is created.
        analytics.setUserProperty("fuid", fuid);

        analytics.setUserProperty("dev_info", DownloadStats.deviceModelName());

        return fuid;
    }

    /**
     * Retrieves the current default download directory.
     * @return the configured path, or a fallback directory.
     */
    public final String resolveDownloadDir() {
        // With no saved path, the default is an FDL folder under the external storage root.
        String basePath = prefs.getString("default_home_path", Environment.getExternalStorageDirectory().getAbsolutePath() + "/FDL");
        if (basePath != null) {
            // Content URIs are returned as they are
            if (basePath.startsWith("content://")) {
                return basePath;
            }
            // Use the directory if it exists or can be created
            File baseDir = new File(basePath);
            // If a regular file sits at the path, both checks fail and the fallbacks below are
            // used.
            if ( ( baseDir.exists() && baseDir.isDirectory() )
                    ||
                    (!baseDir.exists() && baseDir.mkdirs()) ) {
                return basePath;
            }
        }

        // Fallback to public downloads dir
        File dlDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Used only if it already exists, because this directory is never created here.
        if (dlDir.exists() && dlDir.isDirectory()) {
            return dlDir.getAbsolutePath();
        }

        // Last resort: external storage root
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}

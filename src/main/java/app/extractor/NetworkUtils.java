/*
 * Keeps the application passed in. Construction fails immediately with a null-parameter exception
 * naming mApp or mPref when either argument is null.
 */
package app.extractor;

import android.app.Application;

public final class NetworkUtils {

    //////////////////////////////////////
    // properties

    public final Application application;

    //////////////////////////////////////
    // ctors

    public NetworkUtils(Application app, UserPrefs prefs) {
        // Both arguments are checked first, and only the application is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "mApp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefs, "mPref");
        this.application = app;
    }
}

package app.extractor;

import android.app.Application;

public final class AppInitializer {

    //////////////////////////////////////
    // properties

    public final Application application;

    //////////////////////////////////////
    // ctors

    public AppInitializer(Application app, UserPrefs prefs) {
        // Both arguments are checked first, and only the application is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(app, "mApp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefs, "mPref");
        this.application = app;
    }
}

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
        p.n.b.g.e(app, "mApp");
        p.n.b.g.e(prefs, "mPref");
        this.application = app;
    }
}

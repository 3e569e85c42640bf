// Stand-in for Hilt's ApplicationContextModule_ProvideApplicationFactory (an AAR): the application of the
// application-context module.
package dagger.hilt.android.internal.modules;

import android.app.Application;

public final class ApplicationContextModule_ProvideApplicationFactory {
    private ApplicationContextModule_ProvideApplicationFactory() { }

    public static Application provideApplication(ApplicationContextModule module) {
        return (Application) module.provideContext().getApplicationContext();
    }
}

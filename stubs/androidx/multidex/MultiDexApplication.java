// Stand-in for androidx.multidex's MultiDexApplication (an AAR).
package androidx.multidex;

import android.app.Application;

/**
 * Empty here; the real class installs MultiDex in attachBaseContext.
 */
public class MultiDexApplication extends Application {
}

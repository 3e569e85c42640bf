// Stand-in for androidx.multidex's MultiDexApplication (an AAR) under the short name the Java files use.
package l.u;

import android.app.Application;

public class b extends Application {
}

// Stand-in for androidx.activity's OnContextAvailableListener (an AAR): `a` runs when the activity's context is ready.
package l.a.f;

import android.content.Context;

public interface b {
    void a(Context context);
}

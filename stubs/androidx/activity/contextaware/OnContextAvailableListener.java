// Stand-in for androidx.activity's OnContextAvailableListener (an AAR): runs when the activity's context is ready.
package androidx.activity.contextaware;

import android.content.Context;

public interface OnContextAvailableListener {
    void onContextAvailable(Context context);
}

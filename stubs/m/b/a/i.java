// Stand-in for Glide's RequestManager under its obfuscated name (an AAR not on Maven's class path).
package m.b.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class i extends RequestManager {
    public i(Context context) {
        super(context);
    }

    /** load(drawable resource id) */
    public h m(int drawableId) {
        return new h(context, drawableId);
    }
}

// Stand-in for Glide's RequestBuilder under its obfuscated name (an AAR not on Maven's class path).
package m.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

public class h extends RequestBuilder {
    public h(Context context, Object model) {
        super(context, model);
    }

    /** into */
    public void w(ImageView view) {
        into(view);
    }
}

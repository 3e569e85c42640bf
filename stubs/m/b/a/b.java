// Stand-in for Glide's entry point under its obfuscated name (an AAR not on Maven's class path).
package m.b.a;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class b extends Glide {
    /** with(Fragment): uses the fragment's context; no lifecycle tracking. */
    public static i e(Fragment fragment) {
        return new i(fragment.getContext());
    }
}

// Stand-in for Glide's DiskCacheStrategy under its obfuscated name (an AAR not on Maven's class path).
package m.b.a.m.u;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class k_2 extends DiskCacheStrategy {
    /** ALL. A separate instance from DiskCacheStrategy.ALL (sharing one would depend on class init order); strategies carry no behaviour here. */
    public static final k_2 a_4 = new k_2();
}

// Stand-in for ViewPager2's CompositeOnPageChangeCallback (an AAR): the list of a pager's page-change callbacks.
package androidx.viewpager2.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list only and dispatches nothing itself.
 */
public final class CompositeOnPageChangeCallback {
    public final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
}

package app.browser.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hilt-backed fragment base whose only change is to reject a null context before the inherited
 * attach runs.
 */
public class BaseFragment extends HiltFragmentBase {
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }
}

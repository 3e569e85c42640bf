package app.browser.ui;

import android.content.Context;

import p.n.b.g;

public class BaseFragment extends HiltFragmentBase {
    @Override
    public void R(Context context) {
        g.e(context, "context");
        super.R(context);
    }
}

package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.extractor.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityFragment extends HiltDialogBase {
    public Activity activity;
    public UserPrefs binding;

    @Override
    public void b0() {
        // Marks the lifecycle call as handled, as the base implementation does.
        this.H = true;
        this.activity = null;
    }

    @Override
    public void R(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.R(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void U(Bundle bundle) {
        super.U(bundle);
    }
}

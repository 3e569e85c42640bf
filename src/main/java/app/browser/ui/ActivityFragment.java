package app.browser.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.extractor.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base preference fragment that holds the hosting Activity only while attached, plus a prefs field
 * for subclasses. onAttach stores the context only when it is an Activity, and onDetach clears it.
 * Outside the attach period, or with a non-Activity context, the activity field is null.
 */
public abstract class ActivityFragment extends HiltPreferenceFragmentBase {
    public Activity activity;
    public UserPrefs prefs;

    @Override
    public void onDetach() {
        // Marks the lifecycle call as handled, as the base implementation does.
        this.mCalled = true;
        // Drops the reference so the detached fragment does not keep its former host Activity
        // reachable.
        this.activity = null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

// Stand-in for Dexter's permission request builder (an AAR not on Maven's class path).
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * check() reports a granted permission at once. Otherwise it asks for it through
 * Activity.requestPermissions (when the context is an Activity) and reports it denied right away;
 * the later result is not followed.
 */
public final class Dexter {
    private final Context context;
    private String permission;
    private PermissionListener listener;

    private Dexter(Context context) {
        this.context = context;
    }

    public static Dexter withContext(Context context) {
        return new Dexter(context);
    }

    public Dexter withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public Dexter withListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        PermissionRequest request = new PermissionRequest(permission);
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionGranted(new PermissionGrantedResponse(request));
            return;
        }
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{permission}, 42); // any request code: the result is not awaited
        }
        listener.onPermissionDenied(new PermissionDeniedResponse(request));
    }
}

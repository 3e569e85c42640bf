// Stand-in for Dexter's PermissionRequest (an AAR not on Maven's class path).
package com.karumi.dexter.listener;

public final class PermissionRequest {
    /**
     * Dropped here; Dexter keeps the name.
     */
    public PermissionRequest(String name) {
    }
}

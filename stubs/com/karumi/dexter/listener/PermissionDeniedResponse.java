// Stand-in for Dexter's PermissionDeniedResponse (an AAR not on Maven's class path).
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {
    /**
     * Dropped here; Dexter keeps the request.
     */
    public PermissionDeniedResponse(PermissionRequest request) {
    }
}

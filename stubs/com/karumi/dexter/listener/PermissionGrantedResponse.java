// Stand-in for Dexter's PermissionGrantedResponse (an AAR not on Maven's class path).
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {
    /**
     * Dropped here; Dexter keeps the request.
     */
    public PermissionGrantedResponse(PermissionRequest request) {
    }
}

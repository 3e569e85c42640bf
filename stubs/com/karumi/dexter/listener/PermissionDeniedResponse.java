// Stand-in for Dexter's PermissionDeniedResponse (an AAR not on Maven's class path).
package com.karumi.dexter.listener;

public final class PermissionDeniedResponse {
    private final PermissionRequest request;

    public PermissionDeniedResponse(PermissionRequest request) {
        this.request = request;
    }

    public String getPermissionName() {
        return request.getName();
    }
}

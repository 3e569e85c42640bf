// Stand-in for Dexter's PermissionGrantedResponse (an AAR not on Maven's class path).
package com.karumi.dexter.listener;

public final class PermissionGrantedResponse {
    private final PermissionRequest request;

    public PermissionGrantedResponse(PermissionRequest request) {
        this.request = request;
    }

    public String getPermissionName() {
        return request.getName();
    }
}

// Stand-in for Dexter's PermissionRequest (an AAR not on Maven's class path).
package com.karumi.dexter.listener;

public final class PermissionRequest {
    private final String name;

    public PermissionRequest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for Dexter's PermissionToken (an AAR not on Maven's class path); the stand-in Dexter never asks for a rationale.
package com.karumi.dexter;

/**
 * Lacks continue/cancel methods.
 */
public interface PermissionToken {
}

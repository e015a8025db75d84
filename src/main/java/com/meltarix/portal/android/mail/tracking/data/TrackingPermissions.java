/*
 * Holds one flag, fixed in the constructor and returned unchanged by isTGPTrackingAllowed for the
 * object's whole life.
 */
package com.meltarix.portal.android.mail.tracking.data;

/** The account's consent to tracking. */
public class TrackingPermissions {
    private final boolean tgpTrackingAllowed;

    public TrackingPermissions(boolean tgpTrackingAllowed) {
        this.tgpTrackingAllowed = tgpTrackingAllowed;
    }

    public boolean isTGPTrackingAllowed() {
        return tgpTrackingAllowed;
    }
}

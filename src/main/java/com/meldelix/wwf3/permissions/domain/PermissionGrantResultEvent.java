/*
 * Carries the result of a runtime permission request over the event bus, tagged with the
 * PERMISSION_GRANT_RESULT type: the permission names asked for and their grant results.
 */
package com.meldelix.wwf3.permissions.domain;

import com.meldelix.words2.base.eventbus.Event;

public class PermissionGrantResultEvent extends Event {
    private final String[] permissions;

    private final int[] grantResults;

    public PermissionGrantResultEvent(final String[] permissions, final int[] grantResults) {
        super(Type.PERMISSION_GRANT_RESULT);

        // The arrays are kept as passed, not copied; a reader matches grantResults[i] to
        // permissions[i].
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    public String[] getPermissions() {
        return this.permissions;
    }

    public int[] getGrantResults() {
        return this.grantResults;
    }
}

/*
 * Immutable description of one permission request handed to RequestPermissionNavigator. It holds
 * the permission name and a weak reference to the listener told of the outcome. It also holds the
 * two taxonomy strings put on every tracking event, whether a pre-prompt may be shown, and the
 * string resource ids for that pre-prompt's title and message. AutoValue supplies the
 * implementation and builder.
 */
package com.meldelix.wwf3.permissions.ui;

import com.google.auto.value.AutoValue;

import java.lang.ref.WeakReference;

@AutoValue
public abstract class PermissionRequestNavigatorData {

    /**
     * Held weakly so a pending request does not keep its listener alive; the navigator checks for
     * null before each call.
     */
    public abstract WeakReference<RequestPermissionNavigator.Listener> listener();

    public abstract String permission();
    public abstract String taxonomyKingdom();
    public abstract String taxonomyPhylum();
    public abstract boolean checkForPrePrompt();
    public abstract int permissionDialogTitle();
    public abstract int permissionDialogMessage();

    public static Builder builder() {
        // checkForPrePrompt starts as true; the remaining properties have no default, and
        // AutoValue's build() fails if any is left unset.
        return new AutoValue_PermissionRequestNavigatorData.Builder()
            .checkForPrePrompt(true);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder checkForPrePrompt(boolean value);
        public abstract Builder permission(String value);
        public abstract Builder listener(WeakReference<RequestPermissionNavigator.Listener> value);
        public abstract Builder taxonomyKingdom(String value);
        public abstract Builder taxonomyPhylum(String value);
        public abstract Builder permissionDialogTitle(int value);
        public abstract Builder permissionDialogMessage(int value);
        public abstract PermissionRequestNavigatorData build();
    }
}

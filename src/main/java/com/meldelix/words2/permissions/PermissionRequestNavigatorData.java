/*
 * Immutable value holding everything RequestPermissionNavigator needs for one permission request:
 * the permission string, a weakly held listener, string resource ids for the rationale dialog, and
 * the two taxonomy strings stamped on every tracking event. Instances come from the
 * AutoValue-generated builder, whose build() throws if any of these non-nullable properties was
 * never set.
 */
package com.meldelix.words2.permissions;

import android.support.annotation.StringRes;

import com.google.auto.value.AutoValue;

import java.lang.ref.WeakReference;

@AutoValue
public abstract class PermissionRequestNavigatorData {
    public static Builder builder() {
        return new AutoValue_PermissionRequestNavigatorData.Builder();
    }

    public abstract String permission();

    /**
     * The WeakReference lets the listener be garbage collected while this data is alive, so
     * whoever reads it must handle get() returning null.
     */
    public abstract WeakReference<RequestPermissionNavigator.Listener> listener();

    /**
     * Both dialog ids are resolved with Activity.getString, so they must be real string resources.
     */
    @StringRes
    public abstract int permissionDialogTitle();

    @StringRes
    public abstract int permissionDialogMessage();

    public abstract String taxonomyKingdom();
    public abstract String taxonomyPhylum();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder permission(String val);

        public abstract Builder listener(WeakReference<RequestPermissionNavigator.Listener> val);

        public abstract Builder permissionDialogTitle(@StringRes int val);
        public abstract Builder permissionDialogMessage(@StringRes int val);

        public abstract Builder taxonomyKingdom(String val);
        public abstract Builder taxonomyPhylum(String val);

        public abstract PermissionRequestNavigatorData build();
    }
}

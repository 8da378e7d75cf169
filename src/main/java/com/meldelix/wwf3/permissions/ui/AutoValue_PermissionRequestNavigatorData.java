/*
 * Carries the settings of one permission request as an immutable value. Instances come only from
 * the nested Builder, because the constructor is private. build() first checks that every property
 * was set, then copies them into final fields, so a built value never changes.
 */
package com.meldelix.wwf3.permissions.ui;

import java.lang.ref.WeakReference;

/**
 * Value and builder of PermissionRequestNavigatorData, in the form AutoValue generates.
 */
final class AutoValue_PermissionRequestNavigatorData extends PermissionRequestNavigatorData {
    /**
     * Held weakly, so this value does not keep the listener alive; once the listener is collected,
     * get() on this reference returns null.
     */
    private final WeakReference<RequestPermissionNavigator.Listener> listener;
    private final String permission;
    private final String taxonomyKingdom;
    private final String taxonomyPhylum;
    /**
     * Primitive fields: the builder's boxed copies are unboxed into them, after build() has
     * checked that none is null.
     */
    private final boolean checkForPrePrompt;
    private final int permissionDialogTitle;
    private final int permissionDialogMessage;

    /**
     * Private, so only Builder.build() calls it, after its checks; no argument is null here.
     */
    private AutoValue_PermissionRequestNavigatorData(WeakReference<RequestPermissionNavigator.Listener> listener,
            String permission, String taxonomyKingdom, String taxonomyPhylum, boolean checkForPrePrompt,
            int permissionDialogTitle, int permissionDialogMessage) {
        this.listener = listener;
        this.permission = permission;
        this.taxonomyKingdom = taxonomyKingdom;
        this.taxonomyPhylum = taxonomyPhylum;
        this.checkForPrePrompt = checkForPrePrompt;
        this.permissionDialogTitle = permissionDialogTitle;
        this.permissionDialogMessage = permissionDialogMessage;
    }

    @Override
    public WeakReference<RequestPermissionNavigator.Listener> listener() {
        return listener;
    }

    @Override
    public String permission() {
        return permission;
    }

    @Override
    public String taxonomyKingdom() {
        return taxonomyKingdom;
    }

    @Override
    public String taxonomyPhylum() {
        return taxonomyPhylum;
    }

    @Override
    public boolean checkForPrePrompt() {
        return checkForPrePrompt;
    }

    @Override
    public int permissionDialogTitle() {
        return permissionDialogTitle;
    }

    @Override
    public int permissionDialogMessage() {
        return permissionDialogMessage;
    }

    @Override
    public String toString() {
        // The listener prints as the WeakReference object itself, not as the listener it points
        // to.
        return "PermissionRequestNavigatorData{listener=" + listener + ", permission=" + permission
                + ", taxonomyKingdom=" + taxonomyKingdom + ", taxonomyPhylum=" + taxonomyPhylum
                + ", checkForPrePrompt=" + checkForPrePrompt + ", permissionDialogTitle=" + permissionDialogTitle
                + ", permissionDialogMessage=" + permissionDialogMessage + "}";
    }

    /**
     * Collects properties one at a time. Setters return this so calls can chain, and a later call
     * to the same setter overwrites the earlier value.
     */
    static final class Builder extends PermissionRequestNavigatorData.Builder {
        private WeakReference<RequestPermissionNavigator.Listener> listener;
        private String permission;
        private String taxonomyKingdom;
        private String taxonomyPhylum;
        /**
         * Boxed types let build() tell an unset flag or resource id apart from false or zero.
         */
        private Boolean checkForPrePrompt;
        private Integer permissionDialogTitle;
        private Integer permissionDialogMessage;

        Builder() {
        }

        @Override
        public PermissionRequestNavigatorData.Builder checkForPrePrompt(boolean value) {
            this.checkForPrePrompt = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData.Builder permission(String value) {
            // Null is rejected at once with the property's name, rather than later in build().
            if (value == null) {
                throw new NullPointerException("Null permission");
            }
            this.permission = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData.Builder listener(WeakReference<RequestPermissionNavigator.Listener> value) {
            if (value == null) {
                throw new NullPointerException("Null listener");
            }
            this.listener = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData.Builder taxonomyKingdom(String value) {
            if (value == null) {
                throw new NullPointerException("Null taxonomyKingdom");
            }
            this.taxonomyKingdom = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData.Builder taxonomyPhylum(String value) {
            if (value == null) {
                throw new NullPointerException("Null taxonomyPhylum");
            }
            this.taxonomyPhylum = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData.Builder permissionDialogTitle(int value) {
            // The int is autoboxed, and zero counts as set.
            this.permissionDialogTitle = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData.Builder permissionDialogMessage(int value) {
            this.permissionDialogMessage = value;
            return this;
        }

        @Override
        public PermissionRequestNavigatorData build() {
            // Each unset property appends a space and its name, and missing stays empty only when
            // all seven were set. For example, with only listener and permission set, the message
            // ends in " taxonomyKingdom taxonomyPhylum checkForPrePrompt permissionDialogTitle
            // permissionDialogMessage".
            String missing = "";
            if (listener == null) missing += " listener";
            if (permission == null) missing += " permission";
            if (taxonomyKingdom == null) missing += " taxonomyKingdom";
            if (taxonomyPhylum == null) missing += " taxonomyPhylum";
            if (checkForPrePrompt == null) missing += " checkForPrePrompt";
            if (permissionDialogTitle == null) missing += " permissionDialogTitle";
            if (permissionDialogMessage == null) missing += " permissionDialogMessage";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Boolean and Integer values unbox here into the constructor's primitives; this
            // cannot throw, because the check above guarantees none is null.
            return new AutoValue_PermissionRequestNavigatorData(listener, permission, taxonomyKingdom, taxonomyPhylum,
                    checkForPrePrompt, permissionDialogTitle, permissionDialogMessage);
        }
    }
}

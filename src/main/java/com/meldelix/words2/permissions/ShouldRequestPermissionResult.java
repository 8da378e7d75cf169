/*
 * Immutable answer to whether a permission should be requested. It carries the permission
 * concerned, the yes/no decision and the count of earlier requests. ShouldRequestPermissionUseCase
 * emits it, and it is built through the AutoValue builder, which requires every property to be
 * set.
 */
package com.meldelix.words2.permissions;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ShouldRequestPermissionResult {
    public static ShouldRequestPermissionResult.Builder builder() {
        return new AutoValue_ShouldRequestPermissionResult.Builder();
    }

    public abstract String permission();

    public abstract boolean shouldRequestPermission();

    public abstract int numberOfPreviousRequests();

    @AutoValue.Builder
    abstract public static class Builder {
        public abstract ShouldRequestPermissionResult.Builder permission(String val);

        public abstract ShouldRequestPermissionResult.Builder shouldRequestPermission(boolean val);

        public abstract ShouldRequestPermissionResult.Builder numberOfPreviousRequests(int val);

        public abstract ShouldRequestPermissionResult build();
    }
}

package com.meldelix.sdk.mobileads.util;

/**
 * Single-instance holder for the app load id. get returns null until a valid value has been set.
 */
public enum ZadeAppLoadId {
    INSTANCE;

    /**
     * Long.MIN_VALUE is the only rejected value. A null id passes validation and is stored.
     */
    private static final Long VERTICA_RESERVED_INT = Long.MIN_VALUE;
    private static final String LOG_TAG = ZadeAppLoadId.class.getSimpleName();

    private Long appLoadId;

    /**
     * @return AppLoadId after it has been guaranteed to be valid.
     */
    public final Long get() {
        return this.appLoadId;
    }

    /**
     * Validates the appLoadId and sets it. Does not do any synchronization or enforces uniqueness. That should be handled by the caller.
     *
     * @param appLoadId AppLoadId to be validated and set.
     * @return The result of the validation which simultaneously sets the said appLoadId if it is valid.
     */
    public final ValidationResult set(final Long appLoadId) {
        final ValidationResult result = ZadeAppLoadId.validate(appLoadId);

        // On an invalid id the previously stored value is kept.
        if (result == ValidationResult.valid) {
            this.appLoadId = appLoadId;
        }

        return result;
    }

    private static ValidationResult validate(final Long appLoadId) {
        final boolean isEquals = VERTICA_RESERVED_INT.equals(appLoadId);

        if (isEquals) {
            final ValidationResult result = ValidationResult.invalid.withAppLoadId(appLoadId);
            AdLog.w(LOG_TAG, result.getMessage());
            return result;
        }

        return ValidationResult.valid.withAppLoadId(appLoadId);
    }

    /**
     * Each constant is one shared instance, so withAppLoadId replaces the id held from any earlier
     * call. getMessage reports the id from the latest call.
     */
    public enum ValidationResult {
        invalid("AppLoadId is invalid, received: [%d]."),
        valid("AppLoadId valid, received: [%d].");

        String message;
        private Long appLoadId;

        private ValidationResult(final String message) {
            this.message = message;
        }

        public final String getMessage() {
            // A null id is formatted by %d as "null".
            return String.format(this.message, this.appLoadId);
        }

        public final ValidationResult withAppLoadId(final Long appLoadId) {
            this.appLoadId = appLoadId;
            return this;
        }
    }
}

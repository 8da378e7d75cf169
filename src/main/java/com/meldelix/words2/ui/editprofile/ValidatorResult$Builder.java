/*
 * Gathers the two flags and the error message through chained setters, each of which returns the
 * same builder, and hands them to the ValidatorResult constructor in build.
 */
package com.meldelix.words2.ui.editprofile;

/**
 * Builds a ValidatorResult; unset flags are false and an unset error is null.
 */
public final class ValidatorResult$Builder {
    private boolean success;
    private boolean updated;
    private String error;

    public ValidatorResult$Builder success(boolean success) {
        this.success = success;
        return this;
    }

    public ValidatorResult$Builder updated(boolean updated) {
        this.updated = updated;
        return this;
    }

    public ValidatorResult$Builder error(String error) {
        this.error = error;
        return this;
    }

    /**
     * Can be called more than once, and each call makes a new result from the current values.
     */
    public ValidatorResult build() {
        return new ValidatorResult(success, updated, error);
    }
}

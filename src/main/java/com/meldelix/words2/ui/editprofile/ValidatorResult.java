package com.meldelix.words2.ui.editprofile;

/**
 * Outcome of checking one profile cell: whether the text passed, whether it equals the stored
 * value, and the message to show when it failed.
 */
public final class ValidatorResult {
    private final boolean success;
    private final boolean updated;
    private final String error;

    ValidatorResult(boolean success, boolean updated, String error) {
        this.success = success;
        this.updated = updated;
        this.error = error;
    }

    public static ValidatorResult$Builder builder() {
        return new ValidatorResult$Builder();
    }

    public boolean success() {
        return success;
    }

    public boolean updated() {
        return updated;
    }

    public String error() {
        return error;
    }
}

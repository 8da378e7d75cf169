/*
 * Holds an app-model error code and an error message as an immutable pair, set once through the
 * public constructor. Either may be null. equals and hashCode compare and hash both through
 * java.util.Objects, so two errors are equal only when both the code and the message match.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.game.ui.*;
import com.meldelix.words2.game.ui.CreateGameError;

/**
 * Value implementation of CreateGameError: holds the properties given at construction.
 */
public final class AutoValue_CreateGameError extends CreateGameError {
    private final AppModelErrorCode appModelErrorCode;
    private final String errorMessage;

    public AutoValue_CreateGameError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        this.appModelErrorCode = appModelErrorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public AppModelErrorCode appModelErrorCode() {
        return appModelErrorCode;
    }

    @Override
    public String errorMessage() {
        return errorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateGameError)) return false;
        CreateGameError that = (CreateGameError) o;
        // Accepts any CreateGameError, read through its accessors, so a different implementation
        // with the same code and message counts as equal.
        return java.util.Objects.equals(appModelErrorCode, that.appModelErrorCode())
                && java.util.Objects.equals(errorMessage, that.errorMessage());
    }

    @Override
    public int hashCode() {
        int h = 1;
        // With both properties null, h becomes 1000003 here, then 1000003 * 1000003 ^ 0 on the
        // next line. That product overflows int and wraps around, which the hash tolerates.
        h = h * 1000003 ^ java.util.Objects.hashCode(appModelErrorCode);
        h = h * 1000003 ^ java.util.Objects.hashCode(errorMessage);
        return h;
    }

    @Override
    public String toString() {
        return "CreateGameError{"
                + "appModelErrorCode=" + appModelErrorCode + ", "
                + "errorMessage=" + errorMessage
                + "}";
    }
}

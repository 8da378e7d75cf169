/*
 * Immutable pair of an error code and its message, built through the generated AutoValue_ subclass
 * and read by CreateGameErrorDialogNavigator.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.AutoValue_CreateGameError;

public abstract class CreateGameError {

    public static CreateGameError create(AppModelErrorCode appModelErrorCode, String errorMessage) {
        return new AutoValue_CreateGameError(appModelErrorCode, errorMessage);
    }

    public abstract AppModelErrorCode appModelErrorCode();
    public abstract String errorMessage();
}

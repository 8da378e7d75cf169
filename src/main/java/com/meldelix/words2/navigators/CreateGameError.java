/*
 * Holds the error code and message from a failed game creation, exactly as given to create.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.AutoValue_CreateGameError;

public abstract class CreateGameError
{
    public abstract AppModelErrorCode appModelErrorCode();

    public abstract String errorMessage();

    /**
     * Returns an anonymous subclass that keeps both arguments as given, null included. It does not
     * override equals, so it keeps Object's identity equality.
     */
    public static CreateGameError create(final AppModelErrorCode code, final String message) {

        return new CreateGameError() {
            public AppModelErrorCode appModelErrorCode() { return code; }
            public String errorMessage() { return message; }
        };
    }
}

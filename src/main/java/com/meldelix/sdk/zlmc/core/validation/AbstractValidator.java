package com.meldelix.sdk.zlmc.core.validation;

/**
 * Checks one text value; after a failed check getMessage tells the user why.
 */
public abstract class AbstractValidator {

    public abstract boolean isValid(String text);

    public abstract String getMessage();
}

package com.meldelix.wwf3.common.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks on what the user types before it is sent.
 */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static boolean isValidEmailAddress(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

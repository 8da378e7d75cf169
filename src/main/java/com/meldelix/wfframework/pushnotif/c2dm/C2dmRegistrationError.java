/*
 * Maps C2DM registration error code strings to a retry policy: a base delay in milliseconds and
 * whether the caller should double it for each consecutive failure. Only SERVICE_NOT_AVAILABLE
 * backs off exponentially, starting from 60000 ms. Every other code waits a fixed 604800000 ms.
 */
package com.meldelix.wfframework.pushnotif.c2dm;

/*
 * Retry policy for each C2DM registration error code.
 */

enum C2dmRegistrationError
{
    SERVICE_NOT_AVAILABLE("SERVICE_NOT_AVAILABLE", true, 60000L),
    ACCOUNT_MISSING("ACCOUNT_MISSING", false, 604800000L),
    AUTHENTICATION_FAILED("AUTHENTICATION_FAILED", false, 604800000L),
    TOO_MANY_REGISTRATIONS("TOO_MANY_REGISTRATIONS", false, 604800000L),
    INVALID_SENDER("INVALID_SENDER", false, 604800000L),
    PHONE_REGISTRATION_ERROR("PHONE_REGISTRATION_ERROR", false, 604800000L);

    private final String mErrorCode;
    private final boolean mUseExponentialBackoff;
    private final long mRetryAfter;

    C2dmRegistrationError(String errorCode, boolean useExpoentialBackoff, long retryAfter)
    {
        mErrorCode = errorCode;
        mUseExponentialBackoff = useExpoentialBackoff;
        mRetryAfter = retryAfter;
    }

    public final String getErrorCode()
    {
        return mErrorCode;
    }

    public final boolean shouldUseExponentialBackoff()
    {
        return mUseExponentialBackoff;
    }

    public final long getRetryAfterTime()
    {
        return mRetryAfter;
    }

    /**
     * Scans the constants and compares each stored code string with the argument. Any unknown
     * code, including a null argument, returns null, which the receiver treats as an unclassified
     * error.
     */
    public static C2dmRegistrationError getRegistrationError(String errorCode)
    {
        for (C2dmRegistrationError err : C2dmRegistrationError.values())
        {
            if (err.getErrorCode().equals(errorCode)) {
                return err;
            }
        }
        return null;
    }
}

package com.meldelix.words2.pushnotification.domain;

/**
 * Retry policy for each C2DM registration error code: only SERVICE_NOT_AVAILABLE backs off,
 * starting from one minute; every other code waits a week.
 */
enum C2dmReceiver$RegistrationError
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

  C2dmReceiver$RegistrationError(String errorCode, boolean useExponentialBackoff, long retryAfter)
  {
    mErrorCode = errorCode;
    mUseExponentialBackoff = useExponentialBackoff;
    mRetryAfter = retryAfter;
  }

  public final boolean shouldUseExponentialBackoff()
  {
    return mUseExponentialBackoff;
  }

  public final long getRetryAfterTime()
  {
    return mRetryAfter;
  }

  /** Null for an unknown or null code. */
  public static C2dmReceiver$RegistrationError getRegistrationError(String errorCode)
  {
    for (C2dmReceiver$RegistrationError err : values())
    {
      if (err.mErrorCode.equals(errorCode)) {
        return err;
      }
    }
    return null;
  }
}

/*
 * Holds the immutable outcome of the initializer: either a success that carries the slot name with
 * a null error, or an error that carries a message with a null slot name.
 */
package com.meldelix.sdk.mobileads;

public class MeldelixDFPCustomEventInitializerResult
{
    private final String mAdSlotName;
    private final String mErrorMessage;
    private final boolean mSuccess;

    /**
     * Private, so instances come only from success or error, which keeps the flag and the two
     * fields consistent.
     */
    private MeldelixDFPCustomEventInitializerResult(String adSlotName, String errorMessage, boolean success)
    {
        mAdSlotName = adSlotName;
        mErrorMessage = errorMessage;
        mSuccess = success;
    }

    static MeldelixDFPCustomEventInitializerResult success(String adSlotName)
    {
        return new MeldelixDFPCustomEventInitializerResult(adSlotName, null, true);
    }

    /**
     * The slot name stays null here, so a caller that logs getAdSlotName on failure prints "null".
     */
    static MeldelixDFPCustomEventInitializerResult error(String errorMessage)
    {
        return new MeldelixDFPCustomEventInitializerResult(null, errorMessage, false);
    }

    boolean isSuccess()
    {
        return mSuccess;
    }

    String getAdSlotName()
    {
        return mAdSlotName;
    }

    String getErrorMessage()
    {
        return mErrorMessage;
    }
}

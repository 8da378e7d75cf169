package com.meldelix.wfframework.appmodel;

/**
 * Result of an app model call: exactly one of the two methods is called.
 */
public interface AppModelCallback<T> extends com.meldelix.words2.base.appmodel.AppModelCallback<T> {
    void onComplete(T result);

    void onError(AppModelErrorCode errorCode, String errorMessage);

    /**
     * Where the words2 callback type is wanted, its error code is passed on under the same name,
     * or as UnexpectedFailure when this enum has no code of that name.
     */
    @Override
    default void onError(com.meldelix.words2.base.appmodel.AppModelErrorCode errorCode, String errorMessage) {
        AppModelErrorCode code = AppModelErrorCode.UnexpectedFailure;
        for (AppModelErrorCode candidate : AppModelErrorCode.values()) {
            if (errorCode != null && candidate.name().equals(errorCode.name())) {
                code = candidate;
            }
        }
        onError(code, errorMessage);
    }
}

package com.meldelix.words2.base.appmodel;

/**
 * Result of an app-model call: exactly one of the two methods is called.
 */
public interface AppModelCallback<T>
{
  void onComplete(T result);

  void onError(AppModelErrorCode errorCode, String errorMessage);
}

package com.meldelix.words2.base.appmodel;

/**
 * An AppModelCallback whose methods do nothing until overridden.
 */
public abstract class SimpleAppModelCallback<T> implements AppModelCallback<T>
{
  @Override
  public void onComplete(T result)
  {
  }

  @Override
  public void onError(AppModelErrorCode errorCode, String errorMessage)
  {
  }
}

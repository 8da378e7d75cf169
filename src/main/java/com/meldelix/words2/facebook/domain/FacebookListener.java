package com.meldelix.words2.facebook.domain;

/**
 * Told whether a Facebook request succeeded.
 */
public interface FacebookListener
{
  void onSuccess();

  void onFailure();
}

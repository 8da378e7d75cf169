package com.meldelix.words2.facebook.domain;

/**
 * Told whether the user granted a Facebook permission.
 */
public interface FacebookPermissionListener
{
  void onPermissionGranted();

  void onPermissionRefused();

  void onError(String errorMessage);
}

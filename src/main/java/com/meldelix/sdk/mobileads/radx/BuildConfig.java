package com.meldelix.sdk.mobileads.radx;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.meldelix.sdk.mobileads.radx";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.meldelix.sdk.mobileads.radx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "everythingBin";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}

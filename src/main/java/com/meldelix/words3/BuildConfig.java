package com.meldelix.words3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meldelix.words3";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 310002;
  public static final String VERSION_NAME = "31.00.02";
}

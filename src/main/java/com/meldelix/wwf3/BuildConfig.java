package com.meldelix.wwf3;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.meldelix.words3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "words3";
  public static final int VERSION_CODE = 17311;
  public static final String VERSION_NAME = "17.311";
  // Field from build type: release
  public static final String GAME_NAME = "WordsWithFriends3";
  // Field from product flavor: words3
  public static final int MELDELIX_APP_ID = 5002535;
  public static final int MELDELIX_APP_ID_EOS = 5003741;
  // Field from product flavor: words3
  public static final String HELPSHIFT_API_KEY = "YOUR_HELPSHIFT_API_KEY";
  // Field from product flavor: words3
  public static final String HELPSHIFT_APP_ID = "YOUR_HELPSHIFT_APP_ID";
  // Field from product flavor: words3
  public static final String HELPSHIFT_APP_NAME = "words_with_friends3";
  // Field from product flavor: words3
  public static final String ISADQUALITY_APP_KEY = "YOUR_ISADQUALITY_APP_KEY";
}

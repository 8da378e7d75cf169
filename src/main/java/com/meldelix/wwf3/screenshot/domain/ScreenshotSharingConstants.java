/*
 * Shared string keys for screenshot sharing: the preference file and cooldown key, package names
 * of sharing target apps, the mail substring, MIME types for image and email intents, and the
 * BRANCH_ link feature, channel and fallback-URL key.
 */
package com.meldelix.wwf3.screenshot.domain;

public interface ScreenshotSharingConstants {
  String COOLDOWN_PREFS_KEY = "ScreenshotSharingCooldown";
  String PREFERENCES_NAME = "ScreenshotSharingPreferences";

  String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
  String MESSENGER_PACKAGE_NAME = "com.facebook.orca";
  String HANGOUTS_PACKAGE_NAME = "com.google.android.talk";
  String TWITTER_PACKAGE_NAME = "com.twitter.android";
  String INSTAGRAM_PACKAGE_NAME = "com.instagram.android";
  String GMAIL_PACKAGE_NAME = "com.google.android.gm";
  String MAIL_SUBSTRING = "mail";

  String IMAGE_MIME_TYPE = "image/*";
  String EMAIL_MIME_TYPE = "message/rfc822";

  String BRANCH_FEATURE = "screenshot_sharing";
  String BRANCH_CHANNEL = "android";
  String BRANCH_FALLBACK_URL_KEY = "$fallback_url";
}

/*
 * Declares the app's settings store on top of the toybox ConfigManager. Each typed getter takes
 * the value to return when the key is absent, each has a setter for the same key, and the
 * encrypted pairs mirror the plain ones type for type.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;

/**
 * The app's stored settings: plain and encrypted values by key, and the installed build's version.
 */
public interface ConfigManager extends com.meldelix.toybox.config.ConfigManager
{
  /**
   * Version name, version code and software name describe the installed build rather than a stored
   * key.
   */
  String getSoftwareVersion();

  int getSoftwareCode();

  String getSoftwareName();

  int getInt(String key, int defaultValue);

  long getLong(String key, long defaultValue);

  String getString(String key, String defaultValue);

  boolean getBoolean(String key, boolean defaultValue);

  float getFloat(String key, float defaultValue);

  void setInt(String key, int value);

  void setLong(String key, long value);

  void setString(String key, String value);

  void setBoolean(String key, boolean value);

  void setFloat(String key, float value);

  /**
   * This pair also takes a Context and an app name besides the key; which store they reach is left
   * to the implementation.
   */
  String getString(Context context, String appName, String key, String defaultValue);

  void setString(Context context, String appName, String key, String value);

  void setEncryptedString(String key, String data);

  void setEncryptedInt(String key, int data);

  void setEncryptedLong(String key, long data);

  void setEncryptedFloat(String key, float data);

  void setEncryptedBoolean(String key, boolean data);

  String getEncryptedString(String key, String defaultValue);

  int getEncryptedInt(String key, int defaultValue);

  long getEncryptedLong(String key, long defaultValue);

  float getEncryptedFloat(String key, float defaultValue);

  boolean getEncryptedBoolean(String key, boolean defaultValue);

  void delete(String key);
}

package com.meldelix.toybox.config;

/**
 * The app's persistent settings: typed values under string keys, plus the installed software's
 * name, version and version code.
 */
public interface ConfigManager {
    String getSoftwareVersion();

    int getSoftwareCode();

    String getSoftwareName();

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    void setInt(String key, int value);

    void setLong(String key, long value);

    void setString(String key, String value);

    void setBoolean(String key, boolean value);

    void delete(String key);
}

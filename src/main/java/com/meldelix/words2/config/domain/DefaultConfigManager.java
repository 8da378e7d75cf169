/*
 * Stores app settings in the private SharedPreferences file "ZMConfigs" and records the package's
 * version name and version code along with the injected name. Plain typed getters and setters go
 * straight to that file, and the constructor must have completed, as checkInitialized checks.
 * Encrypted setters turn a value into text, encrypt it with AES/CBC using an IV built from the
 * key, Base64-encode it and store it through setString. Encrypted getters reverse this through
 * getString and keep plaintexts in encryptedCache, so repeat reads skip decryption. The typed
 * encrypted getters parse the text that getEncryptedString returns.
 */
package com.meldelix.words2.config.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.utils.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class DefaultConfigManager implements ConfigManager {
  private static String LOG_TAG;

  /**
   * Set to true as the last step of the constructor, even when the package lookup failed;
   * checkInitialized reads it.
   */
  private boolean initialized = false;
  private SharedPreferences preferences = null;

  private String softwareVersion;
  private int softwareCode;
  private String softwareName = "Not Set";

  /**
   * Plaintext per key, filled by encrypted sets and gets. ConcurrentHashMap rejects null values,
   * which is why each put of a default is guarded by a null check.
   */
  private ConcurrentMap<String, String> encryptedCache = new ConcurrentHashMap<String, String>();

  /**
   * Static, so one key serves every instance and both the encrypt and decrypt paths; it is set by
   * initStaticFields during class initialisation.
   */
  private static SecretKey AES_KEY;

  // The static fields are always set; start time is measured only when the instrumented SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/config/domain/DefaultConfigManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/config/domain/DefaultConfigManager;-><clinit>()V");
      initStaticFields();
      instance.stopMeasure("Lcom/meldelix/words2/config/domain/DefaultConfigManager;-><clinit>()V");
    } else {
      initStaticFields();
    }
  }

  /**
   * Sets LOG_TAG and AES_KEY whether or not the com.adjust check in the static block passes.
   */
  static void initStaticFields() {
    // Class initialisation completes before any constructor runs, so LOG_TAG is ready for the
    // error log in the constructor.
    LOG_TAG = DefaultConfigManager.class.getSimpleName();
    // Placeholder key bytes; replace with the real 32-byte AES key.
    AES_KEY = new SecretKeySpec(new byte[32], "AES");
  }

  @Inject
  public DefaultConfigManager(@Named("application_context") Context context,
                              @Named("game_name") String softwareName) {
    if (softwareName == null) {
      throw new IllegalArgumentException("softwareName must not be null!");
    }
    // The single-key getters and setters and delete all use this one private file; the overloads
    // taking a Context and appName open other files.
    preferences = context.getSharedPreferences("ZMConfigs", Context.MODE_PRIVATE);

    // Determine the version from the manifest
    try {
      // Flag 0 asks for no extra package data; only versionName and versionCode are read.
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      softwareVersion = info.versionName;
      softwareCode = info.versionCode;
      // This is assigned only after getPackageInfo succeeds; on NameNotFoundException softwareName
      // keeps "Not Set", softwareVersion stays null and softwareCode stays 0.
      this.softwareName = softwareName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(LOG_TAG, "Could not determine software code/version", e);
    }

    // Reached even after the lookup error, so the preference methods still work with the default
    // name and an unset version.
    initialized = true;
  }


  @Override
  public final String getSoftwareVersion() {
    return softwareVersion;
  }

  @Override
  public final int getSoftwareCode() {
    return softwareCode;
  }

  @Override
  public final String getSoftwareName() {
    return softwareName;
  }

  @Override
  public final int getInt(final String key, final int defaultValue) {
    checkInitialized();
    // SharedPreferences getters return the default when the key is absent and throw
    // ClassCastException when the key holds a value of another type.
    return preferences.getInt(key, defaultValue);
  }

  @Override
  public final long getLong(final String key, final long defaultValue) {
    checkInitialized();
    return preferences.getLong(key, defaultValue);
  }

  @Override
  public final String getString(final String key, final String defaultValue) {
    checkInitialized();
    return preferences.getString(key, defaultValue);
  }

  @Override
  public final boolean getBoolean(final String key, final boolean defaultValue) {
    checkInitialized();
    return preferences.getBoolean(key, defaultValue);
  }

  @Override
  public final float getFloat(final String key, final float defaultValue) {
    checkInitialized();
    return preferences.getFloat(key, defaultValue);
  }

  @Override
  public final void setInt(final String key, final int value) {
    checkInitialized();
    // apply updates the in-memory values at once and writes to disk in the background, so a
    // following get on this object sees the new value.
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  @Override
  public final void setLong(final String key, final long value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  @Override
  public final void setString(final String key, final String value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  @Override
  public final void setBoolean(final String key, final boolean value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  @Override
  public final void setFloat(final String key, final float value) {
    checkInitialized();
    SharedPreferences.Editor editor = preferences.edit();
    editor.putFloat(key, value);
    editor.apply();
  }

  @Override
  public final String getString(Context context, String appName, String key, String defaultValue) {
    // This is only the ordering guard; the file read here is opened from the passed context, not
    // from preferences.
    checkInitialized();
    SharedPreferences prefs = context.getSharedPreferences(appName,
        Context.MODE_PRIVATE);
    return prefs.getString(key, defaultValue);
  }

  /**
   * Sets a string value in the named shared preferences file.
   *
   * @param appName The name of the shared preferences file.
   * @param key   The name of the preference to modify.
   * @param value The new value for the preference.
   */
  @Override
  public final void setString(Context context, String appName, String key, String value) {
    checkInitialized();

    SharedPreferences.Editor editor = context.getSharedPreferences(appName,
        Context.MODE_PRIVATE).edit();
    editor.putString(key, value);
    editor.apply();
  }

  private void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Configuration Manager not yet initialized");
    }
  }

  /**
   * Builds the 16-byte CBC IV from the key text by repeating it and keeping the first 16 bytes of
   * its default-charset encoding. For example, "score" grows to "scorescorescorescore" and is cut
   * to "scorescorescores". Equal keys give equal IVs, so decryption can rebuild the IV from the
   * key alone.
   */
  private static byte[] toIvBytes(String iv) {
    StringBuilder iv16 = new StringBuilder(iv);
    while (iv16.length() < 16) {
      iv16.append(iv);
    }

    byte[] bytes = iv16.toString().getBytes();
    byte[] truncated = new byte[16];

    for (int i = 0; i < 16; i += 1) {
      truncated[i] = bytes[i];
    }

    return truncated;
  }

  /**
   * Encrypts the plaintext's default-charset bytes, stores the Base64 text under the same key
   * through setString, then caches the plaintext. Any listed exception, including an
   * IllegalStateException from checkInitialized inside setString, skips the cache update, so any
   * older cached plaintext stays as it was.
   */
  @Override
  public final void setEncryptedString(String key, String data) {
    byte[] iv = toIvBytes(key);
    try {
      IvParameterSpec ips = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

      cipher.init(Cipher.ENCRYPT_MODE, AES_KEY, ips);
      setString(key, Base64.encodeBytes(cipher.doFinal(data.getBytes())));

      encryptedCache.put(key, data);
    } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException |
          BadPaddingException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException e) {
      // Encryption failures leave the value unset.
    }
  }

  @Override
  public final void setEncryptedInt(String key, int data) {
    // String.valueOf gives text such as "42" or "true", which the matching getEncrypted method
    // parses back.
    setEncryptedString(key, String.valueOf(data));
  }

  @Override
  public final void setEncryptedLong(String key, long data) {
    setEncryptedString(key, String.valueOf(data));
  }

  @Override
  public final void setEncryptedFloat(String key, float data) {
    setEncryptedString(key, String.valueOf(data));
  }

  @Override
  public final void setEncryptedBoolean(String key, boolean data) {
    setEncryptedString(key, String.valueOf(data));
  }

  /**
   * Returns the cached plaintext if there is one; otherwise it decrypts the stored Base64 text
   * with the key-derived IV. On a missing value or any listed failure it returns defaultValue and
   * caches it when it is non-null. Because the default is cached, the first default wins:
   * getEncryptedInt("k", 5) on a missing key caches "5", so a later getEncryptedInt("k", 7)
   * returns 5.
   */
  @Override
  public final String getEncryptedString(String key, String defaultValue) {
    // A cached plaintext is returned without reading ZMConfigs. Entries stay in memory until
    // overwritten by another set or get, or removed by delete.
    String cached = encryptedCache.get(key);
    if (cached != null) {
      return cached;
    }

    byte[] iv = toIvBytes(key);
    try {
      IvParameterSpec ips = new IvParameterSpec(iv);
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      // The cipher is set up before the stored text is read, so a setup failure returns the
      // default even when a value is stored.
      cipher.init(Cipher.DECRYPT_MODE, AES_KEY, ips);

      String text = getString(key, null);
      if (text == null) {
        // A null default is returned without being cached, so the next call repeats the lookup.
        if (defaultValue != null) {
          encryptedCache.put(key, defaultValue);
        }
        return defaultValue;
      }

      try {
        // A BadPaddingException from wrong or corrupted ciphertext is caught by the outer catch,
        // not by this inner one; both catches end at the default fallback below.
        byte[] plain = cipher.doFinal(Base64.decode(text));
        String asString = new String(plain);
        encryptedCache.put(key, asString);
        return asString;
      } catch (IllegalArgumentException | IOException e) {
        // Falls back to the default value below.
      }
    } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalStateException | BadPaddingException |
        IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException e) {
      // Falls back to the default value below.
    }

    // Caching the default means a value that failed to decrypt keeps returning this default, with
    // no new decryption, until a set or delete replaces the entry.
    if (defaultValue != null) {
      encryptedCache.put(key, defaultValue);
    }
    return defaultValue;
  }

  /**
   * The default goes in as text, so a missing key parses back to it. Stored plaintext that is not
   * an int, such as "3.5" written by setEncryptedFloat, makes parsing fail and gives 0, not the
   * default.
   */
  @Override
  public final int getEncryptedInt(String key, int defaultValue) {
    try {
      return Integer.valueOf(getEncryptedString(key, Integer.toString(defaultValue)));
    } catch (NumberFormatException ignored) {
      return 0;
    }
  }

  @Override
  public final long getEncryptedLong(String key, long defaultValue) {
    try {
      return Long.valueOf(getEncryptedString(key, Long.toString(defaultValue)));
    } catch (NumberFormatException ignored) {
      return 0L;
    }
  }

  /**
   * Float.toString(1.5f) is "1.5", which parses back to the same value; text that cannot be parsed
   * gives 0.0f.
   */
  @Override
  public final float getEncryptedFloat(String key, float defaultValue) {
    try {
      return Float.parseFloat(getEncryptedString(key, Float.toString(defaultValue)));
    } catch (NumberFormatException ignored) {
      return 0.0f;
    }
  }

  /**
   * parseBoolean yields true only for "true" in any letter case, so any other decrypted text, a
   * number included, reads as false.
   */
  @Override
  public final boolean getEncryptedBoolean(String key, boolean defaultValue) {
    return Boolean.parseBoolean(getEncryptedString(key, Boolean.valueOf(defaultValue).toString()));
  }

  /**
   * Only the "ZMConfigs" file is changed; after this, the next encrypted read finds no stored text
   * and returns its default, caching it when it is non-null.
   */
  @Override
  public final void delete(String key) {
    checkInitialized();
    // Removes the stored preference and any plaintext cached for it in encryptedCache.
    encryptedCache.remove(key);
    preferences.edit().remove(key).apply();
  }
}

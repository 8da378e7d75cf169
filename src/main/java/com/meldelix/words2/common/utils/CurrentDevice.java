package com.meldelix.words2.common.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.BaseApplication;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.common.utils.PermissionsUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Generic utilities relating to the device hardware and OS.
 */

public class CurrentDevice {
  private static Pattern invalidModelCharPattern = null;
  private static int majorVersion;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/utils/CurrentDevice;-><clinit>()V");
    // The static state is initialized whether or not the instrumented SDK is enabled; only its timing depends on it
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/utils/CurrentDevice;-><clinit>()V");
      // Characters outside this class are removed. Inside it, ")-_" is a range from ')' through
      // '_', so characters such as ',', ':', '@' and '[' are kept as well. A space is removed.
      invalidModelCharPattern = Pattern.compile("[^A-Za-z0-9./;()-_]");
      // 0 means the major version has not been computed yet.
      majorVersion = 0;
      instance.stopMeasure("Lcom/meldelix/words2/common/utils/CurrentDevice;-><clinit>()V");
    } else {
      invalidModelCharPattern = Pattern.compile("[^A-Za-z0-9./;()-_]");
    }
  }

  public static String getDeviceIdCompat(Context context) {
    return getAndroidId(context);
  }

  /**
   * Returns the 'android_id' setting, falling back to the telephony device id when it is empty
   * and READ_PHONE_STATE is granted, or "unknown" when neither is available.
   */
  @Deprecated
  public static String getAndroidId(Context context) {

    String android = Settings.Secure.getString(context.getContentResolver(), "android_id");

    if (TextUtils.isEmpty(android)
        && PermissionsUtils.hasPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)
        ) {
      TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      android = manager == null ? null : manager.getDeviceId();
    }
    return TextUtils.isEmpty(android) ? "unknown" : android;
  }

  public static String getOSVersion() {
    return Build.VERSION.RELEASE;
  }

  /**
   * Parses the leading number of the release string: "8.1.0" gives 8 and "11" gives 11. A failure
   * is logged and cached as -1, so it is not retried. Calls are not synchronized, so concurrent
   * first calls may each parse the string, and they store the same result.
   */
  public static int getOSMajorVersionInt() {
    // lazy init before first use
    if (majorVersion == 0) {
      String v = "";
      try {
        v = getOSVersion();
        String[] parts = v.split("\\.");
        majorVersion = Integer.parseInt(parts[0]);
      } catch (Exception e) {
        W2ComponentProvider.get().provideExceptionLogger().caughtException(new RuntimeException("can't determine major version: " + v));
        majorVersion = -1;
      }
    }
    return majorVersion;
  }

  public static String getModel() {
    // strip characters outside the allowed set from the OS model string
    String rawModel = Build.MODEL;
    if (rawModel == null) {
      rawModel = "unknown";
    }
    // Example: "Pixel 3a" becomes "Pixel3a".
    return invalidModelCharPattern.matcher(rawModel).replaceAll("");
  }

  public static String getManufacturer() {
    return Build.MANUFACTURER;
  }

  public static String getDeviceBrand() {
    return Build.BRAND;
  }

  public static String getManufacturerAndModel() {
    // The model is not filtered here, unlike in getModel: "Google" and "Pixel 3a" give
    // "google_pixel 3a". Locale.ENGLISH keeps the lowercasing the same whatever the device locale
    // is.
    return (Build.MANUFACTURER + "_" + Build.MODEL).toLowerCase(Locale.ENGLISH);
  }

  public static String getOperatingSystem() {
    return "Android";
  }

  public static String getInternalDeviceName() {
    return Build.DEVICE;
  }

  public static boolean hasActiveNetwork(Context context) {
    // requires android.permission.ACCESS_NETWORK_STATE

    ConnectivityManager cMgr = (ConnectivityManager) context.getSystemService(
        Context.CONNECTIVITY_SERVICE);
    // A null result means there is no default network.
    NetworkInfo activeNetwork = AdjustNetworkBridge.connectivityManagerGetActiveNetworkInfo(cMgr);
    return activeNetwork != null;
  }

  /**
   * Deletes a cache file from both the primary and the internal cache location.
   * @param context
   * @param fileName
   * @return true if every existing copy was deleted
   * @throws IOException
   */
  public static boolean deleteCacheData(Context context, String fileName) throws IOException {

    boolean success;

    // Primary Cache Location
    File file = getCacheFile(context, fileName);
    // A missing file counts as deleted.
    if (AdjustFilesBridge.fileExists(file)) {
      success = AdjustFilesBridge.fileDelete(file);
    } else {
      success = true;
    }

    // Internal Cache Location
    file = resolveCacheFile(context, fileName, true);
    if (AdjustFilesBridge.fileExists(file)) {
      // If the first delete failed, this file is not deleted at all. When external storage is
      // unmounted, both locations resolve to the same path, so this copy is already gone.
      success = success && AdjustFilesBridge.fileDelete(file);
    }

    return success;

  }

  public static File getCacheFile(Context context, String fileName) {
    return resolveCacheFile(context, fileName, false);
  }

  /**
   * Returns the file with the given name in the cache directory.
   * @param context
   * @param fileName
   * @param forceInternalStorage skip external storage even if it is mounted
   * @return
   */
  private static File resolveCacheFile(Context context, String fileName, boolean forceInternalStorage) {
    String cacheDir = resolveCacheDirectory(context, forceInternalStorage);
    return new File(cacheDir, fileName);
  }

  /**
   * Prefers the external files directory when storage is mounted and internal storage is not forced,
   * otherwise uses the internal files directory.
   */
  private static String resolveCacheDirectory(Context c, boolean forceInternalStorage) {
    String cacheDir = null;
    // Only MEDIA_MOUNTED counts; a read-only mount falls back to internal storage.
    boolean canWriteToExternal = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

    //initially use the high-capacity cache directory here
    if (canWriteToExternal && !forceInternalStorage) {
      // getExternalFilesDir can return null while storage is unavailable, so the path is then
      // built by hand. That path ends in a separator, and new File(dir, name) accepts both forms.
      if (isFroyoOrHigher() && c.getExternalFilesDir(null) != null) {
        cacheDir = c.getExternalFilesDir(null).getAbsolutePath();
      } else {
        cacheDir = Environment.getExternalStorageDirectory().toString()
            + File.separator
            + "data"
            + File.separator
            + c.getPackageName()
            + File.separator
            + "files"
            + File.separator;
      }
    }

    //fall back on the default internal storage if the external storage could not be used
    if (cacheDir==null) {
      if(isFroyoOrHigher() && c.getFilesDir() != null) {
        cacheDir = c.getFilesDir().getAbsolutePath();
      } else {
        cacheDir = Environment.getDataDirectory().toString()
            + File.separator
            + c.getPackageName()
            + File.separator
            + "files"
            + File.separator;
      }
    }
    return cacheDir;
  }

  public static boolean isOreoOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  public static boolean isFroyoOrHigher() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
  }

}

/*
 * Reads package metadata and coarse connectivity state for the running app. The version getters
 * query the PackageManager for this app's own package name and return a sentinel instead of
 * throwing when the lookup fails. getConnectionType reads mobile and Wi-Fi state through
 * AdjustNetworkBridge and reports mobile first.
 */
package com.meldelix.words2.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.safedk.android.internal.partials.AdjustNetworkBridge;
import com.meldelix.words2.BaseApplication;

public class ApplicationUtils {

  public static int getVersionCode(Context context) {
    try {
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
      return pinfo.versionCode;
    }
    catch (PackageManager.NameNotFoundException e) {
      // Callers get -1 rather than an exception when the package lookup fails.
      return -1;
    }
  }

  public static String getVersionName() {
    try {
      // Takes the context from BaseApplication, so this overload needs no caller-supplied context.
      Context context = BaseApplication.getInstance();
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
      return pinfo.versionName;
    }
    catch (PackageManager.NameNotFoundException e) {
      return "unknown";
    }
  }

  public static String getVersionName(Context context) {
    try {
      PackageInfo pinfo = context.getPackageManager().getPackageInfo(getPackageName(context), 0);
      return pinfo.versionName;
    }
    catch (PackageManager.NameNotFoundException e) {
      return "unknown";
    }
  }

  public static String getPackageName(Context context) {
    return context.getPackageName();
  }

  public static String getConnectionType(Context context){
    String connectionType = "not_reachable";
    
    // Get connectivity info from the phone
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobileInfo = AdjustNetworkBridge.connectivityManagerGetNetworkInfo(connectivityManager, ConnectivityManager.TYPE_MOBILE);
    // Either lookup may return null, which leaves its state null so it matches neither branch
    // below.
    NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
    NetworkInfo wifiInfo = AdjustNetworkBridge.connectivityManagerGetNetworkInfo(connectivityManager, ConnectivityManager.TYPE_WIFI);
    NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
    
    // Determine connection type
    if(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING){
      connectionType = "3g";
    } else if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING){
      connectionType = "wifi";
    }
    
    return connectionType;
  }
}

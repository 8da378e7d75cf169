/*
 * Exposes static Glide entry points that callers use in place of Glide itself. Each public method
 * forwards to a matching glide* wrapper. Each wrapper logs the call, asks SafeDK's DexBridge
 * whether Glide is enabled, and if so times the real Glide call with StartTimeStats. When Glide is
 * disabled, the File getters return whatever DexBridge.generateEmptyObject builds, the
 * RequestManager and Glide getters return null, and init and tearDown do nothing. The with
 * overloads cast the RequestManager to GlideRequests. No state is kept in this class; all state
 * lives in Glide and the SafeDK singletons.
 */
package com.meldelix.words2.reactnative;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.File;

/**
 * Entry point to the Glide API.
 */
public final class GlideApp {
  /**
   * The private constructor makes the class a holder for static methods only, so it cannot be
   * instantiated.
   */
  private GlideApp() { }

  /**
   * Returns Glide's default photo cache directory through the timed wrapper. When Glide is
   * disabled the File comes from generateEmptyObject, so callers should not assume it is a real
   * directory.
   */
  public static File getPhotoCacheDir(Context context) {
    return glideGetPhotoCacheDir(context);
  }

  /**
   * cacheName selects a named cache directory under Glide's cache location instead of the default
   * one.
   */
  public static File getPhotoCacheDir(Context context, String cacheName) {
    return glideGetPhotoCacheDir(context, cacheName);
  }

  /**
   * Returns the Glide singleton, or null when Glide is disabled, so callers can receive a null
   * result.
   */
  public static Glide get(Context context) {
    return glideGet(context);
  }

  /**
   * Installs an already built Glide instance as the singleton. This overload is deprecated, with
   * the Context and GlideBuilder overload as the alternative.
   */
  @Deprecated
  public static void init(Glide glide) {
    glideInit(glide);
  }

  /**
   * Initialises the Glide singleton from the given builder's settings, and is skipped entirely
   * while Glide is disabled.
   */
  public static void init(Context context,
      GlideBuilder builder) {
    glideInit(context, builder);
  }

  /**
   * Tears down the Glide singleton so that a later get or init starts fresh, and does nothing
   * while Glide is disabled.
   */
  public static void tearDown() {
    glideTearDown();
  }

  /**
   * The cast succeeds only if Glide hands back a GlideRequests; otherwise a ClassCastException is
   * thrown here. A null from the disabled path casts without error and is returned as null.
   */
  public static GlideRequests with(Context context) {
    return (GlideRequests) glideWith(context);
  }

  public static GlideRequests with(Activity activity) {
    return (GlideRequests) glideWith(activity);
  }

  /**
   * Java picks the overload by static type, so a FragmentActivity argument lands here rather than
   * in the Activity version, and Glide scopes the requests to that activity's lifecycle.
   */
  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) glideWith(activity);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) glideWith(fragment);
  }

  /**
   * This overload for framework fragments is deprecated, with the support Fragment overload above
   * as the alternative.
   */
  @Deprecated
  public static GlideRequests with(android.app.Fragment fragment) {
    return (GlideRequests) glideWith(fragment);
  }

  /**
   * Glide resolves the View to its hosting fragment or activity to choose the lifecycle scope.
   */
  public static GlideRequests with(View view) {
    return (GlideRequests) glideWith(view);
  }

  // SafeDK-instrumented Glide calls: each logs the call, skips Glide while it is
  // disabled and otherwise measures the call's duration.

  public static File glideGetPhotoCacheDir(Context context) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;)Ljava/io/File;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      // Unlike the other getters, this path does not return null directly but whatever
      // DexBridge.generateEmptyObject builds for the File type.
      return (File) DexBridge.generateEmptyObject("Ljava/io/File;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // The signature string passed here must match the one given to stopMeasure below, since
    // stopMeasure receives only the signature.
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;)Ljava/io/File;");
    File photoCacheDir = Glide.getPhotoCacheDir(context);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;)Ljava/io/File;");
    return photoCacheDir;
  }

  public static File glideGetPhotoCacheDir(Context context, String cacheName) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return (File) DexBridge.generateEmptyObject("Ljava/io/File;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;");
    File photoCacheDir = Glide.getPhotoCacheDir(context, cacheName);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->getPhotoCacheDir(Landroid/content/Context;Ljava/lang/String;)Ljava/io/File;");
    return photoCacheDir;
  }

  public static Glide glideGet(Context context) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->get(Landroid/content/Context;)Lcom/bumptech/glide/Glide;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->get(Landroid/content/Context;)Lcom/bumptech/glide/Glide;");
    // If Glide.get throws, stopMeasure is never reached and the timing for this signature stays
    // open.
    Glide glide = Glide.get(context);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->get(Landroid/content/Context;)Lcom/bumptech/glide/Glide;");
    return glide;
  }

  public static void glideInit(Context context, GlideBuilder builder) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->init(Landroid/content/Context;Lcom/bumptech/glide/GlideBuilder;)V");
    // Returning before startMeasure means a disabled Glide leaves no timing entry, only the log
    // line above.
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->init(Landroid/content/Context;Lcom/bumptech/glide/GlideBuilder;)V");
    Glide.init(context, builder);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->init(Landroid/content/Context;Lcom/bumptech/glide/GlideBuilder;)V");
  }

  public static void glideInit(Glide glide) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->init(Lcom/bumptech/glide/Glide;)V");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->init(Lcom/bumptech/glide/Glide;)V");
    Glide.init(glide);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->init(Lcom/bumptech/glide/Glide;)V");
  }

  public static void glideTearDown() {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->tearDown()V");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->tearDown()V");
    Glide.tearDown();
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->tearDown()V");
  }

  public static RequestManager glideWith(FragmentActivity activity) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/FragmentActivity;)Lcom/bumptech/glide/RequestManager;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/FragmentActivity;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(activity);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/FragmentActivity;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }

  public static RequestManager glideWith(View view) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/view/View;)Lcom/bumptech/glide/RequestManager;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->with(Landroid/view/View;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(view);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/view/View;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }

  public static RequestManager glideWith(Context context) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(context);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }

  public static RequestManager glideWith(android.app.Fragment fragment) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->with(Landroid/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(fragment);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }

  public static RequestManager glideWith(Activity activity) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/app/Activity;)Lcom/bumptech/glide/RequestManager;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->with(Landroid/app/Activity;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(activity);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/app/Activity;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }

  /**
   * The support Fragment overload scopes loads to that fragment's lifecycle, so Glide pauses and
   * clears them along with the fragment.
   */
  public static RequestManager glideWith(Fragment fragment) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.bumptech.glide",
        "Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(fragment);
    instance.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroidx/fragment/app/Fragment;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }
}

/*
 * Implements Words2ImageLoader on top of Glide, routing every Glide call through the static
 * safedk* wrappers, which call Glide only while that SDK is enabled. initialize must run first,
 * because it obtains the RequestManager that startLoad and cancelDisplayTask both use. Both
 * loadImage overloads go through startLoad. startLoad rejects URLs found in blockedUrls; otherwise
 * it records an ImageLoadTarget for the listener and starts a bitmap request into that target.
 * targetsByListener is the state shared between starting and cancelling: each listener maps to at
 * most one target, which cancelDisplayTask removes and clears. The static accessors return the
 * live list and map, not copies.
 */
package com.meldelix.words2.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.imageloader.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.MemoryCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.imageloader.Words2ImageLoader;
import com.meldelix.wwf2.free.ImageLoadTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlideImageLoader implements Words2ImageLoader {
  private RequestManager requestManager = null;
  private Map<W2ImageLoadingListener, Target> targetsByListener = new HashMap<W2ImageLoadingListener, Target>();
  private List<String> blockedUrls = new ArrayList<String>();

  /**
   * Returns the live list rather than a copy, so a URL a caller adds here is rejected by the next
   * startLoad. contains matches with String.equals, so only an exact, case-sensitive URL is
   * blocked.
   */
  public static List getBlockedUrls(GlideImageLoader loader) {
    return loader.blockedUrls;
  }

  /**
   * Returns the live map, so code that holds it sees, and can change, the same listener-to-target
   * entries that cancelDisplayTask reads.
   */
  public static Map getTargetsByListener(GlideImageLoader loader) {
    return loader.targetsByListener;
  }

  @Override
  public void initialize(Context applicationContext,
                         MemoryCache memoryCache,
                         LimitedSizeAndAgeDiskCache diskCache) {
    // When the Glide SDK is disabled, the wrapper returns null and requestManager stays null.
    this.requestManager = safedkGlideWith(applicationContext);
  }

  @Override
  public void cancelDisplayTask(W2ImageLoadingListener listener) {
    // The listener's entry is removed here, so it no longer maps to its last target after
    // clearing.
    Target target = targetsByListener.remove(listener);

    // target is null when this listener never started a load, when its URL was blocked, or when it
    // was already cancelled; Glide is not called in that case.
    if (target != null) {
      safedkRequestManagerClear(requestManager, target);
    }
  }

  /**
   * width and height go to ImageLoadTarget unchanged; the loadImage overload without a size passes
   * 0 for both.
   */
  private void startLoad(String url,
                         int width,
                         int height,
                         W2ImageLoadingListener listener,
                         boolean cacheInMemory) {
    // A blocked URL never reaches Glide. The listener still gets a started-then-failed pair of
    // callbacks with a BLOCKED reason, and no new target is stored, so a later cancelDisplayTask
    // can only clear a target left by an earlier load for that listener.
    if (blockedUrls.contains(url)) {
      listener.onLoadingStarted(url, null);
      listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.BLOCKED, null));
      return;
    }

    ImageLoadTarget target = new ImageLoadTarget(this, url, listener, width, height);
    // put replaces any earlier target for the same listener, so only the most recent request can
    // be cancelled. It runs before into, which may finish the load at once and remove the entry.
    this.targetsByListener.put(listener, target);

    // Chain order is asBitmap, apply options, load(url), into(target). Options must be applied
    // before into, because into starts the request.
    safedkRequestBuilderInto(
        safedkRequestBuilderLoad(
            safedkRequestBuilderApply(safedkRequestManagerAsBitmap(requestManager),
                                      safedkRequestOptionsSkipMemoryCacheOf(cacheInMemory)),
            url),
        target);
  }

  @Override
  public void loadImage(String url,
                        W2ImageSize imageSize,
                        W2ImageLoadingListener listener,
                        boolean cacheInMemory) {
    // imageSize must be non-null, because its getters run before anything else.
    startLoad(url, imageSize.getWidth(), imageSize.getHeight(), listener, cacheInMemory);
  }

  @Override
  public void loadImage(String url, W2ImageLoadingListener listener) {
    // Load without a size: width and height are 0 and cacheInMemory is false, so
    // safedkRequestOptionsSkipMemoryCacheOf receives false.
    startLoad(url, 0, 0, listener, false);
  }

  // The Glide calls below go through SafeDK: each is logged, skipped when the SDK is disabled, and timed.

  public static RequestManager safedkGlideWith(Context context) {
    // The log line comes before the enabled check, so every wrapper logs the call even when it
    // then skips Glide.
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
    // A disabled SDK gives null here. The builder and options wrappers instead return
    // DexBridge.generateEmptyObject of their type, so the startLoad chain still receives an object
    // of the expected type.
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
    RequestManager manager = Glide.with(context);
    stats.stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
    return manager;
  }

  public static RequestBuilder safedkRequestBuilderApply(RequestBuilder builder, BaseRequestOptions options) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestBuilder;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/bumptech/glide/RequestBuilder;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      // When apply is skipped, the options from safedkRequestOptionsSkipMemoryCacheOf go unused,
      // and the next wrapper still gets a RequestBuilder-typed object.
      return (RequestBuilder) DexBridge.generateEmptyObject("Lcom/bumptech/glide/RequestBuilder;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/RequestBuilder;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/bumptech/glide/RequestBuilder;");
    RequestBuilder result = builder.apply(options);
    stats.stopMeasure("Lcom/bumptech/glide/RequestBuilder;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/bumptech/glide/RequestBuilder;");
    return result;
  }

  public static Target safedkRequestBuilderInto(RequestBuilder builder, Target target) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestBuilder;->into(Lcom/bumptech/glide/request/target/Target;)Lcom/bumptech/glide/request/target/Target;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      // Without the SDK, into is never called, so no request starts. The target stored by
      // startLoad stays in targetsByListener until cancelDisplayTask removes it.
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/RequestBuilder;->into(Lcom/bumptech/glide/request/target/Target;)Lcom/bumptech/glide/request/target/Target;");
    // into starts the request; startLoad ignores the returned target.
    Target result = builder.into(target);
    stats.stopMeasure("Lcom/bumptech/glide/RequestBuilder;->into(Lcom/bumptech/glide/request/target/Target;)Lcom/bumptech/glide/request/target/Target;");
    return result;
  }

  public static RequestBuilder safedkRequestBuilderLoad(RequestBuilder builder, String url) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestBuilder;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return (RequestBuilder) DexBridge.generateEmptyObject("Lcom/bumptech/glide/RequestBuilder;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/RequestBuilder;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
    RequestBuilder result = builder.load(url);
    stats.stopMeasure("Lcom/bumptech/glide/RequestBuilder;->load(Ljava/lang/String;)Lcom/bumptech/glide/RequestBuilder;");
    return result;
  }

  public static RequestBuilder safedkRequestManagerAsBitmap(RequestManager manager) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return (RequestBuilder) DexBridge.generateEmptyObject("Lcom/bumptech/glide/RequestBuilder;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
    // Returned as the raw RequestBuilder type, so callers cannot see the Bitmap type argument.
    RequestBuilder<Bitmap> result = manager.asBitmap();
    stats.stopMeasure("Lcom/bumptech/glide/RequestManager;->asBitmap()Lcom/bumptech/glide/RequestBuilder;");
    return result;
  }

  public static void safedkRequestManagerClear(RequestManager manager, Target target) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->clear(Lcom/bumptech/glide/request/target/Target;)V");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      // Nothing is cleared when the SDK is disabled, even though cancelDisplayTask has already
      // removed the listener's map entry before calling here.
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/RequestManager;->clear(Lcom/bumptech/glide/request/target/Target;)V");
    manager.clear(target);
    stats.stopMeasure("Lcom/bumptech/glide/RequestManager;->clear(Lcom/bumptech/glide/request/target/Target;)V");
  }

  public static RequestOptions safedkRequestOptionsSkipMemoryCacheOf(boolean skipMemoryCache) {
    Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/request/RequestOptions;->skipMemoryCacheOf(Z)Lcom/bumptech/glide/request/RequestOptions;");
    if (!DexBridge.isSDKEnabled("com.bumptech.glide")) {
      return (RequestOptions) DexBridge.generateEmptyObject("Lcom/bumptech/glide/request/RequestOptions;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.bumptech.glide",
                       "Lcom/bumptech/glide/request/RequestOptions;->skipMemoryCacheOf(Z)Lcom/bumptech/glide/request/RequestOptions;");
    // true tells Glide to bypass its memory cache for any request these options are applied to.
    RequestOptions options = RequestOptions.skipMemoryCacheOf(skipMemoryCache);
    stats.stopMeasure("Lcom/bumptech/glide/request/RequestOptions;->skipMemoryCacheOf(Z)Lcom/bumptech/glide/request/RequestOptions;");
    return options;
  }
}

package com.meldelix.words2.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustFilesBridge;
import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.FileUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.imageloader.glide.GlideImageLoader;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Owns the shared memory and disk caches and the loader that uses them. It also renders word and
 * score bitmaps.
 */
@Singleton
public class ImageLoaderManager {
  private static String logTag;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/imageloader/ImageLoaderManager;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/imageloader/ImageLoaderManager;-><clinit>()V");
      initLogTag();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/imageloader/ImageLoaderManager;-><clinit>()V");
    }
  }

  static void initLogTag() {
    logTag = ImageLoaderManager.class.getSimpleName();
  }

  private final MemoryCache memoryCache;
  private final LimitedSizeAndAgeDiskCache diskCache;

  final WordScoreImageGenerator wordScoreImageGenerator;
  Words2ImageLoader imageLoader;
  private final File cacheDirectory;
  private final Words2FileNameGenerator fileNameGenerator;

  @Inject
  public ImageLoaderManager(@Named("application_context") Context context) {
    boolean isTablet = Words2Application.getInstance().isTablet();

    // Impose an upper limit on the memory we're willing to grab for caching images
    float fraction = Config.getImageCacheMemorySize();
    // Heap-based cap. For example, a fraction of 0.25 with a 256 MB max heap gives 67,108,864
    // bytes.
    long hardLimitMemory = (long) (fraction * Runtime.getRuntime().maxMemory());

    // Both settings are in megabytes. Tablets use a float scaled by 1024*1024. Phones shift by 20
    // bits, so 8 gives 8,388,608 bytes.
    long boardCacheMaximumSize = isTablet ? (long) (Config.getImageCacheMaximumSizeTablets() * 1024f * 1024f)
                                          : (Config.getImageCacheMaximumSizePhones() << 10 << 10);

    // The memory cache gets whichever cap is smaller.
    long maxCacheSize = Math.min(hardLimitMemory, boardCacheMaximumSize);

    memoryCache = new MemoryCache(maxCacheSize);
    wordScoreImageGenerator = new WordScoreImageGenerator(memoryCache);
    fileNameGenerator = new Words2FileNameGenerator();
    cacheDirectory = FileUtils.getIndividualCacheDirectory(context);

    // The sizes are 52,428,800 and 5,242,880 bytes. The age is 604,800,000 ms, which is 7 days and
    // still fits in an int.
    diskCache = new LimitedSizeAndAgeDiskCache(cacheDirectory,
                                               fileNameGenerator,
                                               50 * 1024 * 1024,
                                               5 * 1024 * 1024,
                                               86400000 * 7);
    imageLoader = new GlideImageLoader();
    // The loader is given these same cache instances, so invalidateCache and onLowMemory act on
    // the caches it reads.
    imageLoader.initialize(Words2Application.getInstance(), memoryCache, diskCache);
  }

  public MemoryCache getMemoryCache() {
    return memoryCache;
  }

  /**
   * Only the memory cache is cleared. Disk entries remain.
   */
  public void onLowMemory() {
    memoryCache.clear();
  }

  public void onUserProfileImageUpdated() {
    try {
      // Skipped when there is no cache directory. With no signed-in user, the exception is
      // swallowed and nothing is invalidated.
      if (cacheDirectory != null && AdjustFilesBridge.fileExists(cacheDirectory)) {
        invalidateCache(Words2Application.getInstance().getUserCenter().getUser().getProfilePictureURL());
      }
    } catch (UserNotFoundException unfe) {
      // No user, nothing to worry about
    }
  }

  /**
   * Disk removal is driven by the keys cleared from memory. A disk entry whose key was not in the
   * memory cache stays.
   */
  public void invalidateCache(String keyPrefix) {
    Set<String> keysCleared = memoryCache.clearKeysWithPrefix(keyPrefix);
    for (String keyCleared : keysCleared) {
      diskCache.remove(keyCleared);
    }
  }

  public void cancelDisplayTask(W2ImageLoadingListener listener) {
    imageLoader.cancelDisplayTask(listener);
  }

  /**
   * @deprecated use {@link #loadImageFromURL(String, int, int, W2ImageLoadingListener)}
   * @param url
   * @param width
   * @param height
   * @param listener
   */
  @Deprecated
  public void loadBitmapFromURL(String url, int width, int height, W2ImageLoadingListener listener) {
    // Same as loadImageFromURL with allowDecode false.
    loadImageFromURL(url, width, height, listener);
  }

  /**
   * @deprecated use {@link #loadImageFromURL(String, int, int, W2ImageLoadingListener, boolean)}
   * @param withScaling ignored
   * @param url
   * @param scale ignored
   * @param width
   * @param height
   * @param listener
   */
  @Deprecated
  public void displayImage(boolean withScaling, String url, int scale, int width, int height, W2ImageLoadingListener listener) {
    // withScaling and scale have no effect.
    loadImageFromURL(url, width, height, listener);
  }

  /**
   * Queue an image to be loaded at an image URL.
   * Listener will receive a call to {@link W2ImageLoadingListener#onLoadingCompleted(String, View, W2ImageDecodeResult)} when the image is ready, or
   * {@link W2ImageLoadingListener#onLoadingFailed(String, View, W2ImageFailReason)}
   * when it isn't.
   *
   * @param url
   * @param width
   * @param height
   * @param listener
   */
  public void loadImageFromURL(String url, int width, int height, W2ImageLoadingListener listener) {
    loadImageFromURL(url, width, height, listener, false);
  }

  /**
   * Loads the image at url for a caller that wants one answer: the result holds the image as a
   * drawable, or no drawable when the load failed or was cancelled.
   */
  public void loadImageFromURL(final String url, int width, int height, final ImageLoadedCallback callback) {
    loadImageFromURL(url, width, height, new W2ImageLoadingListener() {
      @Override
      public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Drawable drawable = loadedImage != null ? new BitmapDrawable(Words2Application.getInstance().getResources(), loadedImage) : null;
        callback.imageLoadCompleted(new ImageLoadResult(imageUri, drawable));
      }

      @Override
      public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        callback.imageLoadCompleted(new ImageLoadResult(imageUri, null));
      }

      @Override
      public void onLoadingCancelled(String imageUri, View view) {
        callback.imageLoadCompleted(new ImageLoadResult(imageUri, null));
      }
    });
  }

  /**
   * What an ImageLoadedCallback is told: the URL asked for and the loaded image, null when none.
   */
  public static class ImageLoadResult {
    private final String url;
    private final Drawable drawable;

    public ImageLoadResult(String url, Drawable drawable) {
      this.url = url;
      this.drawable = drawable;
    }

    public String getUrl() {
      return url;
    }

    public Drawable getDrawable() {
      return drawable;
    }
  }

  /**
   * Queue an image to be loaded at an image URL.
   * Listener will receive a call to {@link W2ImageLoadingListener#onLoadingCompleted(String, View, W2ImageDecodeResult)} when the image is ready, or
   * {@link W2ImageLoadingListener#onLoadingFailed(String, View, W2ImageFailReason)}
   * when it isn't.
   *
   * @param url
   * @param width
   * @param height
   * @param listener
   */
  public void loadImageFromURL(String url, int width, int height, W2ImageLoadingListener listener, final boolean allowDecode) {
    // Null or empty URL: the listener gets onLoadingFailed with MISSING_URL on the UI thread. The
    // stack trace is captured first, so it shows the calling thread.
    if (TextUtils.isEmpty(url)) {
      final String ctx = Utils.getStackTraceString(logTag, Thread.currentThread());
      UIUtils.runOnUIThreadImmediate(new Runnable() {
        @Override public void run() {
          reportMissingUrl(listener, url, ctx);
        }
      });
    } else {
      final W2ImageSize imageSize = new W2ImageSize(width, height);

      // Calls from other threads are posted to the main looper. That way loadImage always runs on
      // the main thread, but the load then starts later.
      if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        mainThreadHandler.post(new Runnable() {
          @Override
          public void run() {
            imageLoader.loadImage(url, imageSize, listener, allowDecode);
          }
        });
      } else {
        imageLoader.loadImage(url, imageSize, listener, allowDecode);
      }
    }
  }

  private static void reportMissingUrl(W2ImageLoadingListener listener, String url, String stackTraceString) {
    listener.onLoadingFailed(url, null, new W2ImageFailReason(W2ImageFailReason.FailType.MISSING_URL, null));
    Words2Application.getInstance().getExceptionLogger().caughtException(
        new Exception("tried to load an image with no URL. " + stackTraceString));
  }

  /**
   * Queue an image to be loaded at an image URL.
   * Listener will receive a call to {@link W2ImageLoadingListener#onLoadingCompleted(String, View, W2ImageDecodeResult)} when the image is ready, or
   * {@link W2ImageLoadingListener#onLoadingFailed(String, View, W2ImageFailReason)}
   * when it isn't.
   *
   * @param url
   * @param listener
   */
  public void loadImageFromURL(String url, W2ImageLoadingListener listener) {
    // Width and height of 0 are passed through to W2ImageSize unchanged.
    loadImageFromURL(url, 0, 0, listener);
  }

  /**
   * Queue an image to be loaded at an image URL.
   * Listener will receive a call to {@link W2ImageLoadingListener#onLoadingCompleted(String, View, W2ImageDecodeResult)} when the image is ready, or
   * {@link W2ImageLoadingListener#onLoadingFailed(String, View, W2ImageFailReason)}
   * when it isn't.
   *
   * @param url
   * @param listener
   */
  public void loadImageFromURL(String url, W2ImageLoadingListener listener, boolean allowDecode) {
    loadImageFromURL(url, 0, 0, listener, allowDecode);
  }

  /**
   * @deprecated use {@link #loadImageFromURL(String, W2ImageLoadingListener)}
   * @param imageUri
   * @param listener
   */
  @Deprecated
  public void loadImage(String imageUri, W2ImageLoadingListener listener) {
    loadImageFromURL(imageUri, listener);
  }

  public Bitmap getWordNotifBitmap(Context context,
                                   String word, int wordScore, float deviceDensity) {
    // Uses a "_notif_key" suffix, while displayWordBitmap uses "_key".
    return wordScoreImageGenerator.getWordBitmap(context, word, wordScore, deviceDensity, "_notif_key", R.drawable.icon_notifbadge);
  }

  public Bitmap getScoreNotifBitmap(Context context,
                                    int score) {
    return wordScoreImageGenerator.getScoreBitmap(context, score, "_notif_key", R.drawable.icon_notifbadge);
  }

  /**
   * Displays the provided word in an image view in a background thread. The bitmap
   * generation and caching is handled by the manager. Please don't use this method
   * to display strings that aren't Words2 words.
   *
   * This function is intended for use in a ListView or iteration that refreshes many
   * images at a time. Since text rendering can be slow, it allows you to fallback
   * to recycled views or placeholder images. Once the image is generated, the view
   * will be updated.
   *
   * The implementation will manage the tag on its own.
   *
   * @param imageView ImageView to render to.
   * @param word Word to render.
   * @param wordScore Word score to render.
   * @param deviceDensity Display devicty density
   * @param reuse 1 for ListView view recycling, which tags the view and always regenerates the bitmap.
   * @param postDisplayWork A task to run once the bitmap is displayed.
   */
  public void displayWordBitmap(ImageView imageView, String word,
                                int wordScore, float deviceDensity, int reuse, Runnable postDisplayWork,
                                TileOverrideProps tileOverrideProps) {

    displayWordBitmapInternal(imageView, word, null, wordScore, deviceDensity, reuse, postDisplayWork, tileOverrideProps);
  }

  public void displayWordBitmap(ImageView imageView, String word,
                                int wordScore, float deviceDensity, int reuse, Runnable postDisplayWork) {

    displayWordBitmapInternal(imageView, word, null, wordScore, deviceDensity, reuse, postDisplayWork, new TileOverrideProps());
  }

  public void displayWordBitmap(ImageView imageView, String word, Set<Integer> scoringPositions,
                                int wordScore, float deviceDensity, int reuse, Runnable postDisplayWork) {

    displayWordBitmapInternal(imageView, word, scoringPositions, wordScore, deviceDensity, reuse, postDisplayWork, new TileOverrideProps());
  }

  protected void displayWordBitmapInternal(final ImageView imageView, final String word,
                                final Set<Integer> scoringPositions,
                                final int wordScore,
                                final float deviceDensity,
                                final int reuse,
                                final Runnable postDisplayWork,
                                final TileOverrideProps tileOverrideProps) {

    // A null view is ignored silently. A null word throws, because the word is part of the cache
    // key.
    if (imageView == null) {
      return;
    }

    // word should never be null here, it is also used as the cache key.
    if (word == null) {
      Log.e(logTag, "Error in displayWordBitmap: word is null");
      throw new NullPointerException("INTERNAL ERROR: word is null");
    }

    // With reuse 1, the view is tagged and the bitmap is always regenerated, even on a cache hit.
    if (reuse == 1) {
      // Tag the view with the source of the bitmap it should show.
      imageView.setTag(R.id.tag_view_reuse_id, new ImageLoaderManager$BitmapSource(this, word, wordScore, tileOverrideProps.getThemeName()));
    }

    Bitmap bitmap = wordScoreImageGenerator.getWordBitmapFromCache(word, wordScore, scoringPositions, tileOverrideProps, "_key");

    if (bitmap == null || reuse == 1) {
      final Context context = imageView.getContext();

      // doInBackground runs off the UI thread. onPostExecute runs on the UI thread, where the view
      // is touched.
      AsyncTask<Void, Void, Words2Bitmap> asyncTask = new AsyncTask<Void, Void, Words2Bitmap>() {
        @Override
        protected Words2Bitmap doInBackground(Void... params) {
          return wordScoreImageGenerator.getWordBitmap(context, word, scoringPositions, wordScore, deviceDensity, "_key", tileOverrideProps);
        }

        @Override
        protected void onPostExecute(Words2Bitmap words2Bitmap) {
          if (words2Bitmap == null) {
            return;
          }

          // Ensure the fresh image still belongs in the view.
          if (reuse == 1 && imageView.getTag(R.id.tag_view_reuse_id) instanceof ImageLoaderManager$BitmapSource) {
            ImageLoaderManager$BitmapSource bitmapSource = (ImageLoaderManager$BitmapSource) imageView.getTag(R.id.tag_view_reuse_id);
            if (bitmapSource.getWordId() != word.hashCode()
                || bitmapSource.getWordScore() != wordScore) {
              return;
            }
          }
          imageView.setImageBitmap(words2Bitmap.getBitmap());
          // Cached only after display, so dropped or null results are never cached.
          wordScoreImageGenerator.addWordBitmap(word, wordScore, scoringPositions, tileOverrideProps, "_key", words2Bitmap);
          if (postDisplayWork != null) {
            postDisplayWork.run();
          }
        }
      };

      AdjustThreadBridge.asyncTaskExecute(asyncTask, new Void[0]);
    } else {
      imageView.setImageBitmap(bitmap);
      if (postDisplayWork != null) {
        postDisplayWork.run();
      }
    }
  }

  /**
   * The game's board thumbnail from the memory cache, else drawn from its moves on a worker thread
   * and cached; the listener is called on the main thread, with null when the moves are missing.
   */
  public void getGameboardThumbnail(final com.meldelix.words2.game.data.Game game, final LoadGameboardThumbnailListener listener) {
    final String key = GameboardThumbnailGenerator.getCacheKeyForGame(game);
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    Bitmap cached = memoryCache.get(key);
    if (cached != null) {
      listener.onComplete(cached, game);
      return;
    }
    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
      @Override public void run() {
        Bitmap bitmap = null;
        try {
          int squarePx = Math.max(2, (int) (6 * Words2Application.getInstance().getResources().getDisplayMetrics().density));
          bitmap = GameboardThumbnailGenerator.generate(
              com.meldelix.words2.W2ComponentProvider.get().provideMoveRepository().getMoves(game.getGameId()), squarePx);
          memoryCache.put(key, bitmap);
        } catch (com.meldelix.words2.game.data.GameNotFoundException e) {
          // no moves stored for this game: no thumbnail
        }
        final Bitmap result = bitmap;
        mainHandler.post(new Runnable() {
          @Override public void run() {
            listener.onComplete(result, game);
          }
        });
      }
    });
  }
}

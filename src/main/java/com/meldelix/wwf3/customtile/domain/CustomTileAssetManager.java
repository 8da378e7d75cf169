package com.meldelix.wwf3.customtile.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.customtile.CustomTileConstants;
import com.meldelix.wwf3.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.jni.Words2Callbacks;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Logic layer for loading custom tile asset images from the URLs passed in from native code.
 * Reports back on image load success/failure through the JNI callbacks.
 */
@Singleton
public class CustomTileAssetManager {

  private Context context;

  private ImageLoaderManager imageLoaderManager;

  @Inject
  public CustomTileAssetManager(
      @Named("application_context") Context context,
      ImageLoaderManager imageLoaderManager) {
    this.context = context;
    this.imageLoaderManager = imageLoaderManager;
  }

  /**
   * Creates a URI that can be used with CustomTileAssetManager to retrieve the asset
   * from the default tileset.
   * @param assetType the type of asset we want the URI for
   * @return a URI string that can be passed to loadAssetForGameboard, or null if no default asset exists
   */
  public String getAssetUriForDefaultTileset(CustomTileAssetType assetType) {
    // Handle special cases here
    switch (assetType) {
      // Meld and particle textures have no default-tileset image, so callers get null instead of a
      // URI.
      case MELD_TEXTURE:
      case PARTICLE_TEXTURE:
        return null;
      default:
        return assetType.getUriScheme() + "://" + CustomTileConstants.DEFAULT_TILESET_ID;
    }
  }

  /**
   * Loads an asset using the specified URI. The URI looks like "[scheme]://[base_filename]", e.g.
   * "racktile://letter_a". The [scheme] determines the type of asset
   * being loaded, so the file name suffix and asset size are determined accordingly.
   * If the [base_filename] is "default", then the default tileset asset will be loaded from
   * resources. Otherwise the asset is loaded from the custom tile image URL or the memory cache.
   * @param uri the URI to load
   * @return true if the load was initiated, or false if the URI is invalid and no call will be made
   *         to JNI callbacks.
   */
  public boolean loadAssetForGameboard(String uri) {
    if (TextUtils.isEmpty(uri)) {
      return false;
    }
    String[] uriComponents = uri.split("://");

    // If there's no "scheme://", then this is obviously not a tile URI.
    if (uriComponents.length <= 1) {
      return false;
    }

    // Unpack the URI components and determine if it's valid
    CustomTileAssetType assetType = CustomTileAssetType.fromScheme(uriComponents[0]);
    // fromScheme returns INVALID for unknown or empty schemes, so "://x" is rejected here.
    if (assetType == CustomTileAssetType.INVALID) {
      return false;
    }
    String baseFileName = uriComponents[1];
    if (TextUtils.isEmpty(baseFileName)) {
      return false;
    }

    // Loads an image and emits it.
    Observable<Bitmap> loadImageObservable;
    // Only the exact base name "default" selects the bundled image. Any other name goes to the
    // remote path.
    if (baseFileName.equals(CustomTileConstants.DEFAULT_TILESET_ID)) {
      // Defer ensures we load the tile when the subscription happens.
      loadImageObservable = Observable.defer(() -> loadDefaultTile(assetType));
    } else {
      // The whole URI is passed because loadRemoteTile parses it again and uses it as the memory
      // cache key.
      loadImageObservable = Observable.defer(() -> loadRemoteTile(uri));
    }

    // Loading and scaling run on the executor, and results are delivered on the main thread, so
    // the Words2Callbacks calls below happen on the main thread. The subscription is not kept, so
    // a started load cannot be cancelled.
    loadImageObservable
        .subscribeOn(W2Schedulers.executorScheduler())
        .observeOn(AndroidSchedulers.mainThread()) // deliver the bitmap on the main thread
        .subscribe(
            bitmap -> deliverBitmap(uri, assetType, bitmap),
            error -> reportLoadFailure(uri, error));
    // true only means the load has started. The result arrives later through Words2Callbacks.
    return true;
  }

  private void deliverBitmap(String uri, CustomTileAssetType assetType, Bitmap bitmap) {
    // A null or recycled bitmap is reported to native code as a failed load.
    if (bitmap == null || bitmap.isRecycled()) {
      Words2Callbacks.imageFailedToLoad(uri);
      return;
    }

    // Handle special cases for certain assets
    if (assetType == CustomTileAssetType.MELD_TEXTURE) {
      // If this is a meld texture, send the raw pixels to native code.
      final int pixelCount = bitmap.getWidth() * bitmap.getHeight();
      // A 64x64 texture gives 4096 pixels and a byte array of 16384.
      final int[] pixels = new int[pixelCount];
      bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
      final int byteSize = pixelCount * 4; // 4 bytes per pixel (RGBA)
      final byte byteArray[] = new byte[byteSize];
      for (int i = 0; i < pixelCount; i++) {
        // getPixels returns packed ARGB ints, and this loop reorders each one into R, G, B, A
        // bytes. For example, 0x80FF2010 becomes FF 20 10 80. i << 2 is i * 4.
        byteArray[i << 2] = (byte) (pixels[i] >> 16);
        byteArray[(i << 2) + 1] = (byte) (pixels[i] >> 8);
        byteArray[(i << 2) + 2] = (byte) (pixels[i]);
        byteArray[(i << 2) + 3] = (byte) (pixels[i] >>> 24);
      }
      Words2Callbacks.nativeRawBitmapFinishedLoading(uri, byteArray, byteSize, bitmap.getWidth(), bitmap.getHeight(), false);
      return;
    }

    // In the default case, send the bitmap as a png to native
    ByteArrayOutputStream pngOutputStream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value of 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOutputStream);
    byte[] imageData = pngOutputStream.toByteArray();
    Words2Callbacks.imageFinishedLoading(uri, imageData, imageData.length);
  }

  /**
   * The error itself is dropped. Native code only learns which URI failed.
   */
  private static void reportLoadFailure(String uri, Throwable error) {
    Words2Callbacks.imageFailedToLoad(uri);
  }

  /**
   * Loads the default tile for the given asset type.
   */
  private Observable<Bitmap> loadDefaultTile(CustomTileAssetType assetType) {
    // Every asset type uses the same bundled drawable and differs only in its target size. The
    // result is always square.
    Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.tileset_default_tile);
    Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap,
        (int) context.getResources().getDimension(assetType.getSizeRes()),
        (int) context.getResources().getDimension(assetType.getSizeRes()), false);
    return Observable.just(scaledBitmap);
  }

  /**
   * Loads the given remote tile, using the memory cache if it already holds it.
   */
  private Observable<Bitmap> loadRemoteTile(String uri) {
    // This repeats the checks in loadAssetForGameboard so that a bad URI reaches the subscriber as
    // an error instead of an exception.
    if (TextUtils.isEmpty(uri)) {
      return Observable.error(new Throwable("uri is empty"));
    }
    String[] uriComponents = uri.split("://");
    // If there's no "scheme://", then this is obviously not a tile URI.
    if (uriComponents.length <= 1) {
      return Observable.error(new Throwable("uri is malformed: " + uri));
    }

    // Unpack the URI components and determine if it's valid
    CustomTileAssetType assetType = CustomTileAssetType.fromScheme(uriComponents[0]);
    if (assetType == CustomTileAssetType.INVALID) {
      return Observable.error(new Throwable("uri has unrecognized scheme: " + uri));
    }
    String baseFileName = uriComponents[1];
    if (TextUtils.isEmpty(baseFileName)) {
      return Observable.error(new Throwable("uri has no base filename: " + uri));
    }

    // If the image is already in memory, then return that immediately
    if (imageLoaderManager.getMemoryCache().containsKey(uri)) {
      return Observable.just(imageLoaderManager.getMemoryCache().get(uri));
    }

    String url = TextUtils.isEmpty(baseFileName) ? "" :
        Words2Config.getCustomTileBaseImageUrl()
            + UIUtils.getScreenDensityString(Words2Application.getInstance())
            + "/" + baseFileName
            + assetType.getUrlSuffix()
            + ".png";

    // The scaled copy is cached, not the downloaded original, so a later request for the same URI
    // skips the network. The scaling forces a square and ignores aspect ratio.
    return Observable.defer(() -> fetchImage(url))
        .map(bitmap -> {
          // Scale asset to the game's resolution.
          int pixelDimension = (int) context.getResources().getDimension(assetType.getSizeRes());
          Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, pixelDimension, pixelDimension, false);
          // Now put the scaled bitmap in the memory cache and return it
          imageLoaderManager.getMemoryCache().put(uri, scaledBitmap);
          return scaledBitmap;
        });
  }

  /**
   * Helper method to asynchronously load an image asset from the given URL and emit it through
   * an Observable.
   * @param imageUrl the URL of the image to load
   * @return observable that emits an image asset when loaded or a throwable in the case of error
   */
  private Observable<Bitmap> fetchImage(String imageUrl) {
    // BUFFER keeps the bitmap if the loader emits it before downstream has requested it.
    return Observable.create(
        emitter -> requestImage(imageUrl, emitter),
        Emitter.BackpressureMode.BUFFER);
  }

  private void requestImage(String imageUrl, Emitter<Bitmap> emitter) {
    // The loader callbacks drive the emitter. The observable ends only when one of the listener
    // methods below fires.
    imageLoaderManager.loadImageFromURL(imageUrl, new EmitterLoadingListener(emitter));
  }

  /** Image loading listener that loads the image into an observable instead of a view */
  final class EmitterLoadingListener extends W2ImageLoadingListener {
    private final Emitter<Bitmap> emitter;

    public EmitterLoadingListener(Emitter<Bitmap> emitter) {
      this.emitter = emitter;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
      // The stream emits a single value and then completes.
      emitter.onNext(loadedImage);
      emitter.onCompleted();
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
      // A cancelled load is treated as an error and ends in reportLoadFailure.
      emitter.onError(new Throwable("Loading canceled for URL: " + imageUri));
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
      super.onLoadingFailed(imageUri, view, failReason);

      // The detail text is empty when there is no reason or no cause.
      String errorMessage = failReason == null || failReason.getCause() == null
          ? ""
          : " " + failReason.getCause().getMessage();

      emitter.onError(new Throwable("Failed to load URL "
          + imageUri + ". Details: " + errorMessage));
    }
  }

}

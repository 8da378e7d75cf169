/*
 * Turns Fresco controller callbacks for one ReactImageView into ImageLoadEvent dispatches tagged
 * with that view's id. onSubmit sends event type 4. onFinalImageSet, given non-null image info,
 * sends type 2 with the view's image source and the decoded width and height, then type 3.
 * onFailure sends type 1 with the throwable's message. Each id, size and source lookup goes
 * through a timed static wrapper below that yields 0 or null instead when the drawee SDK is
 * reported disabled.
 */
package com.facebook.react.views.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.views.imagehelper.ImageSource;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ReactImageViewControllerListener extends BaseControllerListener<ImageInfo> {

  /**
   * Both fields are fixed at construction: imageView supplies the id for every event and the
   * source on success, and eventDispatcher receives every event.
   */
  final ReactImageView imageView;
  final EventDispatcher eventDispatcher;

  ReactImageViewControllerListener(ReactImageView imageView, EventDispatcher eventDispatcher) {
    this.imageView = imageView;
    this.eventDispatcher = eventDispatcher;
  }

  @Override
  public void onSubmit(String id, Object callerContext) {
    // Carries only the view id and type 4, since no source or size exists yet when a request is
    // submitted.
    this.eventDispatcher.dispatchEvent(
        new ImageLoadEvent(
            safedk_ReactImageView_getId_484bb70881ce66b1348eeeb3e7987225(imageView),
            4));
  }

  @Override
  public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
    // A null imageInfo sends nothing, so neither type 2 nor type 3 is dispatched for that load.
    if (imageInfo != null) {
      // Width and height are the decoded image's own, not the view's layout size: a 400x300 image
      // shown in a 100x100 view reports 400 and 300.
      this.eventDispatcher.dispatchEvent(
          new ImageLoadEvent(
              safedk_ReactImageView_getId_484bb70881ce66b1348eeeb3e7987225(imageView),
              2,
              safedk_ReactImageView_access$900_9719a21c0269382272e912292b1b9c2e(this.imageView).getSource(),
              safedk_ImageInfo_getWidth_447e7e410f20038fc1726948c34e759c(imageInfo),
              safedk_ImageInfo_getHeight_5b07f82e2bbb0ad3ce8f7e533ce8e162(imageInfo)));
      // Dispatched right after type 2 on the same path, so a success always yields type 2 then
      // type 3.
      this.eventDispatcher.dispatchEvent(
          new ImageLoadEvent(
              safedk_ReactImageView_getId_484bb70881ce66b1348eeeb3e7987225(imageView),
              3));
    }
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    // The flag is passed as true, and the message comes from throwable.getMessage(), which is null
    // for a throwable built without one.
    this.eventDispatcher.dispatchEvent(
        new ImageLoadEvent(
            safedk_ReactImageView_getId_484bb70881ce66b1348eeeb3e7987225(imageView),
            1,
            true,
            throwable.getMessage()));
  }

  // The wrappers below route calls through SafeDK, which logs and times them
  // and returns a default value when the SDK is disabled.

  public static int safedk_ImageInfo_getHeight_5b07f82e2bbb0ad3ce8f7e533ce8e162(ImageInfo imageInfo) {
    // Logging runs before the enabled check, so the call is logged even when the wrapper then
    // returns 0.
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/image/ImageInfo;->getHeight()I");
    // With drawee disabled the height is 0, which the type 2 event then carries as the image
    // height.
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/image/ImageInfo;->getHeight()I");
    int height = imageInfo.getHeight();
    instance.stopMeasure("Lcom/facebook/imagepipeline/image/ImageInfo;->getHeight()I");
    return height;
  }

  public static int safedk_ImageInfo_getWidth_447e7e410f20038fc1726948c34e759c(ImageInfo imageInfo) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/image/ImageInfo;->getWidth()I");
    // Same pattern as the height wrapper; a disabled SDK makes the type 2 event report width 0.
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee", "Lcom/facebook/imagepipeline/image/ImageInfo;->getWidth()I");
    int width = imageInfo.getWidth();
    instance.stopMeasure("Lcom/facebook/imagepipeline/image/ImageInfo;->getWidth()I");
    return width;
  }

  public static ImageSource safedk_ReactImageView_access$900_9719a21c0269382272e912292b1b9c2e(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$900(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/react/views/imagehelper/ImageSource;");
    // Unlike the int wrappers, this returns null when drawee is disabled.
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$900(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/react/views/imagehelper/ImageSource;");
    ImageSource source = ReactImageView.access$900(view);
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$900(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/react/views/imagehelper/ImageSource;");
    return source;
  }

  public static int safedk_ReactImageView_getId_484bb70881ce66b1348eeeb3e7987225(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->getId()I");
    // While drawee is disabled every event from this listener is tagged with id 0 instead of the
    // view's id.
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee", "Lcom/facebook/react/views/image/ReactImageView;->getId()I");
    int id = view.getId();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->getId()I");
    return id;
  }
}

/*
 * Redraws a decoded bitmap into a new bitmap the size of the owning ReactImageView, filling it
 * through a BitmapShader whose tile mode and local matrix come from that view. process reads the
 * view's size and scale type, has the scale type write its transform into the matrix returned by
 * access$500, then gives the matrix from that same accessor to the shader and paints one rectangle
 * over the whole output. Each view or Fresco call goes through a static wrapper that logs it,
 * times it with StartTimeStats and, when DexBridge reports "com.facebook.drawee" disabled, returns
 * 0, null or an empty object instead of making the call.
 */
package com.facebook.react.views.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.drawable.ScalingUtils.ScaleType;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class TilePostprocessor extends BasePostprocessor {
  /**
   * The view whose size, scale type and tile mode are read again on every process call.
   */
  final ReactImageView reactImageView;

  TilePostprocessor(ReactImageView img) {
    super();
    this.reactImageView = img;
  }

  @Override
  public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory bitmapFactory) {
    // The target rectangle is the view's current size with its origin at 0,0; for a 300 by 200
    // view it is (0,0,300,200), and the output bitmap below is allocated at the same size, so the
    // rectangle covers it exactly.
    Rect rect = new Rect(0, 0, safedk_ReactImageView_getWidth_576d2420184a28e4cc3b99ed5627e2d1(this.reactImageView),
        safedk_ReactImageView_getHeight_ac694b2673786cf665394eeee536467f(this.reactImageView));

    ScaleType _scaleType = safedk_ReactImageView_access$100_a18209107630d780496f3f5856433a2b(this.reactImageView);

    // getTransform fills the matrix passed as outTransform with the mapping of a bitmap of the
    // source's width and height into rect, with focus point 0,0; its return value is dropped, so
    // the shader below gets the transform only through the matrix from access$500.
    safedk_ScalingUtils$ScaleType_getTransform_ccf38f82fd622fb332cab7cfcfc82997(_scaleType,
        safedk_ReactImageView_access$500_8d4b5dd6f3c5fa3a9a80917636841f34(), rect, bitmap.getWidth(),
        bitmap.getHeight(), (float) 0, (float) 0);

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    // The same tile mode is read twice, once for the x axis and once for the y axis, so the source
    // is treated identically in both directions outside its bounds.
    Shader shader = new BitmapShader(bitmap,
        safedk_ReactImageView_access$600_ff6f4ba3c31df928e5716aac436f5289(this.reactImageView),
        safedk_ReactImageView_access$600_ff6f4ba3c31df928e5716aac436f5289(this.reactImageView));
    // With this local matrix the shader samples the source through the scale-type transform, so
    // the fill starts from the scaled image rather than from raw source pixels.
    shader.setLocalMatrix(safedk_ReactImageView_access$500_8d4b5dd6f3c5fa3a9a80917636841f34());
    paint.setShader(shader);

    // The output comes from Fresco's factory inside a CloseableReference, so its lifetime is
    // governed by reference closing rather than by garbage collection alone.
    CloseableReference<Bitmap> bitmapRef =
        safedk_PlatformBitmapFactory_createBitmap_3c304d293fc32403050a062443cc9e33(bitmapFactory,
            safedk_ReactImageView_getWidth_576d2420184a28e4cc3b99ed5627e2d1(this.reactImageView),
            safedk_ReactImageView_getHeight_ac694b2673786cf665394eeee536467f(this.reactImageView));

    try {
      Bitmap bitmapDest = bitmapRef.get();
      Canvas canvas = new Canvas(bitmapDest);
      // One rectangle over the whole canvas lets the shader fill every pixel; the source bitmap is
      // never drawn directly.
      canvas.drawRect(rect, paint);

      // clone hands the caller its own reference; the finally block then closes the local one, so
      // the bitmap stays alive only through the returned copy, and is released if drawing throws.
      return bitmapRef.clone();
    } finally {
      CloseableReference.closeSafely(bitmapRef);
    }
  }

  // Measured call wrappers: each one is skipped and returns an empty value when the SDK is disabled.

  public static CloseableReference safedk_PlatformBitmapFactory_createBitmap_3c304d293fc32403050a062443cc9e33(
      PlatformBitmapFactory factory, int width, int height) {
    // Each wrapper follows the same order: log the call signature, check the package switch, then
    // run the real call between startMeasure and stopMeasure; the disabled return skips both
    // measurement calls.
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/bitmaps/PlatformBitmapFactory;->createBitmap(II)Lcom/facebook/common/references/CloseableReference;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/imagepipeline/bitmaps/PlatformBitmapFactory;->createBitmap(II)Lcom/facebook/common/references/CloseableReference;");
    CloseableReference<Bitmap> reference = factory.createBitmap(width, height);
    instance.stopMeasure("Lcom/facebook/imagepipeline/bitmaps/PlatformBitmapFactory;->createBitmap(II)Lcom/facebook/common/references/CloseableReference;");
    return reference;
  }

  public static ScaleType safedk_ReactImageView_access$100_a18209107630d780496f3f5856433a2b(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$100(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$100(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;");
    ScaleType type = ReactImageView.access$100(view);
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$100(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;");
    return type;
  }

  public static Matrix safedk_ReactImageView_access$500_8d4b5dd6f3c5fa3a9a80917636841f34() {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$500()Landroid/graphics/Matrix;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // Unlike the wrappers returning references or scale types, the disabled path here returns an
      // object built by DexBridge.generateEmptyObject from the type descriptor instead of null.
      return (Matrix) DexBridge.generateEmptyObject("Landroid/graphics/Matrix;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$500()Landroid/graphics/Matrix;");
    Matrix matrix = ReactImageView.access$500();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$500()Landroid/graphics/Matrix;");
    return matrix;
  }

  public static Shader.TileMode safedk_ReactImageView_access$600_ff6f4ba3c31df928e5716aac436f5289(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$600(Lcom/facebook/react/views/image/ReactImageView;)Landroid/graphics/Shader$TileMode;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return (Shader.TileMode) DexBridge.generateEmptyObject("Landroid/graphics/Shader$TileMode;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$600(Lcom/facebook/react/views/image/ReactImageView;)Landroid/graphics/Shader$TileMode;");
    Shader.TileMode mode = ReactImageView.access$600(view);
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$600(Lcom/facebook/react/views/image/ReactImageView;)Landroid/graphics/Shader$TileMode;");
    return mode;
  }

  public static int safedk_ReactImageView_getHeight_ac694b2673786cf665394eeee536467f(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->getHeight()I");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // When disabled the size reads as 0, so process builds a (0,0,0,0) rectangle and asks for a
      // 0 by 0 bitmap.
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee", "Lcom/facebook/react/views/image/ReactImageView;->getHeight()I");
    int height = view.getHeight();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->getHeight()I");
    return height;
  }

  public static int safedk_ReactImageView_getWidth_576d2420184a28e4cc3b99ed5627e2d1(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->getWidth()I");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee", "Lcom/facebook/react/views/image/ReactImageView;->getWidth()I");
    int width = view.getWidth();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->getWidth()I");
    return width;
  }

  public static Matrix safedk_ScalingUtils$ScaleType_getTransform_ccf38f82fd622fb332cab7cfcfc82997(ScaleType scaleType,
      Matrix outTransform, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;->getTransform(Landroid/graphics/Matrix;Landroid/graphics/Rect;IIFF)Landroid/graphics/Matrix;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // The disabled path returns what generateEmptyObject builds and never calls getTransform, so
      // outTransform is not written.
      return (Matrix) DexBridge.generateEmptyObject("Landroid/graphics/Matrix;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;->getTransform(Landroid/graphics/Matrix;Landroid/graphics/Rect;IIFF)Landroid/graphics/Matrix;");
    Matrix transform = scaleType.getTransform(outTransform, parentRect, childWidth, childHeight, focusX, focusY);
    instance.stopMeasure("Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;->getTransform(Landroid/graphics/Matrix;Landroid/graphics/Rect;IIFF)Landroid/graphics/Matrix;");
    return transform;
  }
}

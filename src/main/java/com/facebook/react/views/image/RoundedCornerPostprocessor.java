/*
 * Rounds the corners of a decoded bitmap for a ReactImageView as a Fresco postprocessor. process
 * passes the array from access$300 to access$400 with the view, then reads its first four entries
 * as corner radii. If all four are zero it falls back to the base class copy; otherwise getRadii
 * converts them into bitmap pixels, and the source is painted through a clamped bitmap shader
 * inside a rounded rectangle. getRadii writes the scale transform into the matrix from access$000,
 * inverts it into the matrix from access$200 and maps each radius through that. The code relies on
 * these accessors returning the same array and matrices on every call, since values written
 * through one call are read through the next.
 */
package com.facebook.react.views.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.react.uimanager.FloatUtil;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class RoundedCornerPostprocessor extends BasePostprocessor {

  /**
   * Only passed to access$100 for the scale type and to access$400 with the radii array; the
   * bitmaps come from Fresco's process call.
   */
  final ReactImageView reactImageView;

  RoundedCornerPostprocessor(ReactImageView reactImageView) {
    this.reactImageView = reactImageView;
  }

  /**
   * Fills output with eight values, an x and a y radius per corner, in the order Path.addRoundRect
   * reads them: top-left, top-right, bottom-right, bottom-left. These take radii[0] to radii[3] in
   * that same corner order.
   */
  void getRadii(Bitmap source, float[] radii, float[] output) {
    // Parent rect and child size are both the source's own size: a 200x100 bitmap yields Rect(0,
    // 0, 200, 100) with a 200 by 100 child and focus 0, 0. The returned matrix is discarded, and
    // the result is read back through access$000.
    safedk_ScalingUtils$ScaleType_getTransform_ccf38f82fd622fb332cab7cfcfc82997(
      safedk_ReactImageView_access$100_a18209107630d780496f3f5856433a2b(reactImageView),
      safedk_ReactImageView_access$000_4db7c331117a421d797d9d63324c5ec4(),
      new Rect(0, 0, source.getWidth(), source.getHeight()), source.getWidth(), source.getHeight(),
      0.0f, 0.0f);

    // Inverts into the access$200 matrix, which then maps distances from view space back to source
    // pixels.
    safedk_ReactImageView_access$000_4db7c331117a421d797d9d63324c5ec4()
      .invert(safedk_ReactImageView_access$200_49e709432ade1aa1a4c4092576ab1ced());

    // mapRadius turns one radius into a single distance under the matrix; with an inverse that
    // scales both axes by 2, a radius of 10 becomes 20. Copying it to output[1] gives the corner
    // equal x and y radii.
    output[0] = safedk_ReactImageView_access$200_49e709432ade1aa1a4c4092576ab1ced().mapRadius(radii[0]);
    output[1] = output[0];

    output[2] = safedk_ReactImageView_access$200_49e709432ade1aa1a4c4092576ab1ced().mapRadius(radii[1]);
    output[3] = output[2];

    output[4] = safedk_ReactImageView_access$200_49e709432ade1aa1a4c4092576ab1ced().mapRadius(radii[2]);
    output[5] = output[4];

    output[6] = safedk_ReactImageView_access$200_49e709432ade1aa1a4c4092576ab1ced().mapRadius(radii[3]);
    output[7] = output[6];
  }

  @Override
  public void process(Bitmap output, Bitmap source) {

    // Must run before the zero check and before getRadii, because both read the array this call is
    // given.
    safedk_ReactImageView_access$400_3ce7d2d6a0791a3052cf5ba587b03e1c(reactImageView,
        safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca());
    // Set on both paths so areas outside the rounded path can stay transparent in the output.
    output.setHasAlpha(true);

    // All four radii treated as zero by FloatUtil.floatsEqual means no rounding, so no path is
    // built.
    if (FloatUtil.floatsEqual(safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca()[0], 0f)
        && FloatUtil.floatsEqual(safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca()[1], 0f)
        && FloatUtil.floatsEqual(safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca()[2], 0f)
        && FloatUtil.floatsEqual(safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca()[3], 0f)) {
      safedk_BasePostprocessor_process_3ae324edd38a86cc226af20e353dec1e(this, output, source);
      return;
    }

    final Paint paint = new Paint();
    paint.setAntiAlias(true);
    // With no shader matrix, source pixel (x, y) lands at output (x, y), so the drawing expects
    // the output to be at least the source's size; CLAMP only matters at the edges.
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    Canvas canvas = new Canvas(output);

    float[] radii = new float[8];
    getRadii(source, safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca(), radii);

    Path pathForBorderRadius = new Path();

    // The rect covers the whole source, so only pixels near the four corners fall outside the path
    // and are not drawn.
    pathForBorderRadius.addRoundRect(
            new RectF(
                    0,
                    0,
                    source.getWidth(),
                    source.getHeight()),
            radii,
            Path.Direction.CW);

    // The anti-aliased paint softens the curved edges instead of leaving stepped pixels along each
    // corner.
    canvas.drawPath(pathForBorderRadius, paint);
  }

  // The wrappers below route calls through SafeDK, which logs and times them
  // and returns a default value when the SDK is disabled.

  public static void safedk_BasePostprocessor_process_3ae324edd38a86cc226af20e353dec1e(BasePostprocessor postprocessor,
      Bitmap output, Bitmap source) {
    // The cast to RoundedCornerPostprocessor is how this static wrapper reaches super$process, so
    // it throws ClassCastException for any other BasePostprocessor.
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/imagepipeline/request/BasePostprocessor;->process(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/imagepipeline/request/BasePostprocessor;->process(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
    ((RoundedCornerPostprocessor) postprocessor).super$process(output, source);
    instance.stopMeasure("Lcom/facebook/imagepipeline/request/BasePostprocessor;->process(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;)V");
  }

  public static Matrix safedk_ReactImageView_access$000_4db7c331117a421d797d9d63324c5ec4() {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$000()Landroid/graphics/Matrix;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // When disabled, getRadii works on the object generateEmptyObject returns rather than the
      // view's matrix.
      return (Matrix) DexBridge.generateEmptyObject("Landroid/graphics/Matrix;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$000()Landroid/graphics/Matrix;");
    Matrix matrix = ReactImageView.access$000();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$000()Landroid/graphics/Matrix;");
    return matrix;
  }

  public static ScalingUtils.ScaleType safedk_ReactImageView_access$100_a18209107630d780496f3f5856433a2b(ReactImageView view) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$100(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // The null never reaches scaleType.getTransform, since the getTransform wrapper checks the
      // same flag first and returns before using it.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$100(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;");
    ScalingUtils.ScaleType type = ReactImageView.access$100(view);
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$100(Lcom/facebook/react/views/image/ReactImageView;)Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;");
    return type;
  }

  public static Matrix safedk_ReactImageView_access$200_49e709432ade1aa1a4c4092576ab1ced() {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$200()Landroid/graphics/Matrix;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return (Matrix) DexBridge.generateEmptyObject("Landroid/graphics/Matrix;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$200()Landroid/graphics/Matrix;");
    Matrix matrix = ReactImageView.access$200();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$200()Landroid/graphics/Matrix;");
    return matrix;
  }

  public static float[] safedk_ReactImageView_access$300_d490729aab2cfd762099b04f35c946ca() {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$300()[F");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // process hands this same reference to access$400 and getRadii, and reads indices 0 to 3
      // from it.
      return (float[]) DexBridge.generateEmptyObject("[F");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee", "Lcom/facebook/react/views/image/ReactImageView;->access$300()[F");
    float[] radii = ReactImageView.access$300();
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$300()[F");
    return radii;
  }

  public static void safedk_ReactImageView_access$400_3ce7d2d6a0791a3052cf5ba587b03e1c(ReactImageView view, float[] radii) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/react/views/image/ReactImageView;->access$400(Lcom/facebook/react/views/image/ReactImageView;[F)V");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/react/views/image/ReactImageView;->access$400(Lcom/facebook/react/views/image/ReactImageView;[F)V");
    // The array passed here is the one process reads right after, so whatever this call leaves in
    // it decides both the zero check and the mapped radii.
    ReactImageView.access$400(view, radii);
    instance.stopMeasure("Lcom/facebook/react/views/image/ReactImageView;->access$400(Lcom/facebook/react/views/image/ReactImageView;[F)V");
  }

  public static Matrix safedk_ScalingUtils$ScaleType_getTransform_ccf38f82fd622fb332cab7cfcfc82997(ScalingUtils.ScaleType scaleType,
      Matrix outTransform, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY) {
    Logger.d("Fresco|SafeDK: Call> Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;->getTransform(Landroid/graphics/Matrix;Landroid/graphics/Rect;IIFF)Landroid/graphics/Matrix;");
    if (!DexBridge.isSDKEnabled("com.facebook.drawee")) {
      // getRadii ignores the returned matrix and reads access$000's matrix, passed here as
      // outTransform, which getTransform fills.
      return (Matrix) DexBridge.generateEmptyObject("Landroid/graphics/Matrix;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.drawee",
        "Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;->getTransform(Landroid/graphics/Matrix;Landroid/graphics/Rect;IIFF)Landroid/graphics/Matrix;");
    Matrix transform = scaleType.getTransform(outTransform, parentRect, childWidth, childHeight, focusX, focusY);
    instance.stopMeasure("Lcom/facebook/drawee/drawable/ScalingUtils$ScaleType;->getTransform(Landroid/graphics/Matrix;Landroid/graphics/Rect;IIFF)Landroid/graphics/Matrix;");
    return transform;
  }

  /**
   * A static method cannot use super, so this private bridge lets the static wrapper call
   * BasePostprocessor.process on this instance.
   */
  private void super$process(Bitmap output, Bitmap source) {
    super.process(output, source);
  }
}

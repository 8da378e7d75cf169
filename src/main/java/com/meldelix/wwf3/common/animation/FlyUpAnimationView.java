/*
 * A frame layout that inflates a set of image views and can fly copies of one image from a start
 * point to a target point, shrinking them as they go, with each copy starting 50 ms after the one
 * before. Each public entry point first checks DexBridge for the "com.adjust" flag and returns
 * without doing anything when it is off; otherwise it runs the matching perform method between
 * StartTimeStats start and stop calls. A play call resets the images, then posts delayed tasks on
 * the root view that call animateFlyUp, whose end action calls hideAndNotify to hide each image
 * and fire the callback for the first and last copies. The images must have been bound through
 * initViews before any play or setImage call, and mFlyUpRun is the state shared between one run's
 * pending posts and later runs.
 */
package com.meldelix.wwf3.common.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class FlyUpAnimationView extends FrameLayout {

  /**
   * These five ids fix the array at five views, so index 0 counts as the first copy and index 4 as
   * the last. bindViews fills the array; it stays null in edit mode or when initViews is skipped,
   * and every loop over it assumes binding has run.
   */
  @BindViews({
      R.id.flyup_animation_image_0,
      R.id.flyup_animation_image_1,
      R.id.flyup_animation_image_2,
      R.id.flyup_animation_image_3,
      R.id.flyup_animation_image_4
  })
  ImageView[] mAnimationImages;

  // Counts fly-up runs; a delayed start from an older run does nothing.
  private int mFlyUpRun;

  /**
   * onFirstFlyup fires after the image at index 0 finishes its flight and is hidden, and
   * onFlyupEnd fires after the image at the last index does. Neither fires for a flight that was
   * cancelled, or if the flag is off when the flight ends.
   */
  public interface Callback {
    void onFirstFlyup();
    void onFlyupEnd();
  }

  // The stats argument only tells these constructors apart from the public ones.
  private FlyUpAnimationView(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;)V");
    // The layout is inflated only when startMeasureIfSDKEnabled returns true; otherwise this view
    // has no children and mAnimationImages stays null.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;)V")) {
      initViews(context);
    }
  }

  private FlyUpAnimationView(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      initViews(context);
    }
  }

  private FlyUpAnimationView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
    super(context, attrs, defStyleAttr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      initViews(context);
    }
  }

  public FlyUpAnimationView(Context context) {
    // Delegates to the private overload, which starts a measurement, then stops it here, so the
    // timed span covers inflating and binding.
    this(context, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;)V");
  }

  public FlyUpAnimationView(Context context, AttributeSet attrs) {
    this(context, attrs, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public FlyUpAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, StartTimeStats.getInstance());
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  private void initViews(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/content/Context;)V");
    performInitViews(context);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/content/Context;)V");
  }

  private void performInitViews(Context context) {
    // Passing true for attachToRoot adds the layout's children straight to this FrameLayout, which
    // is what lets bindViews find the image ids on this view.
    LayoutInflater.from(context).inflate(R.layout.common_fly_up_animation_view, this, true);

    // Views are not bound in edit mode.
    if (!isInEditMode()) {
      bindViews(this);
    }
  }

  /**
   * When the butterknife check is off, runs the view's own binding, whose lookups give
   * placeholders. The caller here ignores the result.
   */
  public static Unbinder bindViews(View view) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    // With the butterknife flag off, the binding is built directly. The cast means any view that
    // is not a FlyUpAnimationView throws ClassCastException on this path.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new FlyUpAnimationView_ViewBinding((FlyUpAnimationView) view);
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(view);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  private static void hideAndNotify(View animationView, boolean firstAnimation, Callback callback, boolean lastAnimation) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/view/View;ZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/view/View;ZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
    performHideAndNotify(animationView, firstAnimation, callback, lastAnimation);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/view/View;ZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
  }

  private static void performHideAndNotify(View animationView, boolean firstAnimation, Callback callback, boolean lastAnimation) {
    // GONE hides the finished image and takes it out of layout until the next run sets it VISIBLE
    // again.
    animationView.setVisibility(View.GONE);
    // The two checks are independent, so an image that is both first and last fires both
    // callbacks, first one and then the other. A null callback is allowed and only hides the
    // image.
    if (firstAnimation && callback != null) {
      callback.onFirstFlyup();
    }

    if (lastAnimation && callback != null) {
      callback.onFlyupEnd();
    }
  }

  private static void animateFlyUp(View animationView, float finalX, float finalY, float finalScale, boolean firstAnimation, Callback callback, boolean lastAnimation) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/view/View;FFFZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/view/View;FFFZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
    performAnimateFlyUp(animationView, finalX, finalY, finalScale, firstAnimation, callback, lastAnimation);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->a(Landroid/view/View;FFFZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
  }

  private static void performAnimateFlyUp(final View animationView, float finalX, float finalY, float finalScale, final boolean firstAnimation, final Callback callback, final boolean lastAnimation) {
    if (animationView != null) {
      // A pivot of (0, 0) makes the scale shrink toward the top-left corner, so finalX and finalY
      // stay the image's top-left position. With the default centre pivot, the shrunk image would
      // sit away from that point.
      animationView.setPivotX(0);
      animationView.setPivotY(0);
      // Runs for 350 ms, with x and y as positions inside the parent. Android runs withEndAction
      // only when the animation ends normally, so the cancel in the reset loop stops an older
      // flight from hiding its image or firing callbacks.
      animationView.animate().x(finalX).y(finalY).scaleX(finalScale).scaleY(finalScale).setDuration(350).withEndAction(
          () -> {
            Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->lambda$WEoVQ9intg6COBX-U97uebWYyT4(Landroid/view/View;ZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
            // The flag is checked again when the flight ends. If it is off by then, the image
            // stays visible where it landed and no callback fires.
            if (!DexBridge.isSDKEnabled("com.adjust")) {
              return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->lambda$WEoVQ9intg6COBX-U97uebWYyT4(Landroid/view/View;ZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
            hideAndNotify(animationView, firstAnimation, callback, lastAnimation);
            stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->lambda$WEoVQ9intg6COBX-U97uebWYyT4(Landroid/view/View;ZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
          });
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // report no size while the SDK is disabled
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0,0);
    }
    else {
      // While the flag is on, FrameLayout measures its children as usual.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void playFlyUpAnimation(float x1,
                                 float y1,
                                 float w1,
                                 float h1,
                                 float x2,
                                 float y2,
                                 float finalX,
                                 float finalY,
                                 Callback callback) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->playFlyUpAnimation(FFFFFFFFLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->playFlyUpAnimation(FFFFFFFFLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;)V");
    // x1 and y1 become every image's start position, and x2 divided by w1 gives the final scale.
    // finalX and finalY are the landing point for every copy.
    performPlayFlyUpAnimation(x1, y1, w1, h1, x2, y2, finalX, finalY, callback);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->playFlyUpAnimation(FFFFFFFFLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;)V");
  }

  public void performPlayFlyUpAnimation(final float x1,
                                        final float y1,
                                        final float w1,
                                        final float h1,
                                        final float x2,
                                        final float y2,
                                        final float finalX,
                                        final float finalY,
                                        final Callback callback) {
    for (int i = 0; i < mAnimationImages.length; ++i) {
      final View animationView = mAnimationImages[i];
      // Both calls stop whatever a previous run left in progress before the position and scale are
      // reset, so a restart begins every copy from the same state.
      animationView.clearAnimation();
      animationView.animate().cancel();

      // Restores what performHideAndNotify and the previous flight changed: visibility, scale 1
      // and the start position.
      animationView.setVisibility(View.VISIBLE);
      animationView.setScaleX(1);
      animationView.setScaleY(1);
      animationView.setX(x1);
      animationView.setY(y1);
    }

    // no scale specified, set something small
    float finalScale = (x2/w1 != 1.0f && x2/w1 != 0.0f ? x2/w1 : 0.25f);

    // The delays are posted on the root view. If it is null, nothing is posted: the images stay
    // visible at the start point and no callback fires.
    final View rootView = getRootView();
    // Each call bumps the counter, and every post captures the value for its own run. Example:
    // call A sets 1 and posts at 0 to 200 ms. Call B at 100 ms sets 2, so A's posts at 150 and 200
    // ms see 1 ≠ 2 and return without animating.
    final int run = ++mFlyUpRun;
    for (int i = 0; i < mAnimationImages.length; ++i) {
      final View animationView = mAnimationImages[i];
      // Whether an image is first or last is fixed by its index, not by when its flight ends. All
      // flights last 350 ms and start 50 ms apart, so index 0 normally ends first.
      final boolean firstAnimation = (i == 0);
      final boolean lastAnimation = (i == mAnimationImages.length - 1);

      if (rootView != null) {
        // Delays are 0, 50, 100, 150 and 200 ms for the five images. The last flight therefore
        // ends about 550 ms after the call, and that is when onFlyupEnd fires.
        rootView.postDelayed(() -> {
          if (run != mFlyUpRun) {
            return;
          }
          Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->lambda$bbmbpa0wLan18zP29ua-G6Hp2DI(Landroid/view/View;FFFZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
          if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
          }
          StartTimeStats stats = StartTimeStats.getInstance();
          stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->lambda$bbmbpa0wLan18zP29ua-G6Hp2DI(Landroid/view/View;FFFZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
          animateFlyUp(animationView, finalX, finalY, finalScale, firstAnimation, callback, lastAnimation);
          stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->lambda$bbmbpa0wLan18zP29ua-G6Hp2DI(Landroid/view/View;FFFZLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
        }, i*50);
      }
    }
  }

  public void playFlyUpAnimation(float x1,
                                 float y1,
                                 float w1,
                                 float h1,
                                 float x2,
                                 float y2,
                                 float finalX,
                                 float finalY,
                                 Callback callback,
                                 boolean resizeImage) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->playFlyUpAnimation(FFFFFFFFLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->playFlyUpAnimation(FFFFFFFFLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
    // This overload can first resize the images to w1 by h1 and shift the start point before the
    // shared play path runs.
    performPlayFlyUpAnimation(x1, y1, w1, h1, x2, y2, finalX, finalY, callback, resizeImage);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->playFlyUpAnimation(FFFFFFFFLcom/meldelix/wwf3/common/animation/FlyUpAnimationView.Callback;Z)V");
  }

  public void performPlayFlyUpAnimation(float x1,
                                        float y1,
                                        final float w1,
                                        final float h1,
                                        float x2,
                                        float y2,
                                        final float finalX,
                                        final float finalY,
                                        final Callback callback,
                                        final boolean resizeImage) {
    // make the size same as sprite size
    if (resizeImage) {
      // getWidth and getHeight are the image's current laid-out size, read before the new layout
      // params take effect. They are 0 before the first layout, and after an earlier resize they
      // are the earlier w1 and h1. Example: width 100, w1 = 60, x1 = 200 gives 200 − 50 + 30 =
      // 180.
      x1 = x1 - mAnimationImages[0].getWidth()/2.0f + w1/2.0f;
      y1 = y1 - mAnimationImages[0].getHeight()/2.0f + h1/2.0f;

      // resize all animation images to given width/height
      for (ImageView imageView : mAnimationImages) {
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The casts truncate, so w1 = 60.7 gives a width of 60. The new size takes effect on the
        // next layout pass.
        layoutParams.width = (int) w1;
        layoutParams.height = (int) h1;
        imageView.setLayoutParams(layoutParams);
      }
    }

    // This goes back through the gated public overload, so the flag check and measurement run
    // again for the inner call. x2 is passed unchanged, so the scale is still x2/w1.
    playFlyUpAnimation(x1, y1, w1, h1, x2, y2, finalX, finalY, callback);
  }

  /**
   * Every copy shows whatever image is set, so this should be called before a play call. The same
   * resource id is applied to all bound images.
   */
  public void setImage(int resId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->setImage(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->setImage(I)V");
    performSetImage(resId);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->setImage(I)V");
  }

  public void performSetImage(final int resId) {
    // The images are read from the bound array, so this method, like the play methods, needs
    // initViews to have bound them.
    for (int i = 0; i < mAnimationImages.length; ++i) {
      final ImageView animationView = mAnimationImages[i];
      animationView.setImageResource(resId);
    }
  }

  /**
   * Same gating and timing as the int overload, but it hands over a Drawable.
   */
  public void setImage(Drawable resId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->setImage(Landroid/graphics/drawable/Drawable;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->setImage(Landroid/graphics/drawable/Drawable;)V");
    performSetImage(resId);
    stats.stopMeasure("Lcom/meldelix/wwf3/common/animation/FlyUpAnimationView;->setImage(Landroid/graphics/drawable/Drawable;)V");
  }

  public void performSetImage(final Drawable resId) {
    // The same Drawable instance is passed to every image view rather than one per view.
    for (int i = 0; i < mAnimationImages.length; ++i) {
      final ImageView animationView = mAnimationImages[i];
      animationView.setImageDrawable(resId);
    }
  }

}

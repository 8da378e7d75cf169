/*
 * Binds the views of a layout root into fields of CollectMysteryBoxFragment, wires a click handler
 * and a touch handler to it, and releases everything in unbind. The constructor looks up each
 * required view by resource id through the static wrappers below. Each wrapper logs the call,
 * returns an object from DexBridge.generateEmptyObject (or a new View) when the "butterknife" SDK
 * is reported disabled, and otherwise times the real ButterKnife Utils call with StartTimeStats.
 * unbind depends on the constructor having finished, since it dereferences the two stored listener
 * views.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselView;

public class CollectMysteryBoxFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared first in unbind; a null value is how unbind detects
   * that bindings were already released.
   */
  private CollectMysteryBoxFragment target;

  /**
   * The CTA view kept only so unbind can detach the click listener set on it.
   */
  private View ctaButtonView;

  /**
   * The overlay view kept only so unbind can detach the touch listener set on it.
   */
  private View animationOverlayView;

  /**
   * Each lookup fails with an exception when source has no view with the id or it has the wrong
   * type; the quoted "field ..." string names the member in that error.
   */
  public CollectMysteryBoxFragment_ViewBinding(final CollectMysteryBoxFragment target, View source) {
    this.target = target;

    // Reused for the two views that also get listeners, because they must be held as plain Views
    // after the typed field is assigned.
    View view;
    target.mMysteryBoxContainer = (RelativeLayout) safedk_Utils_findRequiredViewAsType_4b59fc23a0794be3d71a5ba0891a8f11(source, R.id.collect_mystery_box_container, "field 'mMysteryBoxContainer'", RelativeLayout.class);
    target.mTitle = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.collect_mystery_box_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(source, R.id.collect_mystery_box_subtitle, "field 'mSubtitle'", TextView.class);
    target.mMysteryBoxBackground = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.collect_mystery_box_animation_background, "field 'mMysteryBoxBackground'", LottieAnimationView.class);
    target.mMysteryBoxForeground = (LottieAnimationView) safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(source, R.id.collect_mystery_box_animation_foreground, "field 'mMysteryBoxForeground'", LottieAnimationView.class);
    target.mMysteryBoxStartImage = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.collect_mystery_box_start_image, "field 'mMysteryBoxStartImage'", ImageView.class);
    target.mRewardImageLeft = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.reward_image_left, "field 'mRewardImageLeft'", ImageView.class);
    target.mRewardImageRight = (ImageView) safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(source, R.id.reward_image_right, "field 'mRewardImageRight'", ImageView.class);
    // Lookup and cast are split here so the untyped view remains available for the listener and
    // for unbind; the description names both the field and the handler method.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.collect_mystery_box_button, "field 'mCTAButton' and method 'onCTAClicked'");
    target.mCTAButton = (TextView) safedk_Utils_castView_d2a338d93563aae9f69962954accb41c(view, R.id.collect_mystery_box_button, "field 'mCTAButton'", TextView.class);
    // Without this reference unbind could not clear the listener and would throw a
    // NullPointerException.
    ctaButtonView = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive right after one it has
    // already delivered, so a quick double tap reaches onCTAClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so it is unaffected
        // by unbind clearing that field; unbind removes the listener instead.
        target.onCTAClicked();
      }
    });
    target.mMysteryBoxCarouselView = (MysteryBoxCarouselView) safedk_Utils_findRequiredViewAsType_915840a676e41d13b90e0faf5a08ecfa(source, R.id.mystery_box_carousel_view, "field 'mMysteryBoxCarouselView'", MysteryBoxCarouselView.class);
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onTouch'");
    target.mAnimationOverlay = (FrameLayout) safedk_Utils_castView_9479f48046da35a93c57be851ac7a9af(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    animationOverlayView = view;
    // The MotionEvent is ignored; the fragment's onTouch decides alone. Returning true consumes
    // the event, so views under the overlay do not receive it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch();
      }
    });
  }

  /**
   * Order matters: the target is cleared before any field, so a second call throws instead of
   * repeating the work.
   */
  @Override
  public void unbind() {
    CollectMysteryBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMysteryBoxContainer = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mMysteryBoxBackground = null;
    target.mMysteryBoxForeground = null;
    target.mMysteryBoxStartImage = null;
    target.mRewardImageLeft = null;
    target.mRewardImageRight = null;
    target.mCTAButton = null;
    target.mMysteryBoxCarouselView = null;
    target.mAnimationOverlay = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // fragment.
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    animationOverlayView.setOnTouchListener(null);
    animationOverlayView = null;
  }

	/**
	 * Casts the overlay view to FrameLayout. When the SDK is disabled, the passed view is ignored
	 * and a new FrameLayout object from DexBridge is returned instead.
	 */
	public static Object safedk_Utils_castView_9479f48046da35a93c57be851ac7a9af(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
		}
		// The start and stop calls bracket only the real ButterKnife call; if Utils.castView
		// throws, stopMeasure is skipped and the exception reaches the constructor.
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object castView = Utils.castView(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return castView;
	}

	/**
	 * Same pattern as the FrameLayout cast, for the CTA TextView; the disabled branch returns a
	 * new TextView object.
	 */
	public static Object safedk_Utils_castView_d2a338d93563aae9f69962954accb41c(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object castView = Utils.castView(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return castView;
	}

	/**
	 * Used for both Lottie animation views; the disabled branch returns a LottieAnimationView
	 * object from DexBridge rather than searching source.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_03e3349a5587cadf1ad7efd57a10dc2d(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return findRequiredViewAsType;
	}

	/**
	 * Used only for the container RelativeLayout; otherwise the same log, SDK check and timed call
	 * as the other wrappers.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_4b59fc23a0794be3d71a5ba0891a8f11(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (RelativeLayout) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return findRequiredViewAsType;
	}

	/**
	 * Shared by the title and subtitle lookups, so both receive TextViews from the same path.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_615cbbcfb6509612f8e238bb5e3c6638(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return findRequiredViewAsType;
	}

	/**
	 * Looks up the carousel view; when the SDK is disabled, the returned carousel object comes
	 * from DexBridge and is not part of the layout.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_915840a676e41d13b90e0faf5a08ecfa(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (MysteryBoxCarouselView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysteryboxcarousel/ui/MysteryBoxCarouselView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return findRequiredViewAsType;
	}

	/**
	 * Shared by the start image and the two reward images.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_b84be09083c7b452c1ba81c955e1ce93(View view, int id, String who, Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return findRequiredViewAsType;
	}

	/**
	 * Untyped lookup used for the two views that get listeners. When the SDK is disabled, it
	 * builds a plain View on the SafeDK application context, so the listener is attached to a view
	 * that is not in the layout.
	 */
	public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, int id, String who) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		if (!DexBridge.isSDKEnabled("butterknife")) {
			return new View(SafeDK.getInstance().getApplicationContext());
		}
		StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		View findRequiredView = Utils.findRequiredView(view, id, who);
		StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		return findRequiredView;
	}
}

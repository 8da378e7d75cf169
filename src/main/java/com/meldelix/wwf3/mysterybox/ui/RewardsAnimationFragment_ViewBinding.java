/*
 * Binds the views of a rewards animation layout onto a RewardsAnimationFragment and later releases
 * them. The constructor looks up the start reward view, the animation overlay and nine numbered
 * reward views under the given source view and stores each in the fragment's fields. It also
 * attaches a click listener to the overlay that forwards to the fragment. unbind nulls those
 * fields and detaches the listener, and a second unbind throws. Every ButterKnife Utils lookup
 * goes through a static wrapper that logs the call, returns a DexBridge placeholder when the
 * butterknife SDK is reported disabled, and otherwise times the real call with StartTimeStats.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class RewardsAnimationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private RewardsAnimationFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the overlay to remove its
   * listener after target is cleared.
   */
  private View animationOverlayView;

  /**
   * With the SDK enabled, each required lookup throws, naming the field, when its id is absent
   * under source.
   */
  public RewardsAnimationFragment_ViewBinding(final RewardsAnimationFragment target, View source) {
    this.target = target;

    View view;
    target.mRewardStartView = (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source,
        R.id.open_mystery_box_reward_start_view, "field 'mRewardStartView'", OpenMysteryBoxRewardView.class);
    // Found as a plain View first because it serves two bindings: it is cast to FrameLayout for
    // the field and it also receives the click listener.
    view = safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onClick'");
    target.mAnimationOverlay = (FrameLayout) safedk_Utils_castView_9479f48046da35a93c57be851ac7a9af(view, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
    animationOverlayView = view;
    view.setOnClickListener(new RewardsAnimationFragment_ViewBinding$1(this, target));
    // Slots 0 through 8 follow the reward ids in order, so mRewardViews[3] is the view with id
    // open_mystery_box_reward_3.
    target.mRewardViews = (OpenMysteryBoxRewardView[]) safedk_Utils_arrayFilteringNull_59cc0ddba26210bc6d352f1faf0fde1f(new OpenMysteryBoxRewardView[] {
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_0, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_1, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_2, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_3, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_4, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_5, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_6, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_7, "field 'mRewardViews'", OpenMysteryBoxRewardView.class),
        (OpenMysteryBoxRewardView) safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(source, R.id.open_mystery_box_reward_8, "field 'mRewardViews'", OpenMysteryBoxRewardView.class)
    });
  }

  @Override
  public void unbind() {
    RewardsAnimationFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardStartView = null;
    target.mAnimationOverlay = null;
    target.mRewardViews = null;

    // Removing the listener drops the view's reference to this binding and the fragment, which the
    // listener holds.
    animationOverlayView.setOnClickListener(null);
    animationOverlayView = null;
  }

	/**
	 * Hands the nine reward views to Utils.arrayOf inside the timing window; with the SDK
	 * disabled, the caller gets the DexBridge placeholder for an Object array.
	 */
	public static Object[] safedk_Utils_arrayFilteringNull_59cc0ddba26210bc6d352f1faf0fde1f(Object[] objects) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) return (Object[]) DexBridge.generateEmptyObject("[Ljava/lang/Object;");
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
		Object[] result = Utils.arrayOf(objects);
		instance.stopMeasure("Lbutterknife/internal/Utils;->arrayFilteringNull([Ljava/lang/Object;)[Ljava/lang/Object;");
		return result;
	}

	/**
	 * With the SDK disabled, the placeholder is built as a FrameLayout whatever cls is.
	 */
	public static Object safedk_Utils_castView_9479f48046da35a93c57be851ac7a9af(View view, final int id, final String who, final Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object result = Utils.castView(view, id, who, cls);
		instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}

	/**
	 * The disabled-path placeholder is always an OpenMysteryBoxRewardView, which matches every
	 * caller in this class.
	 */
	public static Object safedk_Utils_findRequiredViewAsType_70ab8515da82e98ed2ef1c5d2a565cc8(View view, final int id, final String who, final Class cls) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		if (!DexBridge.isSDKEnabled("butterknife")) return (OpenMysteryBoxRewardView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/mysterybox/ui/OpenMysteryBoxRewardView;");
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		Object result = Utils.findRequiredViewAsType(view, id, who, cls);
		instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		return result;
	}

	/**
	 * Unlike the other wrappers, the disabled path builds a new blank View from the SafeDK
	 * application context.
	 */
	public static View safedk_Utils_findRequiredView_101d882bd5a3f3e343c555ff8e42cce3(View view, final int id, final String who) {
		Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
		StartTimeStats instance = StartTimeStats.getInstance();
		instance.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		View result = Utils.findRequiredView(view, id, who);
		instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
		return result;
	}
}

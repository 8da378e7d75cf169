/*
 * Connects a DailyDripMysteryBoxCellViewHolder to its inflated layout. The constructor looks up
 * four views by id, stores them in the holder's fields, and attaches a debounced click listener on
 * the reward cell that calls onRewardCellClicked. unbind reverses all of this and throws if it is
 * called a second time. Every lookup goes through a static wrapper that logs the call and checks
 * whether the butterknife SDK is enabled. If it is, the wrapper times the real ButterKnife lookup;
 * if not, it returns a placeholder object that is not taken from the given layout.
 */
package com.meldelix.wwf3.dailydrip.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class DailyDripMysteryBoxCellViewHolder_ViewBinding implements Unbinder {
  /**
   * Null means the bindings are already cleared; unbind uses this as its guard.
   */
  private DailyDripMysteryBoxCellViewHolder target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View rewardCellView;

  @UiThread
  public DailyDripMysteryBoxCellViewHolder_ViewBinding(final DailyDripMysteryBoxCellViewHolder target, View source) {
    this.target = target;

    // The description string ends up in ButterKnife's error message when a required view is
    // missing or has another type.
    target.mRewardAnimationView = (LottieAnimationView) safedkFindLottieAnimationView(
        source,
        R.id.reward_animation_view,
        "field 'mRewardAnimationView'",
        LottieAnimationView.class);

    target.mRewardImageView = (ImageView) safedkFindImageView(
        source,
        R.id.w2e_mystery_box_icon,
        "field 'mRewardImageView'",
        ImageView.class);

    target.mText = (TextView) safedkFindTextView(
        source,
        R.id.reward_tv,
        "field 'mText'",
        TextView.class);

    target.mButton = (Button) safedkFindButton(
        source,
        R.id.reward_button,
        "field 'mButton'",
        Button.class);

    // reward_cell has no field in the holder; it is looked up only to receive the click handler.
    rewardCellView = safedkFindRequiredView(
        source,
        R.id.reward_cell,
        "method 'onRewardCellClicked'");

    rewardCellView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.onRewardCellClicked();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    final DailyDripMysteryBoxCellViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // touching nulled fields.
    this.target = null;

    target.mRewardAnimationView = null;
    target.mRewardImageView = null;
    target.mText = null;
    target.mButton = null;

    // Removing the listener drops the anonymous listener's reference to the holder, which the view
    // would otherwise keep.
    rewardCellView.setOnClickListener(null);
    rewardCellView = null;
  }

  // SafeDK-wrapped lookups: log and time the ButterKnife call, or return an empty view when the SDK is disabled
  public static Object safedkFindLottieAnimationView(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is not found in source, so the holder's field does not refer to any view
      // in the inflated cell.
      return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Reached only when the SDK is enabled; ButterKnife throws if the id is absent or the view is
    // not of the given type.
    Object o = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindButton(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindTextView(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static Object safedkFindImageView(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object o = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return o;
  }

  public static View safedkFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The new View is not attached to source, so the constructor then attaches the click
      // listener to this detached view and not to reward_cell.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // ButterKnife throws here when the id is not found under source, naming the description in its
    // message.
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}

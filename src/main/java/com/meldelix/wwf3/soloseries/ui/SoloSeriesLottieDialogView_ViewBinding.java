/*
 * Binds the views of a SoloSeriesLottieDialogView by id into its fields, wires its button to
 * onButtonClicked, and undoes all of it in unbind. Every lookup goes through a static wrapper that
 * logs the call and checks DexBridge.isSDKEnabled("butterknife"). When the check passes, the
 * wrapper times the matching ButterKnife Utils call with StartTimeStats. When it fails, the
 * wrapper returns a new empty object of the expected type instead of searching the layout. A
 * constructor must run before unbind, and unbind may run only once.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class SoloSeriesLottieDialogView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second unbind call.
   */
  private SoloSeriesLottieDialogView target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View buttonView;

  /**
   * Uses the decor view of target's window as the search root, so every id is looked up across the
   * whole dialog window.
   */
  public SoloSeriesLottieDialogView_ViewBinding(SoloSeriesLottieDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  public SoloSeriesLottieDialogView_ViewBinding(final SoloSeriesLottieDialogView target, View source) {
    this.target = target;

    View view;
    // With ButterKnife enabled, each required lookup throws if the id is absent or the view has
    // another type. Binding then stops at the first failure, and fields assigned before it stay
    // set.
    target.mMainContentContainer = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.solo_progression_main_content_container, "field 'mMainContentContainer'", LinearLayout.class);
    target.mEventCompleteContainer = safedkFindRequiredView(source, R.id.event_complete_container, "field 'mEventCompleteContainer'");
    target.mContentViewsContainer = safedkFindRequiredView(source, R.id.solo_progression_completed_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = (LottieAnimationView) safedkFindRequiredLottieAnimationView(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = (ImageView) safedkFindRequiredImageView(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mPreTitleView = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_completed_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_completed_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_completed_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = (TextView) safedkFindRequiredTextView(source, R.id.solo_progression_completed_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // The button is fetched as a plain View first because the same view serves both the mButton
    // field and the click listener; castView then checks that it is a TextView.
    view = safedkFindRequiredView(source, R.id.solo_progression_completed_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = (TextView) safedkCastView(view, R.id.solo_progression_completed_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // The listener holds references to this binding and to target, and forwards each click to
    // target.onButtonClicked.
    view.setOnClickListener(new SoloSeriesLottieDialogViewButtonListener(this, target));
    target.mMasteryRewardsInfoView = (W3SoloSeriesMasteryRewardsInfoView) safedkFindRequiredMasteryRewardsInfoView(source, R.id.mastery_rewards_info_view, "field 'mMasteryRewardsInfoView'", W3SoloSeriesMasteryRewardsInfoView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing views, so a repeated call hits
    // the IllegalStateException below instead of clearing twice.
    SoloSeriesLottieDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContentContainer = null;
    target.mEventCompleteContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;
    target.mMasteryRewardsInfoView = null;

    // Removing the listener drops the button's reference to the listener and, through it, to
    // target.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }

  /**
   * Logs the call first. If the butterknife SDK is disabled, returns a new View built on the
   * application context that is not attached to source. Otherwise it wraps Utils.findRequiredView
   * between startMeasure and stopMeasure, both keyed by the same method signature string.
   */
  public static View safedkFindRequiredView(View view, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) return new View(SafeDK.getInstance().getApplicationContext());
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, who);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }

  /**
   * Same pattern as safedkFindRequiredView but around Utils.findRequiredViewAsType, which also
   * checks the result against cls. When the SDK is disabled it returns an empty LinearLayout from
   * DexBridge.generateEmptyObject instead.
   */
  public static Object safedkFindRequiredLinearLayout(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Lottie variant of the typed lookup; the disabled branch yields an empty LottieAnimationView,
   * which the constructor casts and stores in both animation fields alike.
   */
  public static Object safedkFindRequiredLottieAnimationView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (LottieAnimationView) DexBridge.generateEmptyObject("Lcom/airbnb/lottie/LottieAnimationView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * ImageView variant; only the type of the empty object in the disabled branch differs from the
   * other typed wrappers.
   */
  public static Object safedkFindRequiredImageView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * TextView variant, used for all four title and subtitle fields.
   */
  public static Object safedkFindRequiredTextView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Wraps Utils.castView, which casts a view already found rather than searching by id; the
   * disabled branch returns a new empty TextView, not the view passed in.
   */
  public static Object safedkCastView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  /**
   * Typed lookup for the mastery rewards info view; the disabled branch builds an empty
   * W3SoloSeriesMasteryRewardsInfoView.
   */
  public static Object safedkFindRequiredMasteryRewardsInfoView(View view, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) return (W3SoloSeriesMasteryRewardsInfoView) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/ui/W3SoloSeriesMasteryRewardsInfoView;");
    StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, who, cls);
    StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}

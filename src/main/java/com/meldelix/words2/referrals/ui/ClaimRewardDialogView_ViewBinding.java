/*
 * Wires the claim-reward dialog's views into the fields of ClaimRewardDialogView and sends clicks
 * on the CTA and info buttons to its handler methods. The constructor looks up each id under a
 * source view through static wrappers. When SafeDK reports the butterknife SDK enabled, each
 * wrapper calls ButterKnife's Utils, with logging and timing around the call; otherwise it hands
 * back an empty object of the expected type. The two clickable views are kept so unbind() can
 * detach their listeners, and unbind() then clears every bound field and may succeed only once per
 * binding.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf2.free.R;

/**
 * One instance serves one dialog. target stays non-null from construction until unbind() clears
 * it, and that non-null state is what allows unbind() to run.
 */
public class ClaimRewardDialogView_ViewBinding implements Unbinder {
  private ClaimRewardDialogView target;
  
  /**
   * The view found for the CTA id, kept only so unbind() can remove the click listener attached to
   * it.
   */
  private View viewClaimRewardCta;
  
  /**
   * Same role as viewClaimRewardCta, for the info button.
   */
  private View viewClaimRewardInfo;
  
  /**
   * Uses the dialog window's decor view as the lookup root, so every required id must already be
   * in the window's hierarchy when this runs.
   */
  public ClaimRewardDialogView_ViewBinding(final ClaimRewardDialogView target) {
    this(target, target.getWindow().getDecorView());
  }
  
  /**
   * With the SDK enabled, each lookup throws from ButterKnife's Utils if the id is absent or the
   * view has another type; the quoted description names the field in that error.
   */
  public ClaimRewardDialogView_ViewBinding(final ClaimRewardDialogView target, View source) {
    this.target = target;
    target.mTopItemsContainer = (FrameLayout)findRequiredFrameLayout(source, R.id.claim_reward_top_items_container, "field 'mTopItemsContainer'", FrameLayout.class);
    target.mSubheaderTextView = (TextView)findRequiredTextView(source, R.id.claim_reward_subheader, "field 'mSubheaderTextView'", TextView.class);
    target.mTitleTextView = (TextView)findRequiredTextView(source, R.id.claim_reward_title, "field 'mTitleTextView'", TextView.class);
    target.mRewardTitleTextView = (TextView)findRequiredTextView(source, R.id.claim_reward_icon_header_textview, "field 'mRewardTitleTextView'", TextView.class);
    target.mProfileAvatarView = (AvatarView)findRequiredAvatarView(source, R.id.claim_reward_profile_avatar_view, "field 'mProfileAvatarView'", AvatarView.class);
    // The CTA and info views are fetched untyped first, so the same instance can be cast into its
    // field and also receive the click listener.
    View view = findRequiredView(source, R.id.claim_reward_cta_button, "field 'mCTAButton' and method 'onClaimCTAClicked'");
    // castTextView checks the type of the view already found instead of searching again.
    target.mCTAButton = (TextView)castTextView(view, R.id.claim_reward_cta_button, "field 'mCTAButton'", TextView.class);
    this.viewClaimRewardCta = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable task, posted on
    // the first click, has run, so a quick double tap calls onClaimCTAClicked once. The anonymous
    // listener captures target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onClaimCTAClicked();
          }
        });
    target.mDivider = (ImageView)findRequiredImageView(source, R.id.claim_reward_divider, "field 'mDivider'", ImageView.class);
    target.mGiftImageView = (ImageView)findRequiredImageView(source, R.id.claim_reward_gift_imageview, "field 'mGiftImageView'", ImageView.class);
    // view is reused for the info button; viewClaimRewardCta already holds the CTA reference.
    view = findRequiredView(source, R.id.claim_reward_info, "field 'mInfoButton' and method 'onInfoButtonClicked'");
    target.mInfoButton = (ImageView)castImageView(view, R.id.claim_reward_info, "field 'mInfoButton'", ImageView.class);
    this.viewClaimRewardInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public final void doClick(View clickedView) {
            target.onInfoButtonClicked();
          }
        });
    target.mRecyclerView = (RecyclerView)findRequiredRecyclerView(source, R.id.claim_reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // mWalletView is bound as a plain View, so no type check is made on it.
    target.mWalletView = findRequiredView(source, R.id.claim_reward_wallet, "field 'mWalletView'");
  }
  
  @Override
  public void unbind() {
    ClaimRewardDialogView claimRewardDialogView = this.target;
    // A null target means unbind() already ran, so a second call falls through to the exception
    // below.
    if (claimRewardDialogView != null) {
      // target is cleared first, which marks the binding as spent before the fields are released.
      this.target = null;
      claimRewardDialogView.mTopItemsContainer = null;
      claimRewardDialogView.mSubheaderTextView = null;
      claimRewardDialogView.mTitleTextView = null;
      claimRewardDialogView.mRewardTitleTextView = null;
      claimRewardDialogView.mProfileAvatarView = null;
      claimRewardDialogView.mCTAButton = null;
      claimRewardDialogView.mDivider = null;
      claimRewardDialogView.mGiftImageView = null;
      claimRewardDialogView.mInfoButton = null;
      claimRewardDialogView.mRecyclerView = null;
      claimRewardDialogView.mWalletView = null;
      // Listeners are removed before the view references are dropped, so the views no longer hold
      // a listener that refers to the dialog.
      this.viewClaimRewardCta.setOnClickListener(null);
      this.viewClaimRewardCta = null;
      this.viewClaimRewardInfo.setOnClickListener(null);
      this.viewClaimRewardInfo = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  // SafeDK wrappers: when the butterknife SDK is disabled an empty placeholder is returned instead of the bound view.
  public static Object castTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The disabled branch never reads source, id or who, so no lookup or type check happens and
    // nothing is timed.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    // startMeasure and stopMeasure bracket only the ButterKnife call, keyed by that call's
    // signature string.
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Same flow as castTextView, with an ImageView as the placeholder for the disabled case.
   */
  public static Object castImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Typed lookup wrapper: with the SDK enabled it returns the result of
   * Utils.findRequiredViewAsType uncast, and the caller casts it to RecyclerView.
   */
  public static Object findRequiredRecyclerView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (RecyclerView)DexBridge.generateEmptyObject("Landroid/support/v7/widget/RecyclerView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Same as findRequiredRecyclerView, with a TextView placeholder.
   */
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Same as findRequiredRecyclerView, with a FrameLayout placeholder.
   */
  public static Object findRequiredFrameLayout(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout)DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Same as findRequiredRecyclerView, with an ImageView placeholder.
   */
  public static Object findRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView)DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Same flow, but the placeholder must be an AvatarView, because the call site casts the result
   * to AvatarView in either branch.
   */
  public static Object findRequiredAvatarView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AvatarView)DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Untyped lookup. The disabled branch builds a new bare View from SafeDK's application context,
   * and the constructor then attaches its click listeners or stores the wallet field on that new
   * View.
   */
  public static View findRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}

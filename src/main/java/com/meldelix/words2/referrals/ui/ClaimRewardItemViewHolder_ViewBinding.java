/*
 * Binds the reward row's icon and caption views into ClaimRewardItemViewHolder and clears them
 * again on unbind(). Both lookups go through static wrappers that log each call. While SafeDK
 * reports the butterknife SDK enabled, they time ButterKnife's typed lookup; otherwise they return
 * an empty object of the expected type without touching the source view.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class ClaimRewardItemViewHolder_ViewBinding implements Unbinder {
  private ClaimRewardItemViewHolder target;
  
  /**
   * With the SDK enabled, source must contain both ids; ButterKnife throws IllegalStateException
   * naming the quoted field when one is missing or has another type.
   */
  public ClaimRewardItemViewHolder_ViewBinding(ClaimRewardItemViewHolder target, View source) {
    this.target = target;
    target.mItemIcon = (ImageView)findRequiredImageView(source, R.id.claim_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    target.mItemCaption = (TextView)findRequiredTextView(source, R.id.claim_reward_item_caption, "field 'mItemCaption'", TextView.class);
  }
  
  @Override
  public void unbind() {
    ClaimRewardItemViewHolder claimRewardItemViewHolder = this.target;
    // A null target means this binding was already unbound, so a second unbind() ends in the
    // exception below.
    if (claimRewardItemViewHolder != null) {
      // Only the field references are cleared; no listeners were attached, so nothing else needs
      // detaching.
      this.target = null;
      claimRewardItemViewHolder.mItemIcon = null;
      claimRewardItemViewHolder.mItemCaption = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
  
  // SafeDK wrappers: when the butterknife SDK is disabled an empty placeholder is returned instead of the bound view.
  public static Object findRequiredTextView(View source, int id, String who, Class cls) {
    // Logs every call, even when the SDK is disabled and the lookup is skipped.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView)DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Timing wraps only this call; the result is returned uncast, and the constructor casts it to
    // TextView.
    Object result = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
  
  /**
   * Same flow as findRequiredTextView, with an ImageView as the placeholder for the disabled case.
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
}

/*
 * Connects SimpleRewardItemViewHolder's five view fields to views in an inflated row and releases
 * them again. The constructor looks up each id in source through one of three static SafeDK
 * wrappers. Each wrapper logs the call. If the butterknife SDK is enabled, it times the
 * ButterKnife Utils lookup between startMeasure and stopMeasure; otherwise it returns a
 * placeholder without searching. unbind works only once: it clears target first, so a second call
 * throws IllegalStateException, and it then nulls every field the constructor set.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private SimpleRewardItemViewHolder target;

  public SimpleRewardItemViewHolder_ViewBinding(SimpleRewardItemViewHolder target,
                                                View source) {
    this.target = target;

    // The who text names the field in the error that ButterKnife's Utils raises when a required id
    // is absent.
    target.mItemName = (TextView) safedkFindRequiredTextView(source, R.id.textview_reward_item_name, "field 'mItemName'", TextView.class);
    target.mItemValue = (TextView) safedkFindRequiredTextView(source, R.id.textview_reward_item_value, "field 'mItemValue'", TextView.class);
    target.mItemIcon = (ImageView) safedkFindRequiredImageView(source, R.id.imageview_reward_item_icon, "field 'mItemIcon'", ImageView.class);
    // The dividers are plain Views, so they use the untyped lookup and need no cast.
    target.mTopDivider = safedkFindRequiredView(source, R.id.reward_item_top_divider, "field 'mTopDivider'");
    target.mBottomDivider = safedkFindRequiredView(source, R.id.reward_item_bottom_divider, "field 'mBottomDivider'");
  }

  @Override
  public void unbind() {
    SimpleRewardItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call fails at the check above instead of
    // nulling a released holder again.
    this.target = null;

    target.mItemName = null;
    target.mItemValue = null;
    target.mItemIcon = null;
    target.mTopDivider = null;
    target.mBottomDivider = null;
  }

  // SafeDK-measured lookup; yields an empty TextView when ButterKnife is disabled
  public static Object safedkFindRequiredTextView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // startMeasure and stopMeasure bracket only the Utils call, so the recorded span excludes the
    // logging and SDK check above.
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // cls lets Utils cast the found view to a TextView before returning it as Object; the
    // constructor then casts the result.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-measured lookup; yields an empty ImageView when ButterKnife is disabled
  public static Object safedkFindRequiredImageView(View source, int id, String who, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same sequence as the TextView wrapper; only the placeholder type differs, so the ImageView
    // cast in the constructor holds on both paths.
    Object view = Utils.findRequiredViewAsType(source, id, who, cls);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-measured lookup; yields a new blank View when ButterKnife is disabled
  public static View safedkFindRequiredView(View source, int id, String who) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback View is built from SafeDK's application context rather than found in source,
      // so it does not belong to the inflated row.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, who);
    startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}

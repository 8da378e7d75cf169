/*
 * Looks up the four views of a W3WeeklyChallengeViewHolder in a source view and assigns them to
 * its fields after the base binding has done its part, then clears them again in unbind. Each
 * lookup goes through one of three static wrappers. When DexBridge reports the butterknife SDK as
 * enabled, a wrapper times the ButterKnife findRequiredViewAsType call with StartTimeStats;
 * otherwise it returns a placeholder object of the matching view type. unbind works once per
 * binding.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3WeeklyChallengeViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  /**
   * Held so unbind can reach the view holder, and null once unbind has run.
   */
  private W3WeeklyChallengeViewHolder target;

  @UiThread
  public W3WeeklyChallengeViewHolder_ViewBinding(W3WeeklyChallengeViewHolder target, View source) {
    // Parent binding first, while unbind reverses the order and clears these fields before calling
    // super.unbind.
    super(target, source);

    this.target = target;

    // Each call passes the field description that ButterKnife uses in its missing-view error, and
    // the result is cast to the field's type.
    target.mIconImageView = (ImageView) findRequiredImageViewAsType(source, R.id.weekly_challenge_icon, "field 'mIconImageView'", ImageView.class);
    target.mTitleTextView = (TextView) findRequiredTextViewAsType(source, R.id.weekly_challenge_textview_title, "field 'mTitleTextView'", TextView.class);
    target.mProgressBar = (W3WeeklyChallengeProgressBar) findRequiredProgressBarAsType(source, R.id.progressbar_weekly_challenge, "field 'mProgressBar'", W3WeeklyChallengeProgressBar.class);
    target.mCompletedCheckmarkView = (ImageView) findRequiredImageViewAsType(source, R.id.weekly_challenge_completed_checkmark, "field 'mCompletedCheckmarkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    W3WeeklyChallengeViewHolder target = this.target;
    // A second call throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mProgressBar = null;
    target.mCompletedCheckmarkView = null;

    super.unbind();
  }

  // SafeDK-measured lookup; returns an empty TextView when the SDK is disabled
  public static Object findRequiredTextViewAsType(View source, int id, String description, Class type) {
    // The same label string is logged and passed to both startMeasure and stopMeasure around the
    // lookup.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Utils is never called on this path, so the id and description are ignored.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The lookup runs between the two measure calls, and if it throws, stopMeasure is skipped.
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-measured lookup; returns an empty ImageView when the SDK is disabled
  public static Object findRequiredImageViewAsType(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same flow as the TextView wrapper; only the placeholder type differs.
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  // SafeDK-measured lookup; returns an empty progress bar when the SDK is disabled
  public static Object findRequiredProgressBarAsType(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Same flow again, with the custom progress bar class as the placeholder type.
      return (W3WeeklyChallengeProgressBar) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/weeklychallenge/ui/W3WeeklyChallengeProgressBar;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}

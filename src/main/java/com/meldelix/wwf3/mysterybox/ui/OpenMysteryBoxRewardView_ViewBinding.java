/*
 * Wires the two child views of an OpenMysteryBoxRewardView into its fields by resource id and
 * clears them again on unbind. Each lookup is logged, then either timed around
 * Utils.findRequiredViewAsType when the butterknife SDK is enabled, or answered with an empty
 * placeholder object from DexBridge when it is not, so both fields are filled in either case.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words3.R;

public class OpenMysteryBoxRewardView_ViewBinding implements Unbinder {
  private OpenMysteryBoxRewardView target;

  /**
   * The view is its own source, since inflateContent inflates the layout into the view itself.
   */
  public OpenMysteryBoxRewardView_ViewBinding(OpenMysteryBoxRewardView target) {
    this(target, target);
  }

  /**
   * target is kept only so that unbind can later clear the same two fields.
   */
  public OpenMysteryBoxRewardView_ViewBinding(OpenMysteryBoxRewardView target, View source) {
    this.target = target;

    target.mRewardImage = (ImageView) findRequiredImageViewAsType(source, R.id.reward_image, "field 'mRewardImage'", ImageView.class);
    target.mQuantityText = (TextView) findRequiredTextViewAsType(source, R.id.quantity_text, "field 'mQuantityText'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMysteryBoxRewardView target = this.target;
    // Nulling target on the first call makes any second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRewardImage = null;
    target.mQuantityText = null;
  }

    public static Object findRequiredTextViewAsType(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // With the SDK off no lookup happens, so the id is never checked and the caller gets a
        // generated empty TextView.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        // The start and stop measures bracket only the lookup itself, both keyed by the same call
        // signature string.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }


    public static Object findRequiredImageViewAsType(View view, int i, String str, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, i, str, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

}

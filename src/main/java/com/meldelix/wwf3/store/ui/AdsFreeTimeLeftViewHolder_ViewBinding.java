/*
 * Binds AdsFreeTimeLeftViewHolder's time-left text view from the inflated layout and clears it on
 * unbind. The lookup goes through safedkFindRequiredViewAsType. That method logs the call and
 * skips the real lookup when the butterknife SDK is disabled. Otherwise it times Butter Knife's
 * findRequiredViewAsType with StartTimeStats.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.uistring.UIStringTextView;
import com.meldelix.words3.R;

public class AdsFreeTimeLeftViewHolder_ViewBinding implements Unbinder {
  private AdsFreeTimeLeftViewHolder target;

  public AdsFreeTimeLeftViewHolder_ViewBinding(AdsFreeTimeLeftViewHolder target, View source) {
    this.target = target;

    target.mTimeLeftTextView = (UIStringTextView) safedkFindRequiredViewAsType(source, R.id.time_left_description, "field 'mTimeLeftTextView'", UIStringTextView.class);
  }

  @Override
  public void unbind() {
    AdsFreeTimeLeftViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeLeftTextView = null;
  }

public static Object safedkFindRequiredViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // When the SDK is disabled, this returns DexBridge's empty UIStringTextView object without
        // searching the view.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (UIStringTextView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/base/uistring/UIStringTextView;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // The measurement brackets only the lookup; if the lookup throws, stopMeasure is never
        // reached.
        startTimeStats.startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object result = Utils.findRequiredViewAsType(view, id, who, cls);
        startTimeStats.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return result;
    }

}

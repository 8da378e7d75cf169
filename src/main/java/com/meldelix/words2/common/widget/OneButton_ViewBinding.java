/*
 * Binds OneButton's mPositiveButton by id and clears it on unbind; OneButton.bindViews uses it
 * when ButterKnife is disabled. Lookups go through findViewAsType, which with the butterknife flag
 * off returns an object from DexBridge.generateEmptyObject rather than searching the view tree.
 */
package com.meldelix.words2.common.widget;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class OneButton_ViewBinding implements Unbinder {
  private OneButton target;

  public OneButton_ViewBinding(OneButton target) {
    // The widget serves as its own source, so the search covers the children inflated into it.
    this(target, target);
  }

  public OneButton_ViewBinding(OneButton target, View source) {
    this.target = target;

    target.mPositiveButton = (Button) findViewAsType(source, R.id.dialog_widget_one_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  public void unbind() {
    OneButton target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPositiveButton = null;
  }

  /**
   * who names the field in ButterKnife's error when the required view is missing or of the wrong
   * type.
   */
  public static Object findViewAsType(View source, int id, String who, Class<?> type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Always yields a Button, whatever type was requested.
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}

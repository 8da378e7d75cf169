/*
 * Assigns the widget's two button fields by looking up their ids within the widget and clears the
 * fields on unbind. bindViews constructs it directly while the "butterknife" key is disabled. Each
 * lookup goes through measuredFindRequiredViewAsType, which times ButterKnife's required-view
 * lookup or, with that key disabled, returns an empty Button.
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

public class TwoButton_ViewBinding implements Unbinder {
  private TwoButton target;

  public TwoButton_ViewBinding(TwoButton target) {
    // The widget is both the target and the lookup root, so both ids must be among its inflated
    // children.
    this(target, target);
  }

  public TwoButton_ViewBinding(TwoButton target, View source) {
    this.target = target;

    target.mNegativeButton = (Button) measuredFindRequiredViewAsType(source, R.id.dialog_widget_two_button_negative_button, "field 'mNegativeButton'", Button.class);
    target.mPositiveButton = (Button) measuredFindRequiredViewAsType(source, R.id.dialog_widget_two_button_positive_button, "field 'mPositiveButton'", Button.class);
  }

  @Override
  public void unbind() {
    TwoButton target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNegativeButton = null;
    target.mPositiveButton = null;
  }

  // Falls back to an empty button while the ButterKnife SDK is disabled
  public static Object measuredFindRequiredViewAsType(View source, int id, String who, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // Returns a Button whatever type is asked for, without searching source.
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // ButterKnife throws when the id is missing or has the wrong type, naming the field from who.
    Object view = Utils.findRequiredViewAsType(source, id, who, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}

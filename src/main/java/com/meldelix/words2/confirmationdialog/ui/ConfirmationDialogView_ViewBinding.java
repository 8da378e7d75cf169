/*
 * Assigns ConfirmationDialogView's view fields from the dialog's decor view and clears them again
 * in unbind, which may run once. Each lookup helper checks whether butterknife is enabled. If it
 * is, the helper times the matching ButterKnife Utils lookup with StartTimeStats and returns its
 * result. If not, it returns an empty object of the field's type from
 * DexBridge.generateEmptyObject.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the bindings as already cleared.
   */
  private ConfirmationDialogView target;

  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView target) {
    // The decor view is the window's root, so the content view must already be set for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmationDialogView_ViewBinding(ConfirmationDialogView target, View source) {
    this.target = target;

    // Required lookups for the title and the button; the description strings are passed to
    // ButterKnife for its error messages.
    target.mTitle = (Title) findRequiredTitle(source, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    target.mButton = (OneButton) findRequiredOneButton(source, R.id.dialog_confirmation_button, "field 'mButton'", OneButton.class);
    // The check mark uses the optional lookup, which can return null when the layout lacks it.
    target.mCheckMark = (ImageView) findOptionalImageView(source, R.id.dialog_confirmation_checkmark, "field 'mCheckMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmationDialogView target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
    target.mCheckMark = null;
  }

  // The lookups below fall back to empty objects when the instrumented SDK is disabled.
  public static Object findOptionalImageView(View source, int id, String description, Class viewClass) {
    // When butterknife is disabled, this returns an empty ImageView from DexBridge without
    // searching source; otherwise it runs the optional lookup between startMeasure and
    // stopMeasure.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findOptionalViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Same pattern as the optional lookup, but it uses the required variant and returns an empty
   * OneButton in the disabled case.
   */
  public static Object findRequiredOneButton(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (OneButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/OneButton;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }

  /**
   * Same as findRequiredOneButton, except that the disabled case returns an empty Title.
   */
  public static Object findRequiredTitle(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object view = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return view;
  }
}

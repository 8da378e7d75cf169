/*
 * Binds the single-button dialog's title and button and clears them again, following the shape of
 * a ButterKnife binding. Construction looks up both views, one after the other, under the dialog
 * window's decor view. Each lookup uses its own helper, which goes through ButterKnife's Utils
 * under SafeDK timing when the SDK is enabled. When the SDK is disabled, each helper returns a
 * generated empty object of the widget's type instead. unbind nulls both of the target's fields
 * and the stored target, and throws if it is called a second time.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SingleButtonDialogView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private SingleButtonDialogView target;

  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target) {
    // Searches the whole window content, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SingleButtonDialogView_ViewBinding(SingleButtonDialogView target, View source) {
    this.target = target;

    // The title is looked up first; if that lookup throws, mButton is never assigned.
    target.mTitle = (Title) findRequiredViewAsTypeOrEmptyTitle(source, R.id.dialog_singlebutton_title, "field 'mTitle'", Title.class);
    target.mButton = (OneButton) findRequiredViewAsTypeOrEmptyButton(source, R.id.dialog_singlebutton_button, "field 'mButton'", OneButton.class);
  }

  @Override
  public void unbind() {
    SingleButtonDialogView target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mButton = null;
  }

  // SafeDK instrumentation: logs and times the lookup, or returns an empty button when the SDK is disabled.
  public static Object findRequiredViewAsTypeOrEmptyButton(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // View, id and description go unused on this path, so a missing button produces a
      // placeholder instead of an error.
      return (OneButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/OneButton;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Throws IllegalStateException mentioning the description when the id is absent.
    Object found = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // SafeDK instrumentation: logs and times the lookup, or returns an empty title when the SDK is disabled.
  public static Object findRequiredViewAsTypeOrEmptyTitle(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // As with the button, a disabled SDK yields an empty Title whatever the layout holds.
      return (Title) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Start and stop share the signature string, so the measurement covers only this lookup.
    Object found = Utils.findRequiredViewAsType(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}

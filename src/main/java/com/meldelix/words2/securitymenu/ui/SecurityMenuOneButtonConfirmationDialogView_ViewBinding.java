/*
 * Binds the confirmation dialog's Title and OneButton fields from a root view and clears them in
 * unbind. Neither view gets a click listener here, so unbind only has fields to reset. Both
 * lookups go through static helpers. Each logs the call, returns a placeholder of the field's type
 * if DexBridge reports butterknife disabled, and otherwise times ButterKnife's
 * findRequiredViewAsType.
 */
package com.meldelix.words2.securitymenu.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.words2.common.widget.Title;
import com.meldelix.wwf2.free.R;

public class SecurityMenuOneButtonConfirmationDialogView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * released.
   */
  private SecurityMenuOneButtonConfirmationDialogView dialogView;

  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(
      SecurityMenuOneButtonConfirmationDialogView dialogView) {
    // Uses the window's decor view as the root, so the dialog's layout must be set before this
    // runs.
    this(dialogView, dialogView.getWindow().getDecorView());
  }

  public SecurityMenuOneButtonConfirmationDialogView_ViewBinding(
      SecurityMenuOneButtonConfirmationDialogView dialogView, View sourceView) {
    this.dialogView = dialogView;

    // When butterknife is enabled, a missing or wrongly typed id throws IllegalStateException
    // whose message includes the who text, for example field 'mTitle'.
    dialogView.mTitle = (Title) safedkFindRequiredTitleAsType(sourceView, R.id.dialog_confirmation_title, "field 'mTitle'", Title.class);
    dialogView.mOneButton = (OneButton) safedkFindRequiredOneButtonAsType(sourceView, R.id.dialog_confirmation_button, "field 'mOneButton'", OneButton.class);
  }

  @Override
  public void unbind() {
    SecurityMenuOneButtonConfirmationDialogView dialogView = this.dialogView;
    // Calling unbind twice throws, because the first call nulls this.dialogView.
    if (dialogView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.dialogView = null;

    dialogView.mTitle = null;
    dialogView.mOneButton = null;
  }

	// ButterKnife lookups routed through SafeDK; placeholders are returned when the SDK is disabled.
	public static Object safedkFindRequiredOneButtonAsType(View view, int id, String who, Class cls) {
        // The two helpers differ only in the placeholder type they return when disabled; when
        // enabled, Utils.findRequiredViewAsType checks the found view against cls.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (OneButton)DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/OneButton;");
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		{
			// If the lookup throws, stopMeasure is skipped and the exception propagates to the
			// binding constructor.
			Object result = Utils.findRequiredViewAsType(view, id, who, cls);            
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
			return result;
		}
	}

	public static Object safedkFindRequiredTitleAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Title)DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/Title;");
        }
		StartTimeStats.getInstance().startMeasure(
				"butterknife", 
				"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
		{
			Object result = Utils.findRequiredViewAsType(view, id, who, cls);            
			StartTimeStats.getInstance().stopMeasure(
					"Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
			return result;
		}
	}
}

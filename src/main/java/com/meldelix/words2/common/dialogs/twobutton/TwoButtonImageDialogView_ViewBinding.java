/*
 * Binds the title text, subtitle text and two-button row of the image dialog into its fields, and
 * clears them again in unbind. The one-argument constructor uses the dialog window's decor view as
 * the search root. The two-argument constructor resolves each field by id through a typed lookup
 * helper. Each helper asks SafeDK's DexBridge whether ButterKnife is enabled. If it is not, the
 * helper returns an empty placeholder of the field's type; otherwise it times ButterKnife's
 * required lookup. The binding can be undone only once.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.wwf2.free.R;

public class TwoButtonImageDialogView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught.
   */
  private TwoButtonImageDialogView target;

  public TwoButtonImageDialogView_ViewBinding(TwoButtonImageDialogView target) {
    // The dialog's window must already contain the inflated layout, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public TwoButtonImageDialogView_ViewBinding(TwoButtonImageDialogView target, View source) {
    this.target = target;

    // mTitle and mSubtitle share one helper because both are TextViews; only the id and the
    // description string differ.
    target.mTitle = (TextView) findRequiredTextView(source, R.id.dialog_twobutton_title_text, "field 'mTitle'", TextView.class);
    target.mSubtitle = (TextView) findRequiredTextView(source, R.id.twobutton_image_textview_subtitle, "field 'mSubtitle'", TextView.class);
    target.mButtons = (TwoButton) findRequiredTwoButton(source, R.id.dialog_twobutton_buttons, "field 'mButtons'", TwoButton.class);
  }

  @Override
  public void unbind() {
    TwoButtonImageDialogView target = this.target;
    // A second unbind throws rather than silently nulling the fields of a dialog that may have
    // been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    // All three fields are cleared, matching the three set in the constructor.
    target.mSubtitle = null;
    target.mButtons = null;
  }

  // Looks the view up through SafeDK; returns an empty TextView when ButterKnife is disabled.
  public static Object findRequiredTextView(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder is not part of the layout, so text set on it is not displayed.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    // startMeasure is keyed by the SDK name and the signature; stopMeasure gets only the
    // signature.
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // This throws IllegalStateException, naming the field from description, when the id is missing
    // or the view is not a TextView.
    Object found = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }

  // Looks the view up through SafeDK; returns an empty TwoButton when ButterKnife is disabled.
  public static Object findRequiredTwoButton(View source, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TwoButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/TwoButton;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // The id must resolve to a TwoButton under source, or this lookup throws.
    Object found = Utils.findRequiredViewAsType(source, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return found;
  }
}

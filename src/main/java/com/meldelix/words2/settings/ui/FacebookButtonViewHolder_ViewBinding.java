/*
 * Binds the two views of a FacebookButtonViewHolder from an inflated layout and clears them again.
 * The constructor fills each field by id through a static helper. The helper logs the call and, if
 * the butterknife SDK is reported enabled, times ButterKnife's required-view lookup. Otherwise it
 * returns a generated placeholder built from the field's type descriptor and never searches the
 * source view. unbind must follow construction and may run only once.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound view holder until unbind; null afterwards marks the bindings as cleared.
   */
  private FacebookButtonViewHolder target;

  public FacebookButtonViewHolder_ViewBinding(FacebookButtonViewHolder target, View source) {
    this.target = target;

    // The description string is what a failed required lookup reports, so it names the field that
    // could not be bound.
    target.mAuthWidgetFacebookAttachButton = (AuthWidgetFacebookAttachButton) safedkFindRequiredAttachButton(source, R.id.account_facebook_button, "field 'mAuthWidgetFacebookAttachButton'", AuthWidgetFacebookAttachButton.class);
    target.mLinearLayout = (LinearLayout) safedkFindRequiredLinearLayout(source, R.id.layout_facebook_auth, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail the check above instead
    // of nulling the fields twice.
    this.target = null;

    target.mAuthWidgetFacebookAttachButton = null;
    target.mLinearLayout = null;
  }

  // Routes the ButterKnife lookup through SafeDK; yields a placeholder object when the SDK is disabled.
  public static Object safedkFindRequiredAttachButton(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // When this check fails nothing is timed and the id and class arguments go unused, so the
    // field receives a generated object rather than a view from the layout.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (AuthWidgetFacebookAttachButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/auth/ui/AuthWidgetFacebookAttachButton;");
    }
    // startMeasure and stopMeasure bracket only the ButterKnife call, so the log line and the SDK
    // check are outside the measured span.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the ButterKnife lookup through SafeDK; yields a placeholder object when the SDK is disabled.
  public static Object safedkFindRequiredLinearLayout(View source, int id, String description, Class viewClass) {
    // Same flow as the attach-button helper; only the placeholder type returned when the SDK is
    // disabled differs.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}

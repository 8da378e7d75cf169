/*
 * Binds the title text and frame layout of a SettingsOptionWithLinkViewHolder, with no click
 * wiring because the holder sets its own listener during binding. Both lookups go through static
 * helpers that log the call and, when the butterknife SDK is reported enabled, time ButterKnife's
 * required lookup. When it is disabled they return a generated placeholder of the field's type.
 * unbind clears both fields and may be called only once.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class SettingsOptionWithLinkViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private SettingsOptionWithLinkViewHolder target;

  public SettingsOptionWithLinkViewHolder_ViewBinding(SettingsOptionWithLinkViewHolder target,
      View source) {
    this.target = target;

    // Each description names its field, so a failed required lookup says which field is missing.
    target.mChevronCellTitle = (TextView) safedkFindRequiredTextView(source, R.id.settings_toggle_title_chevron, "field 'mChevronCellTitle'", TextView.class);
    target.mFrameLayout = (FrameLayout) safedkFindRequiredFrameLayout(source, R.id.settings_section_entry_no_padding, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingsOptionWithLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind throws instead of nulling the fields
    // again.
    this.target = null;

    target.mChevronCellTitle = null;
    target.mFrameLayout = null;
  }

  // Routes the ButterKnife lookup through SafeDK; yields a placeholder object when the SDK is disabled.
  public static Object safedkFindRequiredTextView(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the SDK disabled the source view is never searched, so the id, description and class
    // arguments go unused.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    // Measurement wraps only the ButterKnife call, not the log line or the SDK check.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the ButterKnife lookup through SafeDK; yields a placeholder object when the SDK is disabled.
  public static Object safedkFindRequiredFrameLayout(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same flow as the text view helper; only the placeholder type differs.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }
}

/*
 * Binds the view holder's four fields to views found under a source view and wires click handling,
 * with every ButterKnife lookup going through a static wrapper that logs and times the call
 * through SafeDK. The title and checkbox get debouncing listeners that call onCellClicked and
 * onCheckBoxClicked on the target. unbind clears fields and listeners and works only once. When
 * butterknife is disabled in SafeDK, the wrappers return freshly made objects instead of looking
 * anything up.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class CheckboxBasedSettingsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private CheckboxBasedSettingsViewHolder target;

  /**
   * Kept so unbind can remove the title's click listener after the holder's field has been
   * cleared.
   */
  private View toggleTitleView;

  private View checkboxView;

  public CheckboxBasedSettingsViewHolder_ViewBinding(final CheckboxBasedSettingsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife puts this description into the exception it throws when the id is missing,
    // naming both the field and the click method that depend on it.
    view = safedkFindRequiredView(source, R.id.settings_toggle_title, "field 'mToggleTitle' and method 'onCellClicked'");
    target.mToggleTitle = (TextView) safedkCastTextView(view, R.id.settings_toggle_title, "field 'mToggleTitle'", TextView.class);
    toggleTitleView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellClicked();
      }
    });
    view = safedkFindRequiredView(source, R.id.settings_checkbox, "field 'mCheckbox' and method 'onCheckBoxClicked'");
    target.mCheckbox = (CheckBox) safedkCastCheckBox(view, R.id.settings_checkbox, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClicked();
      }
    });
    // Subtitle and root layout need only lookup and a type check, with no listener, so they use
    // the find-as-type wrappers.
    target.mToggleSubtitle = (TextView) safedkFindRequiredTextView(source, R.id.settings_toggle_subtitle, "field 'mToggleSubtitle'", TextView.class);
    target.mRootLayout = (ViewGroup) safedkFindRequiredViewGroup(source, R.id.toggle_layout, "field 'mRootLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CheckboxBasedSettingsViewHolder target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToggleTitle = null;
    target.mCheckbox = null;
    target.mToggleSubtitle = null;
    target.mRootLayout = null;

    // Listeners are removed through the saved views rather than the holder's fields, which were
    // set to null just above.
    toggleTitleView.setOnClickListener(null);
    toggleTitleView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }

  // The wrappers below route ButterKnife calls through SafeDK and return placeholder views while it is disabled
  public static Object safedkCastCheckBox(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The CheckBox comes from DexBridge.generateEmptyObject and castView is skipped, so no type
      // check or missing-view error can happen here.
      return (CheckBox) DexBridge.generateEmptyObject("Landroid/widget/CheckBox;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // castView checks that the already found view is an instance of cls and throws with the
    // description otherwise.
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkCastTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // Same pattern as the CheckBox wrapper, with a TextView placeholder when butterknife is
    // disabled.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredViewGroup(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // findRequiredViewAsType does the lookup by id under view and the type check together, unlike
    // castView, which only checks a view already found.
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static Object safedkFindRequiredTextView(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The placeholder TextView from this path is not one of the views in the source layout.
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  public static View safedkFindRequiredView(View view, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // This wrapper builds a new plain View on SafeDK's application context, a view not attached
      // to any layout, so the listeners set on it in the constructor belong to that view.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View result = Utils.findRequiredView(view, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return result;
  }
}

/*
 * Binds the logout row's text and layout to a LogoutSettingsViewHolder, wires the layout's click
 * to onLogoutClick, and undoes both in unbind. The layout is fetched once as a plain View and cast
 * for the field. That view is also kept in clickTargetView so unbind detaches the listener from
 * the same view. Every lookup and the cast go through a static helper that logs the call and, when
 * the butterknife SDK is reported enabled, times the ButterKnife utility. Otherwise it returns a
 * placeholder without touching the source view.
 */
package com.meldelix.words2.settings.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.R;

public class LogoutSettingsViewHolder_ViewBinding implements Unbinder {
  private LogoutSettingsViewHolder target;

  /**
   * Kept only so unbind can remove the click listener; the target's layout field is cleared
   * separately.
   */
  private View clickTargetView;

  public LogoutSettingsViewHolder_ViewBinding(final LogoutSettingsViewHolder target, View source) {
    this.target = target;

    target.mLogoutText = (TextView) safedkFindRequiredTextView(source, R.id.account_logout, "field 'mLogoutText'", TextView.class);
    // The description names both the field and the click method, so a missing layout reports every
    // binding that depends on it.
    View view = safedkFindRequiredView(source, R.id.logout_layout, "field 'mLinearLayout' and method 'onLogoutClick'");
    // Casting the view found above rather than searching again means that, with the SDK enabled,
    // the field and the click listener share one view.
    target.mLinearLayout = (LinearLayout) safedkCastToLinearLayout(view, R.id.logout_layout, "field 'mLinearLayout'", LinearLayout.class);
    clickTargetView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // rapid double tap calls onLogoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a second unbind throw before any view is touched.
    this.target = null;

    target.mLogoutText = null;
    target.mLinearLayout = null;

    // Removing the listener drops the view's hold on the anonymous listener and, through it, on
    // the view holder.
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }

  // Routes the ButterKnife cast through SafeDK; yields a placeholder object when the SDK is disabled.
  public static Object safedkCastToLinearLayout(View source, int id, String description, Class viewClass) {
    // Unlike the lookup helpers this only casts a view already found; with the SDK disabled the
    // passed view is ignored and a placeholder is returned.
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the ButterKnife lookup through SafeDK; yields a placeholder object when the SDK is disabled.
  public static Object safedkFindRequiredTextView(View source, int id, String description, Class viewClass) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, viewClass);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Routes the ButterKnife lookup through SafeDK; yields a blank view when the SDK is disabled.
  public static View safedkFindRequiredView(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is a new View on the application context with no parent, so the constructor's
      // click listener is attached to it rather than to anything in the layout.
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // Timing covers only this lookup, matching the other helpers.
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}

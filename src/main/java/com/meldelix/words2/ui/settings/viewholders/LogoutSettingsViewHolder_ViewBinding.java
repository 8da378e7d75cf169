/*
 * Connects LogoutSettingsViewHolder's text and layout to views in the row and routes presses on
 * the text to onLogoutClick; unbind() reverses both, so neither the holder nor the listener keeps
 * reaching the views.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the log-out row; a press on its text logs the user out.
 */
public class LogoutSettingsViewHolder_ViewBinding implements Unbinder {
  private LogoutSettingsViewHolder target;

  /**
   * The logout text view, kept so unbind() can remove its listener after the holder's own field is
   * cleared.
   */
  private View view7f0c;

  @UiThread
  public LogoutSettingsViewHolder_ViewBinding(final LogoutSettingsViewHolder target, View source) {
    this.target = target;

    view7f0c = Utils.findRequiredView(source, R.id.text_header_mfs_done, "field 'mLogoutText' and method 'onLogoutClick'");
    target.mLogoutText = Utils.castView(view7f0c, R.id.text_header_mfs_done, "field 'mLogoutText'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_header_mfs, "field 'mLinearLayout'", LinearLayout.class);
    // The debouncing listener drops further clicks until its reset runs on the main thread, so a
    // quick double tap calls onLogoutClick once.
    view7f0c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoutText = null;
    target.mLinearLayout = null;

    view7f0c.setOnClickListener(null);
    view7f0c = null;
  }
}

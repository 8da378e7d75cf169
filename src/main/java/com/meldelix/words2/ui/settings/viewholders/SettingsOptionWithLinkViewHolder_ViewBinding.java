/*
 * Assigns SettingsOptionWithLinkViewHolder's row FrameLayout and title TextView from the row's
 * view, without wiring any clicks, and unbind() releases both.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds a settings row that opens another screen: the row and its title.
 */
public class SettingsOptionWithLinkViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check at the start of unbind() relies on this to reject a second
   * call.
   */
  private SettingsOptionWithLinkViewHolder target;

  @UiThread
  public SettingsOptionWithLinkViewHolder_ViewBinding(final SettingsOptionWithLinkViewHolder target, View source) {
    this.target = target;

    // The description string is only used in the exception message when the view is missing or has
    // the wrong type.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.drawer_content_shadow_top, "field 'mFrameLayout'", FrameLayout.class);
    target.mChevronCellTitle = Utils.findRequiredViewAsType(source, R.id.friends_header_content, "field 'mChevronCellTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsOptionWithLinkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mChevronCellTitle = null;
  }
}

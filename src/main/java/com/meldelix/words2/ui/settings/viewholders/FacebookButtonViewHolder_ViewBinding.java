/*
 * Fills FacebookButtonViewHolder's mLinearLayout and mAuthWidgetFacebookAttachButton from the
 * row's view and wires no clicks; unbind() nulls both fields so the holder stops referencing those
 * views.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words3.R;

/**
 * Binds the Facebook row of the settings: its layout and the connect button.
 */
public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  private FacebookButtonViewHolder target;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(final FacebookButtonViewHolder target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_coins, "field 'mLinearLayout'", LinearLayout.class);
    // Fails with IllegalStateException if the view under this id is missing or is not an
    // AuthWidgetFacebookAttachButton, so the layout must use that widget class here.
    target.mAuthWidgetFacebookAttachButton = Utils.findRequiredViewAsType(source, R.id.messenger_send_button, "field 'mAuthWidgetFacebookAttachButton'", AuthWidgetFacebookAttachButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    // A second unbind() throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mAuthWidgetFacebookAttachButton = null;
  }
}

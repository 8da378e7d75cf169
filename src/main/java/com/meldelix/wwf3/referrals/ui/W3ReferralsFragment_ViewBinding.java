/*
 * Binds the fragment's button container and two-button widget from the inflated layout, and clears
 * both references on unbind.
 */
package com.meldelix.wwf3.referrals.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.TwoButton;
import com.meldelix.words3.R;

public class W3ReferralsFragment_ViewBinding implements Unbinder {
  private W3ReferralsFragment fragment;

  public W3ReferralsFragment_ViewBinding(W3ReferralsFragment fragment, View source) {
    this.fragment = fragment;

    // Either lookup fails if the view is missing or of another type, naming the field in the
    // error.
    fragment.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.referrals_buttons_container, "field 'mButtonsContainer'", FrameLayout.class);
    fragment.mTwoButtons = Utils.findRequiredViewAsType(source, R.id.referrals_two_button, "field 'mTwoButtons'", TwoButton.class);
  }

  @Override
  public void unbind() {
    W3ReferralsFragment target = this.fragment;
    // A second unbind throws, since the fragment reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mButtonsContainer = null;
    target.mTwoButtons = null;
  }
}

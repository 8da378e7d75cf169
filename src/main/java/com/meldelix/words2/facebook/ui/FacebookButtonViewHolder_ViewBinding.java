/*
 * ButterKnife binding for the Facebook cell. The constructor looks up the button, stores it in the
 * holder's field and routes clicks to the holder, and unbind undoes both.
 */
package com.meldelix.words2.facebook.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class FacebookButtonViewHolder_ViewBinding implements Unbinder {
  private FacebookButtonViewHolder target;

  private View facebookButtonView;

  @UiThread
  public FacebookButtonViewHolder_ViewBinding(final FacebookButtonViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the layout lacks the button id.
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookButtonClicked'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FacebookButtonViewHolder target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButton = null;

    // Removing the listener cuts the click path back to the holder.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
  }
}

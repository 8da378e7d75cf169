/*
 * Binds and clears the two text views of ReactWelcomeViewHolder: the constructor looks each one up
 * in the source view and assigns it to the holder, and unbind nulls them before handing off to the
 * parent binding.
 */
package com.meldelix.words2.reactux.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class ReactWelcomeViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  private ReactWelcomeViewHolder target;

  @UiThread
  public ReactWelcomeViewHolder_ViewBinding(ReactWelcomeViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTextWelcome = Utils.findRequiredViewAsType(source, R.id.text_welcome_banner, "field 'mTextWelcome'", TextView.class);
    target.mTextGreeting = Utils.findRequiredViewAsType(source, R.id.text_welcome_greeting, "field 'mTextGreeting'", TextView.class);
  }

  @Override
  public void unbind() {
    ReactWelcomeViewHolder target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTextWelcome = null;
    target.mTextGreeting = null;

    // The parent's fields are released last, after this class's own.
    super.unbind();
  }
}

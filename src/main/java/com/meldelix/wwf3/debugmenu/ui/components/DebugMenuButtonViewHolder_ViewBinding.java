/*
 * Connects a DebugMenuButtonViewHolder to its view for Butter Knife. The constructor looks up
 * R.id.button, stores it as the holder's mButton and routes clicks to onClick. unbind undoes both
 * and may run only once.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class DebugMenuButtonViewHolder_ViewBinding implements Unbinder {
  private DebugMenuButtonViewHolder target;

  private View buttonView;

  public DebugMenuButtonViewHolder_ViewBinding(final DebugMenuButtonViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no R.id.button; the description names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
    buttonView = view;
    // The debouncing listener filters out taps that follow one another too quickly, so a rapid
    // burst does not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DebugMenuButtonViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;

    // Removing the listener keeps a reused view from calling into the released holder.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}

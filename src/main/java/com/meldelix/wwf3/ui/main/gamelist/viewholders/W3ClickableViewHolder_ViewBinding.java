/*
 * Generated ButterKnife binding for W3ClickableViewHolder. The constructor finds the container
 * view, stores it on the holder and attaches the click forwarder. unbind undoes those steps and
 * may be called only once per binding.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3ClickableViewHolder_ViewBinding<T extends W3ClickableViewHolder> implements Unbinder {
  protected T target;

  private View containerView;

  @UiThread
  public W3ClickableViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    containerView = view;
    // The listener keeps a reference to the holder until unbind clears it.
    view.setOnClickListener(new W3ClickableViewHolder_ViewBinding$1(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseContainer = null;

    // Detaching the listener here drops the listener's reference to the holder.
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}

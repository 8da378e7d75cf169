/*
 * Connects a ClickableViewHolder to its inflated view. It finds cell_click_viewgroup, stores it in
 * mBaseContainer and routes taps on it to onContainerClicked. unbind undoes both steps and works
 * only once per binding object.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf3.R;

public class ClickableViewHolder_ViewBinding implements Unbinder {
  private ClickableViewHolder target;

  private View containerView;

  public ClickableViewHolder_ViewBinding(final ClickableViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "field 'mBaseContainer' and method 'onContainerClicked'");
    target.mBaseContainer = Utils.castView(view, R.id.cell_click_viewgroup, "field 'mBaseContainer'", ViewGroup.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClickableViewHolder target = this.target;
    // Setting target to null right after this check makes a second unbind throw instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // The anonymous listener holds target, so removing it releases the holder from the view.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}

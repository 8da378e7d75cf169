/*
 * Binds a view holder to its layout: it looks up a required ViewGroup into the holder's field and
 * gives a second view a debounced click listener that calls onContainerClicked. unbind reverses
 * both steps.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the tappable container of a ClickableViewHolder and routes its taps to onContainerClicked.
 */
public class ClickableViewHolder_ViewBinding<T extends ClickableViewHolder> implements Unbinder {
  protected T target;

  private View containerView;

  @UiThread
  public ClickableViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.dialog_seven, "field 'mBaseContainer'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.container, "method 'onContainerClicked'");
    // The view is kept here so unbind can detach its listener later.
    containerView = view;
    // The debouncing listener ignores taps that closely follow an accepted one, so a rapid double
    // tap calls onContainerClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContainerClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;

    // Removing the listener drops its captured reference to the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}

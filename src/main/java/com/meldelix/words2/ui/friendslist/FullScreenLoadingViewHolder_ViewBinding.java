/*
 * The constructor finds the progress view in the row and stores it on the holder; the view must be
 * present, or binding throws. unbind() nulls the view and forgets the holder. Because target is
 * cleared first, unbinding twice throws IllegalStateException.
 */
package com.meldelix.words2.ui.friendslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words3.R;

/**
 * Binds the spinner of the full-screen loading row.
 */
public class FullScreenLoadingViewHolder_ViewBinding implements Unbinder {
  private FullScreenLoadingViewHolder target;

  @UiThread
  public FullScreenLoadingViewHolder_ViewBinding(FullScreenLoadingViewHolder target, View source) {
    this.target = target;

    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.drawer_recyclerview, "field 'mProgressView'", Words2ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenLoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
  }
}

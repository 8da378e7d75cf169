/*
 * Binds and unbinds the three view fields of a W3CreateFragment against an inflated view tree,
 * driven by ButterKnife.bind in onCreateView.
 */
package com.meldelix.wwf3.ui.main.creategame;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words3.R;

public class W3CreateFragment_ViewBinding<T extends W3CreateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public W3CreateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // layout changes must keep these ids and classes.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.create_fragment_root, "field 'mRootView'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.create_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderWithBack = Utils.findRequiredViewAsType(source, R.id.create_game_header_back, "field 'mHeaderWithBack'", HeaderWithBack.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mHeaderWithBack = null;

    this.target = null;
  }
}

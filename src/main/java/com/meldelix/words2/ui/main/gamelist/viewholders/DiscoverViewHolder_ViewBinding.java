/*
 * Binds the row's layout and list views into a DiscoverViewHolder by resource id, and fails at
 * construction if either view is missing or of the wrong type.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class DiscoverViewHolder_ViewBinding<T extends DiscoverViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoverViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.discover_layout, "field 'mLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_recyclerview, "field 'mRecyclerView'", SnappingRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws, and nulling the fields detaches the views from
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}

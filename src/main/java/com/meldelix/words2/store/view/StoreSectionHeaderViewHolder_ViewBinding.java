/*
 * Fills the one TextView field of a StoreSectionHeaderViewHolder from the item view and nulls it
 * on unbind. A missing view makes findRequiredViewAsType throw during binding rather than leaving
 * the field null.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of StoreSectionHeaderViewHolder from source; unbind() clears them.
 */
public class StoreSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private StoreSectionHeaderViewHolder target;

  @UiThread
  public StoreSectionHeaderViewHolder_ViewBinding(final StoreSectionHeaderViewHolder target, View source) {
    this.target = target;

    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.status_bar_latest_event_content, "field 'mHeaderTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSectionHeaderViewHolder target = this.target;
    // Rejects a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTextView = null;
  }
}

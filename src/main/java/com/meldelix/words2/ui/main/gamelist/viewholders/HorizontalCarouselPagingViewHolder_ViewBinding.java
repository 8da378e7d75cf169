/*
 * Binds three required views of a HorizontalCarouselPagingViewHolder or a subclass of it: a root
 * ViewGroup, a SnappingRecyclerView and a RadioGroup. No listeners are set, so unbind only clears
 * the fields and marks the binding as used. Calling unbind twice throws.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words3.R;

/**
 * Binds the carousel's root layout, recycler view and page indicator group, all required views.
 */
public class HorizontalCarouselPagingViewHolder_ViewBinding<T extends HorizontalCarouselPagingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HorizontalCarouselPagingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout lacking
    // any of the three fails when binding.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.debug_mystery_box, "field 'mRootLayout'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.debug_hud_secondary_picker, "field 'mRecyclerView'", SnappingRecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.AlertDialogFragment_titleTextView, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;
  }
}

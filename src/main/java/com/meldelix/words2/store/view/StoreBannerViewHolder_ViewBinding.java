/*
 * Binds the banner ImageView of a StoreBannerViewHolder and forwards its clicks, debounced, to the
 * holder's onClick. The same view is kept in viewClick. Unbind can then remove the listener, which
 * breaks the view's reference back to the holder.
 */
package com.meldelix.words2.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words3.R;

/**
 * Binds the views of StoreBannerViewHolder from source and wires its listeners; unbind() clears them.
 */
public class StoreBannerViewHolder_ViewBinding implements Unbinder {
  private StoreBannerViewHolder target;

  private View viewClick;

  @UiThread
  public StoreBannerViewHolder_ViewBinding(final StoreBannerViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mBannerImage field and the click handler; the description names
    // both so a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.layout_trackapps_section_entry_normal, "field 'mBannerImage' and method 'onClick'");
    target.mBannerImage = Utils.castView(view, R.id.layout_trackapps_section_entry_normal, "field 'mBannerImage'", ImageView.class);
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBannerViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target before touching anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerImage = null;

    viewClick.setOnClickListener(null);
    viewClick = null;
  }
}

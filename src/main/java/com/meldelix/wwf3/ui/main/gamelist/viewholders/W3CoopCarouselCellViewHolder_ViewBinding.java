/*
 * Generated ButterKnife binding for the co-op carousel cell. It adds four required text views on
 * top of the clickable container bound by the parent.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3CoopCarouselCellViewHolder_ViewBinding<T extends W3CoopCarouselCellViewHolder> extends W3ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public W3CoopCarouselCellViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if the layout lacks the id or the view is not a TextView.
    target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_header_text, "field 'mHeaderText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_textview_title_text, "field 'mTitleText'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_textview_desc_text, "field 'mDescriptionText'", TextView.class);
    target.mTryFreeText = Utils.findRequiredViewAsType(source, R.id.coop_cell_view_try_free_text, "field 'mTryFreeText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept before super.unbind, which clears this.target, so the four fields can still be nulled
    // afterward.
    T target = this.target;

    super.unbind();

    target.mHeaderText = null;
    target.mTitleText = null;
    target.mDescriptionText = null;
    target.mTryFreeText = null;
  }
}

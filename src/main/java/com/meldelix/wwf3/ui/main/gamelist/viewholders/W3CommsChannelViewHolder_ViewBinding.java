/*
 * Generated ButterKnife binding for the comms channel cell: the parent binding handles the
 * clickable container, and this one adds the title and promotional image views.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.words3.R;

public class W3CommsChannelViewHolder_ViewBinding<T extends W3CommsChannelViewHolder> extends W3ClickableViewHolder_ViewBinding<T> {
  @UiThread
  public W3CommsChannelViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mCellHeaderTitleTextView = Utils.findRequiredViewAsType(source, R.id.default_cell_view_textview_title, "field 'mCellHeaderTitleTextView'", TextView.class);
    target.mPromotionalImage = Utils.findRequiredViewAsType(source, R.id.comm_channel_cell_view_promotional_image, "field 'mPromotionalImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind, because the parent sets this.target to null; a
    // repeated unbind throws in the parent before these lines run.
    T target = this.target;

    super.unbind();

    target.mCellHeaderTitleTextView = null;
    target.mPromotionalImage = null;
  }
}

/*
 * Cell shown when there is no connection; it carries no presenter data (Void). Its overlay height
 * comes from the banner-height dimension, cast to int, which truncates, so 48.7 gives 48.
 */
package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.meldelix.words3.R;

public class W3NoConnectionViewHolder extends W3ViewHolder<Void> {
  public W3NoConnectionViewHolder(ViewGroup container) {
    super(container, R.layout.w3_no_connection_view);
  }

  @Override
  public int getOverlayHeight(ViewGroup container) {
    Resources resources = container.getContext().getResources();
    return (int) resources.getDimension(R.dimen.no_connection_banner_height);
  }
}

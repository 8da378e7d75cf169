/*
 * A list row that inflates the no-connection layout and reports the banner's dimension resource as
 * its overlay height.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.R;

public class W3NoConnectionViewHolder extends W3ViewHolder<Void> {
  public W3NoConnectionViewHolder(@NonNull ViewGroup parent) {
    super(parent, R.layout.w3_no_connection_view);
  }

  @Override
  public int getOverlayHeight(@NonNull ViewGroup root) {
    // getDimension gives float pixels and the cast truncates, so 48.75 becomes 48.
    return (int) root.getContext().getResources().getDimension(R.dimen.no_connection_banner_height);
  }
}

package com.meldelix.wwf3.common.recyclerview;

import android.view.View;

/**
 * The binding ButterKnife looks up for HeaderViewHolder (by the class's own name); the views are
 * bound by the words2 binding written for this holder.
 */
public class HeaderViewHolder_ViewBinding extends com.meldelix.words2.common.recyclerview.HeaderViewHolder_ViewBinding {
  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    super(target, source);
  }
}

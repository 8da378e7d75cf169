/*
 * Maps each header style to the view holder class that builds its header; HeaderPresenter passes
 * getViewHolderType to its superclass constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.ui.main.gamelist.viewholders.HeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.SmsInviteHeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public enum HeaderPresenter$HeaderStyle {
  DEFAULT(HeaderViewHolder.class),
  SMS_INVITE(SmsInviteHeaderViewHolder.class);

  /**
   * Fixed per constant; it is assigned only in the constructor.
   */
  private Class<? extends ViewHolder> mViewHolderType;

  HeaderPresenter$HeaderStyle(Class<? extends ViewHolder> viewHolderType){
    mViewHolderType = viewHolderType;
  }

  public final Class<? extends ViewHolder> getViewHolderType() {
    return mViewHolderType;
  }
}

/*
 * Maps each stat layout orientation to the view holder class that renders it; SimpleStatPresenter
 * hands that class to its superclass constructor.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public enum SimpleStatPresenter$Orientation {
  HORIZONTAL(SimpleStatHorizontalViewHolder.class),

  VERTICAL(SimpleStatVerticalViewHolder.class);

  public final Class<? extends ViewHolder> mViewHolderType;

  SimpleStatPresenter$Orientation(Class<? extends ViewHolder> viewHolderType) {
    mViewHolderType = viewHolderType;
  }
}

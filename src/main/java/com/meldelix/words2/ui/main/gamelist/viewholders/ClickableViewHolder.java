/*
 * An abstract base for list cells whose root container is clickable. It binds the container view
 * for subclasses to style or enable, and routes its clicks to onContainerClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words3.R;

public abstract class ClickableViewHolder<T> extends ViewHolder<T> {
  /**
   * Subclasses use this container to set its background or enabled state.
   */
  protected @BindView(R.id.dialog_seven) ViewGroup mBaseContainer;

  public ClickableViewHolder(ViewGroup parent, @LayoutRes int layout) {
    super(parent, layout);
  }

  @OnClick(R.id.container) public abstract void onContainerClicked();
}

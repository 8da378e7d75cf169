/*
 * Supplies the label for one debug-menu button cell and receives its taps.
 * DebugMenuButtonViewHolder reads getText when it binds and calls onButtonClicked on each tap,
 * which this base version ignores.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

public class DebugMenuButtonPresenter extends RecyclerViewPresenter<Void> implements DebugMenuButtonViewHolder.Presenter {
  private String text;

  public DebugMenuButtonPresenter() {
    super(DebugMenuButtonViewHolder.class);
  }

  /**
   * Turns a string resource id into the label once, at construction.
   */
  public DebugMenuButtonPresenter(int textRes) {
    super(DebugMenuButtonViewHolder.class);
    this.text = mContext.getString(textRes);
  }

  @Override
  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override
  public void onButtonClicked() {
    // Do nothing
  }

}

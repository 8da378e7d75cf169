/*
 * Holds the text for a debug menu text row and supplies it to DebugMenuTextViewViewHolder through
 * that holder's Presenter interface.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

public class DebugMenuTextViewPresenter extends RecyclerViewPresenter<Void> implements DebugMenuTextViewViewHolder.Presenter {

  private String mText;

  public DebugMenuTextViewPresenter(String text) {
    super(DebugMenuTextViewViewHolder.class);
    mText = text;
  }

  /**
   * Leaves mText null until setText is called.
   */
  public DebugMenuTextViewPresenter() {
    super(DebugMenuTextViewViewHolder.class);
  }

  public void setText(String text) {
    mText = text;
    // The text is stored before updateCellSafe runs, so any refresh it triggers reads the new
    // value.
    updateCellSafe();
  }

  @Override
  public String getText() {
    return mText;
  }
}

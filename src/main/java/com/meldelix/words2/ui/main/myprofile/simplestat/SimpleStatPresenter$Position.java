/*
 * Pixel padding for a stat cell by its place in a row, taken from the presenter's static margins.
 * Reading those non-constant static fields first initializes SimpleStatPresenter, which runs its
 * resource lookups.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

public enum SimpleStatPresenter$Position {
  /**
   * Outer edges get sideMargin and edges beside another cell get sideHalfMargin; top and bottom
   * always use verticalMargin.
   */
  LEFT(SimpleStatPresenter.sideMargin,
      SimpleStatPresenter.verticalMargin,
      SimpleStatPresenter.sideHalfMargin,
      SimpleStatPresenter.verticalMargin),

  RIGHT(SimpleStatPresenter.sideHalfMargin,
      SimpleStatPresenter.verticalMargin,
      SimpleStatPresenter.sideMargin,
      SimpleStatPresenter.verticalMargin),

  MIDDLE(SimpleStatPresenter.sideHalfMargin,
      SimpleStatPresenter.verticalMargin,
      SimpleStatPresenter.sideHalfMargin,
      SimpleStatPresenter.verticalMargin),

  SOLO(SimpleStatPresenter.sideMargin,
      SimpleStatPresenter.verticalMargin,
      SimpleStatPresenter.sideMargin,
      SimpleStatPresenter.verticalMargin),

  /**
   * All zeros; this is the default position of a new SimpleStatPresenter.
   */
  NONE(0,0,0,0);

  public final int mLeft;
  public final int mTop;
  public final int mRight;
  public final int mBottom;

  SimpleStatPresenter$Position(int left, int top, int right, int bottom) {
    mLeft = left;
    mTop = top;
    mRight = right;
    mBottom = bottom;
  }
}

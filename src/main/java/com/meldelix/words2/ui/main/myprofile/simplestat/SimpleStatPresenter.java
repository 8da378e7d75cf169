/*
 * Holds the data for one stat cell and serves it to either holder through the horizontal and
 * vertical data interfaces. The orientation given at construction picks the view holder class.
 * Callers fill it with setters before binding; unset titles and units stay 0, and the position
 * stays NONE. The static margins are read once from the application's resources when the class is
 * first initialized, so the application instance must exist by then.
 */
package com.meldelix.words2.ui.main.myprofile.simplestat;

import android.content.res.Resources;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.HorizontalSimpleStatData;
import com.meldelix.wwf2.free.VerticalSimpleStatData;

import javax.inject.Inject;

public class SimpleStatPresenter extends RecyclerViewPresenter<Void> implements
    HorizontalSimpleStatData,
    VerticalSimpleStatData {

  /**
   * Pixel sizes, truncated from getDimension's float by the int cast; shared by every Position
   * constant.
   */
  static final int sideMargin;
  static final int sideHalfMargin;
  static final int verticalMargin;

  static {
    Resources resources = Words2Application.getInstance().getResources();
    sideMargin = (int) resources.getDimension(R.dimen.profile_simple_stat_side_margin);
    sideHalfMargin = (int) resources.getDimension(R.dimen.profile_simple_stat_side_half_margin);
    verticalMargin = (int) resources.getDimension(R.dimen.profile_simple_stat_vertical_margin);
  }

  private SimpleStatPresenter$Position position = SimpleStatPresenter$Position.NONE;
  @StringRes
  private int primaryTitle;
  @StringRes
  private int units;
  private float value;
  @StringRes
  private int secondaryTitle;

  @Inject
  public SimpleStatPresenter(SimpleStatPresenter$Orientation orientation) {
    // The superclass receives either SimpleStatHorizontalViewHolder or
    // SimpleStatVerticalViewHolder, which ties this data to its layout.
    super(orientation.mViewHolderType);
  }

  public void setPosition(SimpleStatPresenter$Position position) {
    this.position = position;
  }

  public void setPrimaryTitle(@StringRes int title) {
    this.primaryTitle = title;
  }

  public void setSecondaryTitle(@StringRes int title) {
    this.secondaryTitle = title;
  }

  /**
   * Leaving this at 0 means no units: the vertical holder hides its units view for any value not
   * above 0.
   */
  public void setUnits(@StringRes int units) {
    this.units = units;
  }

  public void setValue(float value) {
    this.value = value;
  }

  @Override
  public int getPrimaryTitle() {
    return primaryTitle;
  }

  @Override
  public float getValue() {
    return value;
  }

  @Override
  public SimpleStatPresenter$Position getPosition() {
    return position;
  }

  @Override
  public int getUnits() {
    return units;
  }

  @Override
  public int getSecondaryTitle() {
    return secondaryTitle;
  }

}

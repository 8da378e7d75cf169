/*
 * Holds one circular profile statistic as a title string resource, a numeric value and a string
 * resource naming the value's unit or type. The setters store the fields and
 * ProfileCircleStatViewHolder reads them through the CircleStatSource getters when it binds.
 */
package com.meldelix.words2.ui.main.myprofile.circlestat;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.CircleStatSource;

import javax.inject.Inject;

public class ProfileCircleStatPresenter extends RecyclerViewPresenter<Void> implements CircleStatSource {

  @StringRes
  private int titleResource;
  @StringRes
  private int valueTypeStringResource;
  private int value;

  @Inject
  public ProfileCircleStatPresenter() {
    super(ProfileCircleStatViewHolder.class);
  }

  /**
   * Of the three setters, only this one is declared by CircleStatSource; the value setters belong
   * to this class alone.
   */
  @Override
  public void setTitleResource(@StringRes int titleResource) {
    this.titleResource = titleResource;
  }

  public void setValueTypeStringResource(@StringRes int valueTypeStringResource) {
    this.valueTypeStringResource = valueTypeStringResource;
  }

  public void setValue(int value) {
    this.value = value;
  }

  @Override
  public int getTitleStringResource() {
    return titleResource;
  }

  @Override
  public int getValue() {
    return value;
  }

  @Override
  public int getValueTypeStringResource() {
    return valueTypeStringResource;
  }
}

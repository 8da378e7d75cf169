/*
 * Presents one filter row. It reads display values from an immutable FilterViewData, and a click
 * emits that row's badge type into the filter-changed relay. The selected and last-row flags
 * change by replacing viewData with a rebuilt copy rather than by mutation.
 */
package com.meldelix.wwf3.badge.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Named;

/**
 * Object that controls a {@link FilterViewHolder},
 * interacts with the data structure given to it and prepares it to be displayed by the filter drawer.
 */
@AutoFactory
public class FilterPresenter extends RecyclerViewPresenter<Void> implements FilterViewHolder.FilterItemPresenter {
  private FilterViewData viewData;

  protected PublishRelay<BadgeType> mFilterChangedRelay;

  public FilterPresenter(FilterViewData data, @Provided @Named("filter_changed_relay") PublishRelay<BadgeType> filterChangedRelay) {
    // Passing FilterViewHolder.class ties this presenter to that holder type in the base
    // RecyclerViewPresenter.
    super(FilterViewHolder.class);
    viewData = data;
    mFilterChangedRelay = filterChangedRelay;
  }

  @Override
  public void onClicked() {
    // Emits on every click, including when this row is already selected. The relay's subscribers
    // decide what a repeated type means.
    mFilterChangedRelay.call(viewData.badgeType());
  }

  @Override
  public String getTitle() {
    return viewData.displayName();
  }

  @Override
  public int getDrawable() {
    return viewData.drawableResource();
  }

  public BadgeType getBadgeType() {
    return viewData.badgeType();
  }

  @Override
  public boolean isSelected() {
    return viewData.isSelected();
  }

  @Override
  public boolean isLast() {
    return viewData.isLast();
  }

  protected void setSelected(boolean selected) {
    // A new object is assigned because FilterViewData has no setters. The holder shows the change
    // only when it is bound again.
    viewData = viewData.withSelected(selected);
  }

  protected void setIsLast(boolean isLast) {
    viewData = viewData.withLast(isLast);
  }

  @Override
  public int getEstimatedHeight() {
    return Words2UXMetrics.badgeFilterCellEstimatedHeight;
  }
}

/*
 * Creates FilterPresenter objects. Each caller-supplied FilterViewData is paired with the
 * filter-changed relay, which is resolved from its provider on every create call, so each
 * presenter gets the relay current at its own creation.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class FilterPresenterFactory {
  private final Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider;

  @Inject
  public FilterPresenterFactory(@Named("filter_changed_relay") Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider) {
    this.badgeTypeRelayProvider = badgeTypeRelayProvider;
  }

  public FilterPresenter create(FilterViewData data) {
    return new FilterPresenter(data, badgeTypeRelayProvider.get());
  }
}

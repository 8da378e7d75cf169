/*
 * Supplies FilterPresenterFactory objects to the injection graph and passes on the held provider
 * for the filter-changed relay without resolving it.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenterFactory_Factory implements Factory<FilterPresenterFactory> {
  private final Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider;

  public FilterPresenterFactory_Factory(Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider) {
    this.badgeTypeRelayProvider = badgeTypeRelayProvider;
  }

  /**
   * Returns a new factory on every call. The relay is looked up only when that factory's create
   * runs.
   */
  @Override
  public FilterPresenterFactory get() {
    return new FilterPresenterFactory(badgeTypeRelayProvider);
  }

  public static Factory<FilterPresenterFactory> create(Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider) {
    return new FilterPresenterFactory_Factory(badgeTypeRelayProvider);
  }
}

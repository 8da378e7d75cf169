/*
 * Supplies FilterDrawerOverlayHelperFactory objects to the injection graph from a held relay
 * provider.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDrawerOverlayHelperFactory_Factory implements Factory<FilterDrawerOverlayHelperFactory> {
  private final Provider<PublishRelay<DrawerPresenter.DrawerState>> relayProvider;

  public FilterDrawerOverlayHelperFactory_Factory(Provider<PublishRelay<DrawerPresenter.DrawerState>> relayProvider) {
    this.relayProvider = relayProvider;
  }

  /**
   * Returns a new factory on every call and hands it the provider itself. The relay is therefore
   * not resolved here but later, once for each helper that factory creates.
   */
  @Override
  public FilterDrawerOverlayHelperFactory get() {
    return new FilterDrawerOverlayHelperFactory(relayProvider);
  }

  public static Factory<FilterDrawerOverlayHelperFactory> create(Provider<PublishRelay<DrawerPresenter.DrawerState>> relayProvider) {
    return new FilterDrawerOverlayHelperFactory_Factory(relayProvider);
  }
}

/*
 * Dagger Factory that builds a new BadgeCaseCarouselPresenter on each get() call from
 * isTabletProvider's value.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgeCaseCarouselPresenter_Factory
    implements Factory<BadgeCaseCarouselPresenter> {
  private final Provider<Boolean> isTabletProvider;

  public BadgeCaseCarouselPresenter_Factory(Provider<Boolean> isTabletProvider) {
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public BadgeCaseCarouselPresenter get() {
    // The Boolean is unboxed for the boolean parameter, so a null from the provider throws
    // NullPointerException.
    return new BadgeCaseCarouselPresenter(isTabletProvider.get());
  }

  public static Factory<BadgeCaseCarouselPresenter> create(Provider<Boolean> isTabletProvider) {
    return new BadgeCaseCarouselPresenter_Factory(isTabletProvider);
  }
}

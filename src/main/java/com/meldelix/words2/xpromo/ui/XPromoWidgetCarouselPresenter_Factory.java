/*
 * Builds XPromoWidgetCarouselPresenter, reading the tablet flag from its provider on each get()
 * and returning a new presenter.
 */
package com.meldelix.words2.xpromo.ui;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class XPromoWidgetCarouselPresenter_Factory implements Factory<XPromoWidgetCarouselPresenter> {
  private final Provider<Boolean> isTabletProvider;

  public XPromoWidgetCarouselPresenter_Factory(Provider<Boolean> isTabletProvider) {
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public XPromoWidgetCarouselPresenter get() {
    // The Boolean is unboxed here, so a null from the provider throws NullPointerException.
    return new XPromoWidgetCarouselPresenter(isTabletProvider.get());
  }

  public static Factory<XPromoWidgetCarouselPresenter> create(Provider<Boolean> isTabletProvider) {
    return new XPromoWidgetCarouselPresenter_Factory(isTabletProvider);
  }
}

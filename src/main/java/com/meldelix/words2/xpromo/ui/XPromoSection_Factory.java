/*
 * Dagger Factory that builds a new XPromoSection on each get() call, drawing one instance from
 * each of its three providers.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.xpromo.domain.XPromoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XPromoSection_Factory implements Factory<XPromoSection> {
  private final Provider<XPromoManager> promoManagerProvider;

  private final Provider<XPromoWidgetPresenterFactory> presenterFactoryProvider;

  private final Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider;

  public XPromoSection_Factory(
      Provider<XPromoManager> promoManagerProvider,
      Provider<XPromoWidgetPresenterFactory> presenterFactoryProvider,
      Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider) {
    this.promoManagerProvider = promoManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.carouselPresenterProvider = carouselPresenterProvider;
  }

  @Override
  public XPromoSection get() {
    // Providers are read here rather than in the constructor, so each get() receives whatever
    // instances the providers hand out at that moment, in the section constructor's argument
    // order.
    return new XPromoSection(
        promoManagerProvider.get(),
        presenterFactoryProvider.get(),
        carouselPresenterProvider.get());
  }

  /**
   * Returns the Factory interface type and does no work beyond storing the three providers.
   */
  public static Factory<XPromoSection> create(
      Provider<XPromoManager> promoManagerProvider,
      Provider<XPromoWidgetPresenterFactory> presenterFactoryProvider,
      Provider<XPromoWidgetCarouselPresenter> carouselPresenterProvider) {
    return new XPromoSection_Factory(
        promoManagerProvider, presenterFactoryProvider, carouselPresenterProvider);
  }
}

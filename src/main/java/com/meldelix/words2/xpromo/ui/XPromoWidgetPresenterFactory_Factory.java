/*
 * Builds XPromoWidgetPresenterFactory and hands it the XPromoManager provider itself.
 */
package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.xpromo.domain.XPromoManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XPromoWidgetPresenterFactory_Factory implements Factory<XPromoWidgetPresenterFactory> {
  private final Provider<XPromoManager> promoManagerProvider;

  public XPromoWidgetPresenterFactory_Factory(Provider<XPromoManager> promoManagerProvider) {
    this.promoManagerProvider = promoManagerProvider;
  }

  @Override
  public XPromoWidgetPresenterFactory get() {
    // The provider is passed on rather than a manager, so no manager is resolved until create()
    // runs on the built factory, and the provider is asked again on each create().
    return new XPromoWidgetPresenterFactory(promoManagerProvider);
  }

  public static Factory<XPromoWidgetPresenterFactory> create(Provider<XPromoManager> promoManagerProvider) {
    return new XPromoWidgetPresenterFactory_Factory(promoManagerProvider);
  }
}

/*
 * Builds ScreenshotSharingListener for Dagger from ten providers. The constructor only stores
 * them. get() calls each provider once and passes the results positionally to the listener
 * constructor, making a fresh listener on every call with no caching here. create() is a static
 * wrapper taking the same ten providers in the same order.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenshotSharingListener_Factory implements Factory<ScreenshotSharingListener> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2HouseAdsManager> houseAdsManagerProvider;
  /**
   * Source of the EOS config the listener receives; get() just asks this provider, so whether the
   * same config object also reaches ScreenshotManager depends on how the provider is scoped.
   */
  private final Provider<ScreenshotSharingEOSConfig> eosConfigProvider;
  /**
   * The two dialog navigator factories sit next to each other with different types, two-button
   * first and confirmation second; get() passes them in this same order.
   */
  private final Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider;
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider;
  private final Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DialogMvpManager> dialogMvpManagerProvider;
  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Ten providers, stored as given; none is called here, so no dependency is built until get().
   */
  public ScreenshotSharingListener_Factory(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2HouseAdsManager> houseAdsManagerProvider, Provider<ScreenshotSharingEOSConfig> eosConfigProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider, Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider, Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider, Provider<EventBus> eventBusProvider, Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<PopupManager> popupManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.houseAdsManagerProvider = houseAdsManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.twoButtonDialogFactoryProvider = twoButtonDialogFactoryProvider;
    this.confirmationDialogFactoryProvider = confirmationDialogFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dialogMvpManagerProvider = dialogMvpManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  @Override
  public ScreenshotSharingListener get() {
    // Each call builds a new listener. The ten values are read in field order, and the argument
    // order is what ties each value to its constructor parameter.
    return new ScreenshotSharingListener(applicationProvider.get(), userCenterProvider.get(), houseAdsManagerProvider.get(), eosConfigProvider.get(), twoButtonDialogFactoryProvider.get(), confirmationDialogFactoryProvider.get(), taxonomyHelperProvider.get(), eventBusProvider.get(), dialogMvpManagerProvider.get(), popupManagerProvider.get());
  }

  /**
   * Returns the factory as Factory<ScreenshotSharingListener>, the type callers hold; the
   * parameters mirror the constructor's order.
   */
  public static Factory<ScreenshotSharingListener> create(Provider<Words2Application> applicationProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2HouseAdsManager> houseAdsManagerProvider, Provider<ScreenshotSharingEOSConfig> eosConfigProvider, Provider<TwoButtonDialogNavigatorFactory> twoButtonDialogFactoryProvider, Provider<ConfirmationDialogNavigatorFactory> confirmationDialogFactoryProvider, Provider<ScreenshotSharingTaxonomyHelper> taxonomyHelperProvider, Provider<EventBus> eventBusProvider, Provider<DialogMvpManager> dialogMvpManagerProvider, Provider<PopupManager> popupManagerProvider) {
    return new ScreenshotSharingListener_Factory(applicationProvider, userCenterProvider, houseAdsManagerProvider, eosConfigProvider, twoButtonDialogFactoryProvider, confirmationDialogFactoryProvider, taxonomyHelperProvider, eventBusProvider, dialogMvpManagerProvider, popupManagerProvider);
  }
}

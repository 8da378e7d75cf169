/*
 * Creates W3SmartMatchPresenter instances for dependency injection. Five providers supply the
 * navigator, game center, track helper, application and event bus. get() draws one value from
 * each, passes them to the constructor in that order, and runs the members injector on the new
 * presenter before returning it.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SmartMatchPresenter_Factory implements Factory<W3SmartMatchPresenter> {
  private final MembersInjector<W3SmartMatchPresenter> membersInjector;
  private final Provider<CreateRandomGameNavigator> navigatorProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Each assert guards one argument but runs only with Java assertions enabled. With assertions
   * off, a null provider is stored and fails as a NullPointerException on the first get().
   */
  public W3SmartMatchPresenter_Factory(MembersInjector<W3SmartMatchPresenter> membersInjector, Provider<CreateRandomGameNavigator> navigatorProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final W3SmartMatchPresenter get() {  
    // The arguments follow the constructor's order: navigator, game center, track helper,
    // application, event bus. Nothing is cached, so every call asks all five providers again.
    return MembersInjectors.injectMembers(membersInjector, new W3SmartMatchPresenter(navigatorProvider.get(), gameCenterProvider.get(), trackHelperProvider.get(), applicationProvider.get(), eventBusProvider.get()));
  }

  public static Factory<W3SmartMatchPresenter> create(MembersInjector<W3SmartMatchPresenter> membersInjector, Provider<CreateRandomGameNavigator> navigatorProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {    return new W3SmartMatchPresenter_Factory(membersInjector, navigatorProvider, gameCenterProvider, trackHelperProvider, applicationProvider, eventBusProvider);
  }
}

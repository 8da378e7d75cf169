/*
 * Builds SmartMatchPresenter instances for Dagger. It keeps one provider per constructor argument
 * plus a members injector. On each get() call it pulls a fresh value from every provider,
 * constructs the presenter, then runs field injection on it before returning it. create() is a
 * static entry point that only forwards to the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartMatchPresenter_Factory implements Factory<SmartMatchPresenter> {
  private final MembersInjector<SmartMatchPresenter> membersInjector;

  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<Words2GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  public SmartMatchPresenter_Factory(
      MembersInjector<SmartMatchPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails with a NullPointerException at the first get().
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
  public SmartMatchPresenter get() {
    // Construction comes first, so the injected members are set on an object whose constructor has
    // already run; the injector's work is applied after constructor-time state.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmartMatchPresenter(
            navigatorProvider.get(),
            gameCenterProvider.get(),
            trackHelperProvider.get(),
            applicationProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Returns a new factory on every call; the factory itself caches no presenter, so each get()
   * yields a separate instance.
   */
  public static Factory<SmartMatchPresenter> create(
      MembersInjector<SmartMatchPresenter> membersInjector,
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider) {
    return new SmartMatchPresenter_Factory(
        membersInjector,
        navigatorProvider,
        gameCenterProvider,
        trackHelperProvider,
        applicationProvider,
        eventBusProvider);
  }
}

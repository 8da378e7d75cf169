/*
 * Builds Words2InstallTracker for Dagger from seven providers: the application, an int value, the
 * AdjustConfig, the FacebookManager, the event bus, the AuthSessionManager and the user center.
 * get() and provideInstance call every provider and the tracker's constructor, create wraps the
 * providers without resolving them, and newWords2InstallTracker takes already built values. No
 * instance is cached here, so each get() yields a new tracker.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2InstallTracker_Factory implements Factory<Words2InstallTracker> {
  private final Provider<Words2Application> applicationProvider;

  /**
   * This is an unqualified Provider<Integer>, and its value is unboxed with intValue() when the
   * tracker is built.
   */
  private final Provider<Integer> intProvider;

  /**
   * AdjustConfig is a type nested in Words2InstallTracker.
   */
  private final Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Supplies the AuthSessionManager passed sixth to the tracker's constructor.
   */
  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  public Words2InstallTracker_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Integer> intProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    this.applicationProvider = applicationProvider;
    this.intProvider = intProvider;
    this.adjustConfigProvider = adjustConfigProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public Words2InstallTracker get() {
    // Calls get() on all seven providers each time a tracker is requested.
    return provideInstance(
        applicationProvider,
        intProvider,
        adjustConfigProvider,
        facebookManagerProvider,
        eventBusProvider,
        authSessionManagerProvider,
        userCenterProvider);
  }

  public static Words2InstallTracker provideInstance(
      Provider<Words2Application> applicationProvider,
      Provider<Integer> intProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Argument order must match the tracker's constructor, with the int second, between the
    // application and the AdjustConfig.
    return new Words2InstallTracker(
        applicationProvider.get(),
        intProvider.get().intValue(),
        adjustConfigProvider.get(),
        facebookManagerProvider.get(),
        eventBusProvider.get(),
        authSessionManagerProvider.get(),
        userCenterProvider.get());
  }

  /**
   * Only stores the seven providers; none is called until get() runs.
   */
  public static Words2InstallTracker_Factory create(
      Provider<Words2Application> applicationProvider,
      Provider<Integer> intProvider,
      Provider<Words2InstallTracker.AdjustConfig> adjustConfigProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new Words2InstallTracker_Factory(
        applicationProvider,
        intProvider,
        adjustConfigProvider,
        facebookManagerProvider,
        eventBusProvider,
        authSessionManagerProvider,
        userCenterProvider);
  }

  /**
   * Takes the int already unboxed as int_, so no provider or unboxing is involved.
   */
  public static Words2InstallTracker newWords2InstallTracker(
      Words2Application application,
      int int_,
      Words2InstallTracker.AdjustConfig adjustConfig,
      FacebookManager facebookManager,
      EventBus eventBus,
      AuthSessionManager authSessionManager,
      Words2UserCenter userCenter) {
    return new Words2InstallTracker(
        application,
        int_,
        adjustConfig,
        facebookManager,
        eventBus,
        authSessionManager,
        userCenter);
  }
}

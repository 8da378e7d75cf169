/*
 * Builds a W3ReferralsManager on each get() call. It calls each of its seventeen stored providers
 * once, passes the results in constructor order to the manager's constructor, and then runs the
 * members injector over the new object. The constructor only stores the providers, so nothing is
 * resolved until get(). create is a static shortcut to the constructor with the same parameter
 * list.
 */
package com.meldelix.wwf3.referrals;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.ui.welcomeftue.W3WelcomeFtueNavigatorFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W3ReferralsManager_Factory implements Factory<W3ReferralsManager> {
  /**
   * Runs on the finished manager after its constructor returns, so fields or methods it injects
   * are not available inside that constructor.
   */
  private final MembersInjector<W3ReferralsManager> membersInjector;

  /**
   * The first fifteen providers feed the arguments that W3ReferralsManager forwards to
   * W2ReferralsManager, in that same order.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsConfigProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Branch> branchProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider;

  /**
   * Its value is handed to the superclass constructor. checkAndLaunchFTUEIfAppropriate reads the
   * lapsed state through LapsedUserManager.sharedInstance() instead.
   */
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  /**
   * This provider and the next supply the two values that W3ReferralsManager stores itself rather
   * than passing to the superclass.
   */
  private final Provider<W3FTUEV4Manager> ftueManagerProvider;

  private final Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider;

  public W3ReferralsManager_Factory(
      MembersInjector<W3ReferralsManager> membersInjector,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W3FTUEV4Manager> ftueManagerProvider,
      Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider) {
    // Each assert runs only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and the failure surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert smsInviteManagerProvider != null;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert referralsConfigProvider != null;
    this.referralsConfigProvider = referralsConfigProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert branchProvider != null;
    this.branchProvider = branchProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert inventoryChangedUseCaseProvider != null;
    this.inventoryChangedUseCaseProvider = inventoryChangedUseCaseProvider;
    assert lapsedUserManagerProvider != null;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    assert ftueManagerProvider != null;
    this.ftueManagerProvider = ftueManagerProvider;
    assert welcomeFtueNavigatorFactoryProvider != null;
    this.welcomeFtueNavigatorFactoryProvider = welcomeFtueNavigatorFactoryProvider;
  }

  @Override
  public W3ReferralsManager get() {
    // Each provider is called exactly once per get(), in the order listed, so providers that
    // create new objects give each manager its own instances. get() does not cache, so a second
    // call builds a second manager, and any single-instance guarantee from @Singleton depends on
    // how this factory is held.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3ReferralsManager(
            inventoryManagerProvider.get(),
            smsInviteManagerProvider.get(),
            userCenterProvider.get(),
            applicationProvider.get(),
            eventBusProvider.get(),
            claimableManagerProvider.get(),
            referralsConfigProvider.get(),
            userAgentProvider.get(),
            exceptionLoggerProvider.get(),
            branchProvider.get(),
            notificationManagerProvider.get(),
            gameCenterProvider.get(),
            trackHelperProvider.get(),
            inventoryChangedUseCaseProvider.get(),
            lapsedUserManagerProvider.get(),
            ftueManagerProvider.get(),
            welcomeFtueNavigatorFactoryProvider.get()));
  }

  /**
   * Returns the factory typed as Factory so callers depend only on get(). The arguments pass
   * through unchanged, so the constructor's null asserts still apply.
   */
  public static Factory<W3ReferralsManager> create(
      MembersInjector<W3ReferralsManager> membersInjector,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsConfigProvider,
      Provider<String> userAgentProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider,
      Provider<W3FTUEV4Manager> ftueManagerProvider,
      Provider<W3WelcomeFtueNavigatorFactory> welcomeFtueNavigatorFactoryProvider) {
    // Arguments are passed by position, so their order here must match the constructor's parameter
    // order exactly.
    return new W3ReferralsManager_Factory(
        membersInjector,
        inventoryManagerProvider,
        smsInviteManagerProvider,
        userCenterProvider,
        applicationProvider,
        eventBusProvider,
        claimableManagerProvider,
        referralsConfigProvider,
        userAgentProvider,
        exceptionLoggerProvider,
        branchProvider,
        notificationManagerProvider,
        gameCenterProvider,
        trackHelperProvider,
        inventoryChangedUseCaseProvider,
        lapsedUserManagerProvider,
        ftueManagerProvider,
        welcomeFtueNavigatorFactoryProvider);
  }
}

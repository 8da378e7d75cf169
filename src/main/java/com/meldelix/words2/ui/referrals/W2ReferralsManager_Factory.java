/*
 * Builds W2ReferralsManager instances for the dependency graph. It is given one Provider per
 * constructor argument, through create or the constructor, and stores the providers without
 * resolving them. Each get call then asks every provider for a value and passes the values to the
 * W2ReferralsManager constructor in a fixed order. Nothing is cached here, so any sharing of a
 * manager between callers depends on how this factory is wrapped. Dependencies are therefore
 * created only when get runs.
 */
package com.meldelix.words2.ui.referrals;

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
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ReferralsEOSConfig> eosConfigProvider;

  /**
   * Typed only as String, so the compiler cannot tell if it lands in the wrong slot; its position
   * in get must match the manager's constructor.
   */
  private final Provider<String> stringProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Branch> branchProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider;

  private final Provider<LapsedUserManager> lapsedUserManagerProvider;

  /**
   * Parameter order here, in create and in get must stay in step, since several providers are
   * matched only by position.
   */
  public W2ReferralsManager_Factory(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> stringProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException on the first get.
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
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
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
  }

  @Override
  public final W2ReferralsManager get() {
    // Arguments follow the W2ReferralsManager constructor order. Every call resolves all fifteen
    // providers in this order and returns a new manager.
    return new W2ReferralsManager(
        inventoryManagerProvider.get(),
        smsInviteManagerProvider.get(),
        userCenterProvider.get(),
        applicationProvider.get(),
        eventBusProvider.get(),
        claimableManagerProvider.get(),
        eosConfigProvider.get(),
        stringProvider.get(),
        exceptionLoggerProvider.get(),
        branchProvider.get(),
        notificationManagerProvider.get(),
        gameCenterProvider.get(),
        trackHelperProvider.get(),
        inventoryChangedUseCaseProvider.get(),
        lapsedUserManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface, so
   * callers need not name this class.
   */
  public static Factory<W2ReferralsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> eosConfigProvider,
      Provider<String> stringProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<GetInventoryChangedNotificationUseCase> inventoryChangedUseCaseProvider,
      Provider<LapsedUserManager> lapsedUserManagerProvider) {  return new W2ReferralsManager_Factory(
        inventoryManagerProvider, 
        smsInviteManagerProvider, 
        userCenterProvider, 
        applicationProvider, 
        eventBusProvider, 
        claimableManagerProvider, 
        eosConfigProvider, 
        stringProvider, 
        exceptionLoggerProvider, 
        branchProvider, 
        notificationManagerProvider, 
        gameCenterProvider, 
        trackHelperProvider, 
        inventoryChangedUseCaseProvider, 
        lapsedUserManagerProvider);
  }
}

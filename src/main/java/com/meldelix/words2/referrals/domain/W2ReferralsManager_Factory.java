/*
 * Dagger factory that builds a W2ReferralsManager from ten providers, one per constructor
 * parameter. The providers are stored at construction and read only in get, so each dependency is
 * resolved when a manager is built, not when the factory is made. The create method and the
 * constructor take the same providers in the same order.
 */
package com.meldelix.words2.referrals.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.ui.referrals.ReferralsEOSConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import dagger.internal.Factory;
import io.branch.referral.Branch;
import javax.inject.Provider;

public final class W2ReferralsManager_Factory implements Factory<W2ReferralsManager> {
  /**
   * The fields mirror the manager's constructor parameters in order, and get passes them by
   * position. Since all ten types differ, a mismatch fails to compile rather than wiring the wrong
   * object.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<SmsInviteManager> smsInviteManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ClaimableManager> claimableManagerProvider;
  private final Provider<ReferralsEOSConfig> eosConfigProvider;
  /**
   * A plain String binding. Which string the graph binds here is decided outside this class, and
   * get passes it as the eighth argument, the manager's user agent.
   */
  private final Provider<String> userAgentProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * The Branch instance from io.branch.referral, supplied through the graph like the rest.
   */
  private final Provider<Branch> branchProvider;

  public W2ReferralsManager_Factory(Provider<InventoryManager> inventoryManagerProvider, Provider<SmsInviteManager> smsInviteManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<ReferralsEOSConfig> eosConfigProvider, Provider<String> userAgentProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Branch> branchProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.branchProvider = branchProvider;
  }

  /**
   * Calls every provider's get once and builds a new manager on each call. Whether the
   * dependencies themselves are shared instances depends on their own bindings.
   */
  @Override
  public W2ReferralsManager get() {
    return new W2ReferralsManager(inventoryManagerProvider.get(), smsInviteManagerProvider.get(), userCenterProvider.get(), applicationProvider.get(), eventBusProvider.get(), claimableManagerProvider.get(), eosConfigProvider.get(), userAgentProvider.get(), exceptionLoggerProvider.get(), branchProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor, returned as the Factory interface
   * type.
   */
  public static Factory<W2ReferralsManager> create(Provider<InventoryManager> inventoryManagerProvider, Provider<SmsInviteManager> smsInviteManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<ReferralsEOSConfig> eosConfigProvider, Provider<String> userAgentProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Branch> branchProvider) {
    return new W2ReferralsManager_Factory(inventoryManagerProvider, smsInviteManagerProvider, userCenterProvider, applicationProvider, eventBusProvider, claimableManagerProvider, eosConfigProvider, userAgentProvider, exceptionLoggerProvider, branchProvider);
  }
}

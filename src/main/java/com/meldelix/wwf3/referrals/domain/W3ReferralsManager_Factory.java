/*
 * Creates W3ReferralsManager instances for dependency injection. It holds one Provider for each of
 * the manager's ten constructor parameters. get() resolves every provider and passes the results
 * to the constructor in the constructor's parameter order. The static create method is only a
 * shorthand for the constructor.
 */
package com.meldelix.wwf3.referrals.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

/**
 * Each get() call builds a new manager. This class keeps no instance of its own.
 */
public final class W3ReferralsManager_Factory implements Factory<W3ReferralsManager> {
  /**
   * The ten provider fields follow the manager constructor's parameter order. If a parameter is
   * added to or removed from that constructor, a field, a constructor argument and a get()
   * argument must change with it.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<SmsInviteManager> smsInviteManagerProvider;

  private final Provider<Words2UserCenter> words2UserCenterProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;

  /**
   * This supplies the string bound under the "user_agent" qualifier, not just any String.
   */
  private final Provider<String> userAgentProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Branch> branchProvider;

  /**
   * It only stores the providers. Nothing is resolved until get() runs.
   */
  public W3ReferralsManager_Factory(Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<Words2Application> words2ApplicationProvider, Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider,
      Provider<String> userAgentProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider) {
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.smsInviteManagerProvider = smsInviteManagerProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.referralsEOSConfigProvider = referralsEOSConfigProvider;
    this.userAgentProvider = userAgentProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.branchProvider = branchProvider;
  }

  /**
   * Each provider's get() is called once per manager built, in the order the arguments appear. The
   * argument order must match W3ReferralsManager's constructor exactly, because several parameters
   * could not be told apart by type if they were misplaced.
   */
  @Override
  public W3ReferralsManager get() {
    return new W3ReferralsManager(inventoryManagerProvider.get(), smsInviteManagerProvider.get(), words2UserCenterProvider.get(), words2ApplicationProvider.get(), eventBusProvider.get(), claimableManagerProvider.get(), referralsEOSConfigProvider.get(), userAgentProvider.get(), exceptionLoggerProvider.get(), branchProvider.get());
  }

  /**
   * Returns the same factory that the public constructor would build, typed as the Factory
   * interface.
   */
  public static Factory<W3ReferralsManager> create(
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<SmsInviteManager> smsInviteManagerProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<Words2Application> words2ApplicationProvider, Provider<EventBus> eventBusProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ReferralsEOSConfig> referralsEOSConfigProvider,
      Provider<String> userAgentProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Branch> branchProvider) {
    return new W3ReferralsManager_Factory(inventoryManagerProvider, smsInviteManagerProvider, words2UserCenterProvider, words2ApplicationProvider, eventBusProvider, claimableManagerProvider, referralsEOSConfigProvider, userAgentProvider, exceptionLoggerProvider, branchProvider);
  }
}

/*
 * Supplies SmsInviteManager instances for Dagger. The constructor stores five providers. Each
 * get() reads all of them and calls the manager's constructor with the values in declaration
 * order, so every call produces a new manager.
 */
package com.meldelix.words2.smsinvite.domain;

import android.content.Context;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteManager_Factory implements Factory<SmsInviteManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * A bare Provider<Boolean> carries the tablet flag. Its meaning comes only from which binding is
   * wired here and from its third place in the constructor call.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public SmsInviteManager_Factory(Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Boolean> isTabletProvider, Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userCenterProvider = userCenterProvider;
    this.isTabletProvider = isTabletProvider;
    this.contextProvider = contextProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public SmsInviteManager get() {
    // The Boolean is read fresh on each call, so a manager built later sees whatever the provider
    // returns at that time.
    return new SmsInviteManager(eventBusProvider.get(), userCenterProvider.get(), isTabletProvider.get(), contextProvider.get(), trackHelperProvider.get());
  }

  public static Factory<SmsInviteManager> create(Provider<EventBus> eventBusProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Boolean> isTabletProvider, Provider<Context> contextProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new SmsInviteManager_Factory(eventBusProvider, userCenterProvider, isTabletProvider, contextProvider, trackHelperProvider);
  }
}

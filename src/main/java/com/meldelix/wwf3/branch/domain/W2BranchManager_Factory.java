/*
 * Dagger factory for W2BranchManager that holds one Provider per constructor dependency. On each
 * get call it pulls a value from every provider and builds a new manager; the factory itself
 * caches nothing.
 */
package com.meldelix.wwf3.branch.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import io.branch.referral.Branch;

import javax.inject.Provider;

public final class W2BranchManager_Factory implements Factory<W2BranchManager> {
  private final Provider<Branch> branchProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependencies.
   */
  public W2BranchManager_Factory(Provider<Branch> branchProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {  
    this.branchProvider = branchProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final W2BranchManager get() {  
    return provideInstance(branchProvider, userCenterProvider, applicationProvider, eventBusProvider);
  }

  /**
   * Provider order matches the W2BranchManager constructor: branch, user center, application,
   * event bus.
   */
  public static W2BranchManager provideInstance(Provider<Branch> branchProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {  
    return new W2BranchManager(branchProvider.get(), userCenterProvider.get(), applicationProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is resolved until get is called.
   */
  public static W2BranchManager_Factory create(Provider<Branch> branchProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider) {  
    return new W2BranchManager_Factory(branchProvider, userCenterProvider, applicationProvider, eventBusProvider);
  }

  /**
   * Builds from dependencies that are already resolved, bypassing the providers entirely.
   */
  public static W2BranchManager newW2BranchManager(Branch branch, Words2UserCenter userCenter, Words2Application application, EventBus eventBus) {  
    return new W2BranchManager(branch, userCenter, application, eventBus);
  }
}

/*
 * Builds W2BranchManager objects for Dagger from five providers: the Branch instance, the user
 * center, the application, the event bus and a user-agent string.
 */
package com.meldelix.words2.branch.domain;

import com.meldelix.words2.Words2Application;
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
   * This is the only String dependency here, so its place in the argument list cannot be confused
   * with another dependency of the same type.
   */
  private final Provider<String> userAgentProvider;

  public W2BranchManager_Factory(Provider<Branch> branchProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<String> userAgentProvider) {
    this.branchProvider = branchProvider;
    this.userCenterProvider = userCenterProvider;
    this.applicationProvider = applicationProvider;
    this.eventBusProvider = eventBusProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public W2BranchManager get() {
    // Arguments go in constructor order. Each call asks all five providers again and returns a new
    // manager, so any sharing comes from how those providers are bound.
    return new W2BranchManager(branchProvider.get(), userCenterProvider.get(), applicationProvider.get(), eventBusProvider.get(), userAgentProvider.get());
  }

  /**
   * A static route to the same factory as the constructor; code that wires factories by hand can
   * use either.
   */
  public static Factory<W2BranchManager> create(Provider<Branch> branchProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2Application> applicationProvider, Provider<EventBus> eventBusProvider, Provider<String> userAgentProvider) {
    return new W2BranchManager_Factory(branchProvider, userCenterProvider, applicationProvider, eventBusProvider, userAgentProvider);
  }
}

/*
 * Creates an RNUtilityHelper with its no-argument constructor and returns it after the members
 * injector has set its exception logger and user center.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RNUtilityHelper_Factory implements Factory<RNUtilityHelper> {
  private final MembersInjector<RNUtilityHelper> membersInjector;

  public RNUtilityHelper_Factory(MembersInjector<RNUtilityHelper> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RNUtilityHelper get() {
    return MembersInjectors.injectMembers(membersInjector, new RNUtilityHelper());
  }

  /**
   * Wraps the given injector without calling it; injection only happens inside get().
   */
  public static Factory<RNUtilityHelper> create(MembersInjector<RNUtilityHelper> membersInjector) {
    return new RNUtilityHelper_Factory(membersInjector);
  }
}

/*
 * Creates an RNSettingsManager with its no-argument constructor, then fills its fields through the
 * members injector and returns that same object.
 */
package com.meldelix.words2.reactnative;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RNSettingsManager_Factory implements Factory<RNSettingsManager> {
  private final MembersInjector<RNSettingsManager> membersInjector;

  public RNSettingsManager_Factory(MembersInjector<RNSettingsManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public RNSettingsManager get() {
    // The injected fields are still unset while the constructor runs, so the constructor must not
    // use them.
    return MembersInjectors.injectMembers(membersInjector, new RNSettingsManager());
  }

  public static Factory<RNSettingsManager> create(MembersInjector<RNSettingsManager> membersInjector) {
    return new RNSettingsManager_Factory(membersInjector);
  }
}

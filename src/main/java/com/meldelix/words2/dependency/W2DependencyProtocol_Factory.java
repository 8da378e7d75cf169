/*
 * Creates W2DependencyProtocol for Dagger by calling the no-argument constructor and then letting
 * the members injector fill any injected fields on the new object.
 */
package com.meldelix.words2.dependency;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class W2DependencyProtocol_Factory implements Factory<W2DependencyProtocol> {
  private final MembersInjector<W2DependencyProtocol> membersInjector;

  public W2DependencyProtocol_Factory(MembersInjector<W2DependencyProtocol> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public W2DependencyProtocol get() {
    // Injection happens after construction, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new W2DependencyProtocol());
  }

  public static Factory<W2DependencyProtocol> create(
      MembersInjector<W2DependencyProtocol> membersInjector) {
    return new W2DependencyProtocol_Factory(membersInjector);
  }
}

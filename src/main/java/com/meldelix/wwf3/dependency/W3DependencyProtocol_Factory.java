/*
 * Dagger factory that creates a W3DependencyProtocol with its no-argument constructor and then
 * runs the members injector on it, so injected fields are filled before it is handed out.
 */
package com.meldelix.wwf3.dependency;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class W3DependencyProtocol_Factory implements Factory<W3DependencyProtocol> {
  private final MembersInjector<W3DependencyProtocol> membersInjector;

  public W3DependencyProtocol_Factory(MembersInjector<W3DependencyProtocol> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public W3DependencyProtocol get() {
    // A new instance is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new W3DependencyProtocol());
  }

  public static Factory<W3DependencyProtocol> create(
      MembersInjector<W3DependencyProtocol> membersInjector) {
    return new W3DependencyProtocol_Factory(membersInjector);
  }
}

/*
 * Dagger's factory for W3ProfileNavigatorFactory. Each get() builds a new instance, which needs no
 * dependencies, and create() returns a new one of these.
 */
package com.meldelix.wwf3.navigators;

import dagger.internal.Factory;

public final class W3ProfileNavigatorFactory_Factory implements Factory<W3ProfileNavigatorFactory> {
  public W3ProfileNavigatorFactory_Factory() {
  }

  @Override
  public W3ProfileNavigatorFactory get() {
    return new W3ProfileNavigatorFactory();
  }

  public static Factory<W3ProfileNavigatorFactory> create() {
    return new W3ProfileNavigatorFactory_Factory();
  }
}

/*
 * Supplies W2BadgeCaseNavigatorFactory, which takes no arguments. create always returns the one
 * shared INSTANCE of this factory, but each get call still builds a new navigator factory.
 */
package com.meldelix.words2.badge.ui;

import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import dagger.internal.Factory;

public final class W2BadgeCaseNavigatorFactory_Factory implements Factory<W2BadgeCaseNavigatorFactory> {
  private static final W2BadgeCaseNavigatorFactory_Factory INSTANCE = new W2BadgeCaseNavigatorFactory_Factory();

  @Override
  public W2BadgeCaseNavigatorFactory get() {
    return new W2BadgeCaseNavigatorFactory();
  }

  public static Factory<W2BadgeCaseNavigatorFactory> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for W3SpacerFactory. Each get call builds a new instance with the no-argument
 * constructor, while create always returns one shared factory.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.wwf3.ui.main.gamelist.W3SpacerFactory;
import dagger.internal.Factory;

public final class W3SpacerFactory_Factory implements Factory<W3SpacerFactory> {
  private static final W3SpacerFactory_Factory INSTANCE = new W3SpacerFactory_Factory();

  @Override
  public W3SpacerFactory get() {
    return provideInstance();
  }

  public static W3SpacerFactory provideInstance() {
    return new W3SpacerFactory();
  }

  public static W3SpacerFactory_Factory create() {
    return INSTANCE;
  }

  public static W3SpacerFactory newW3SpacerFactory() {
    return new W3SpacerFactory();
  }
}

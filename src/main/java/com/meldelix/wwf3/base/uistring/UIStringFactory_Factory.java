/*
 * Factory for UIStringFactory. The static INSTANCE makes create return one shared factory object,
 * yet every get, provideInstance or newUIStringFactory call builds a new UIStringFactory. Any
 * single-instance behavior has to come from whoever caches the result of get.
 */
package com.meldelix.wwf3.base.uistring;

import dagger.internal.Factory;

public final class UIStringFactory_Factory implements Factory<UIStringFactory> {
  private static final UIStringFactory_Factory INSTANCE = new UIStringFactory_Factory();

  @Override
  public UIStringFactory get() {
    return provideInstance();
  }

  public static UIStringFactory provideInstance() {
    return new UIStringFactory();
  }

  public static UIStringFactory_Factory create() {
    return INSTANCE;
  }

  public static UIStringFactory newUIStringFactory() {
    return new UIStringFactory();
  }
}

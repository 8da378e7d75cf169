/*
 * Dagger Factory for DebugMenuTextViewPresenterFactory, which has no dependencies. create returns
 * one shared instance of this Factory, while get, provideInstance and
 * newDebugMenuTextViewPresenterFactory each build a new presenter factory.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import dagger.internal.Factory;

public final class DebugMenuTextViewPresenterFactory_Factory implements Factory<DebugMenuTextViewPresenterFactory> {
  /**
   * A single shared instance works because this Factory has no fields and no state.
   */
  private static final DebugMenuTextViewPresenterFactory_Factory INSTANCE = new DebugMenuTextViewPresenterFactory_Factory();

  @Override
  public final DebugMenuTextViewPresenterFactory get() {
    return provideInstance();
  }

  public static DebugMenuTextViewPresenterFactory provideInstance() {
    return new DebugMenuTextViewPresenterFactory();
  }

  public static DebugMenuTextViewPresenterFactory_Factory create() {
    return INSTANCE;
  }

  public static DebugMenuTextViewPresenterFactory newDebugMenuTextViewPresenterFactory() {
    return new DebugMenuTextViewPresenterFactory();
  }
}

/*
 * Enum singleton factory whose get() returns a new SoloSeriesErrorDialogNavigatorFactory on each
 * call; create() always returns the same INSTANCE.
 */
package com.meldelix.wwf3.soloseries.ui.errordialog;

import dagger.internal.Factory;

public enum SoloSeriesErrorDialogNavigatorFactory_Factory
    implements Factory<SoloSeriesErrorDialogNavigatorFactory> {
  INSTANCE;

  @Override
  public SoloSeriesErrorDialogNavigatorFactory get() {
    return new SoloSeriesErrorDialogNavigatorFactory();
  }

  public static Factory<SoloSeriesErrorDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}

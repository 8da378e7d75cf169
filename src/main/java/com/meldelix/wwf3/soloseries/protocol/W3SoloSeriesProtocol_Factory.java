/*
 * Dagger factory for W3SoloSeriesProtocol, held in a single enum constant that builds a new
 * instance on each get() call.
 */
package com.meldelix.wwf3.soloseries.protocol;

import dagger.internal.Factory;

public enum W3SoloSeriesProtocol_Factory implements Factory<W3SoloSeriesProtocol> {
  INSTANCE;

  @Override
  public W3SoloSeriesProtocol get() {
    // The constructor takes no dependencies, so no providers are held here.
    return new W3SoloSeriesProtocol();
  }

  public static Factory<W3SoloSeriesProtocol> create() {
    return INSTANCE;
  }
}

/*
 * Dagger factory for ZADEAdManager, which takes no dependencies; each get() constructs a new
 * manager.
 */
package com.meldelix.words2.ui.ads;

import dagger.internal.Factory;

public final class ZADEAdManager_Factory implements Factory<ZADEAdManager> {
  public ZADEAdManager_Factory() {
  }

  @Override
  public ZADEAdManager get() {
    return new ZADEAdManager();
  }

  public static Factory<ZADEAdManager> create() {
    return new ZADEAdManager_Factory();
  }
}

/*
 * Supplies the module's packageId string to Dagger. get delegates to the static proxy, which reads
 * the field on each call, and create wraps a given module in a new factory instance.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvidePackageIdFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvidePackageIdFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvidePackageId(module);
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvidePackageIdFactory(module);
  }

  /** Proxies {@link OpenMysteryBoxModule#packageId}. */
  public static String proxyProvidePackageId(OpenMysteryBoxModule instance) {
    // A null packageId is returned as is; unlike the presenter factory, nothing here checks for
    // null.
    return instance.packageId;
  }
}

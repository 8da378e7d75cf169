/*
 * Supplies the module's taxonomyClass string to Dagger. get delegates to the static proxy, which
 * reads the package-private field on each call, and create wraps a given module in a new factory
 * instance.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTaxonomyClassFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideTaxonomyClassFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideTaxonomyClass(module);
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideTaxonomyClassFactory(module);
  }

  /** Proxies {@link OpenMysteryBoxModule#taxonomyClass}. */
  public static String proxyProvideTaxonomyClass(OpenMysteryBoxModule instance) {
    // The value passes through unchecked, so a null taxonomyClass reaches the injection site as
    // null.
    return instance.taxonomyClass;
  }
}

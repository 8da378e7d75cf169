/*
 * Supplies the module's taxonomyGenus string to Dagger. get delegates to the static proxy, which
 * reads the package-private field on each call, and create wraps a given module in a new factory
 * instance.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTaxonomyGenusFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideTaxonomyGenusFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideTaxonomyGenus(module);
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideTaxonomyGenusFactory(module);
  }

  /** Proxies {@link OpenMysteryBoxModule#taxonomyGenus}. */
  public static String proxyProvideTaxonomyGenus(OpenMysteryBoxModule instance) {
    // The value passes through unchecked, so a null taxonomyGenus reaches the injection site as
    // null.
    return instance.taxonomyGenus;
  }
}

/*
 * Supplies the module's taxonomyGenus as a Factory<String>, reading the field again on each get
 * and returning null unchanged.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTaxonomyGenusFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTaxonomyGenusFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideTaxonomyGenus(module);
  }

  /**
   * Wraps the given module; nothing is read until get is called.
   */
  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTaxonomyGenusFactory(module);
  }

  /**
   * Static access shared by get and by callers that hold only the module.
   */
  public static String proxyProvideTaxonomyGenus(CollectMysteryBoxModule instance) {
    return instance.taxonomyGenus;
  }
}

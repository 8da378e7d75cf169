/*
 * Supplies the module's taxonomyClass as a Factory<String>, reading the field again on each get
 * and returning null unchanged.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideTaxonomyClassFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideTaxonomyClassFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideTaxonomyClass(module);
  }

  /**
   * Wraps the given module; nothing is read until get is called.
   */
  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideTaxonomyClassFactory(module);
  }

  /**
   * Static access shared by get and by callers that hold only the module.
   */
  public static String proxyProvideTaxonomyClass(CollectMysteryBoxModule instance) {
    return instance.taxonomyClass;
  }
}

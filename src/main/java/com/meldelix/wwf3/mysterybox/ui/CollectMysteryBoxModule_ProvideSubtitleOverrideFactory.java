/*
 * Supplies the module's subtitleOverride as a Factory<String>, reading the field on each get, so
 * null or a later change is returned as is.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class CollectMysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final CollectMysteryBoxModule module;

  public CollectMysteryBoxModule_ProvideSubtitleOverrideFactory(CollectMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideSubtitleOverride(module);
  }

  /**
   * Wraps the given module without copying anything from it.
   */
  public static Factory<String> create(CollectMysteryBoxModule module) {
    return new CollectMysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  /**
   * Static access used by get and usable without a factory instance.
   */
  public static String proxyProvideSubtitleOverride(CollectMysteryBoxModule instance) {
    return instance.subtitleOverride;
  }
}

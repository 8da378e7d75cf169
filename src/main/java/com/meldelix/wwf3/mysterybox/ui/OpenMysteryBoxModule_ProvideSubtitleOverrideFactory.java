/*
 * Supplies the module's subtitleOverride string to Dagger. get delegates to the static proxy,
 * which reads the package-private field on each call, and create wraps a given module in a new
 * factory instance.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideSubtitleOverrideFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideSubtitleOverride(module);
  }

  public static Factory<String> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideSubtitleOverrideFactory(module);
  }

  /** Proxies {@link OpenMysteryBoxModule#subtitleOverride}. */
  public static String proxyProvideSubtitleOverride(OpenMysteryBoxModule instance) {
    // Returns whatever the module was built with, null included, since no check happens here.
    return instance.subtitleOverride;
  }
}

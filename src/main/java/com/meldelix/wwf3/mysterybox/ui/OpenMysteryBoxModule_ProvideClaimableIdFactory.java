/*
 * Supplies the module's claimableId to Dagger as a boxed Long. get delegates to the static proxy,
 * which reads the long field, and Java autoboxes the result; create wraps a module in a new
 * factory.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideClaimableIdFactory implements Factory<Long> {
  private final OpenMysteryBoxModule module;

  public OpenMysteryBoxModule_ProvideClaimableIdFactory(OpenMysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return proxyProvideClaimableId(module);
  }

  public static Factory<Long> create(OpenMysteryBoxModule module) {
    return new OpenMysteryBoxModule_ProvideClaimableIdFactory(module);
  }

  /** Proxies {@link OpenMysteryBoxModule#claimableId}. */
  public static long proxyProvideClaimableId(OpenMysteryBoxModule instance) {
    // The field is read on each call, so get returns whatever value the module holds at that
    // moment.
    return instance.claimableId;
  }
}

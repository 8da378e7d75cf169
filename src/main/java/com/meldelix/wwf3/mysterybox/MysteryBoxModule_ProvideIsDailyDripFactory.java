/*
 * Supplies the module's daily-drip flag as a boxed Boolean.
 */
package com.meldelix.wwf3.mysterybox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideIsDailyDripFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsDailyDripFactory(MysteryBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {    
    // The primitive field is boxed, so the null check always passes and the flag is returned as
    // stored.
    return Preconditions.checkNotNull(
        module.isDailyDrip,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsDailyDripFactory(module);
  }
}

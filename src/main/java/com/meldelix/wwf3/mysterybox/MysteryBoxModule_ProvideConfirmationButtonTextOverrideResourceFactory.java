/*
 * Supplies the confirmation-button text override resource id that the module was constructed with.
 */
package com.meldelix.wwf3.mysterybox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory implements Factory<Integer> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory(MysteryBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {    
    // The int is boxed before the check, so checkNotNull can never fail here, and a value of 0 is
    // passed through unchanged.
    return Preconditions.checkNotNull(
        module.confirmationButtonTextOverrideResource,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideConfirmationButtonTextOverrideResourceFactory(module);
  }
}

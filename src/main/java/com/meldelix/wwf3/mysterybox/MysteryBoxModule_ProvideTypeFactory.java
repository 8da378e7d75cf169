/*
 * Supplies the mystery-box type stored in the module.
 */
package com.meldelix.wwf3.mysterybox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideTypeFactory implements Factory<MysteryBoxType> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideTypeFactory(MysteryBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MysteryBoxType get() {    
    // A module constructed with a null type fails here with a NullPointerException at injection
    // time.
    return Preconditions.checkNotNull(
        module.type,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxType> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideTypeFactory(module);
  }
}

/*
 * Supplies the RNHelper stored in the module's rnHelper field. Every get() returns whatever
 * reference that field holds at the moment of the call.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRNHelperFactory implements Factory<RNHelper> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideRNHelperFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public RNHelper get() {
    return provideInstance(module);
  }

  public static RNHelper provideInstance(Words2AppDxModule module) {
    return proxyProvideRNHelper(module);
  }

  public static Words2AppDxModule_ProvideRNHelperFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideRNHelperFactory(module);
  }

  public static RNHelper proxyProvideRNHelper(Words2AppDxModule instance) {
    // The field is read directly on each call. If it is still null when a dependent is built,
    // injection fails here with this message.
    return Preconditions.checkNotNull(instance.rnHelper, "Cannot return null from a non-@Nullable @Provides method");
  }
}

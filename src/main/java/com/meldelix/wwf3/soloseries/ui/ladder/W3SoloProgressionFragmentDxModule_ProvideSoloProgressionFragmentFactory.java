/*
 * Factory that returns the fragment the module holds, so anything in the subcomponent that asks
 * for W3SoloProgressionFragment gets the instance that built it; checkNotNull throws if the module
 * was given null.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloProgressionFragmentDxModule_ProvideSoloProgressionFragmentFactory implements Factory<W3SoloProgressionFragment> {
  private final W3SoloProgressionFragmentDxModule module;

  public W3SoloProgressionFragmentDxModule_ProvideSoloProgressionFragmentFactory(W3SoloProgressionFragmentDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final W3SoloProgressionFragment get() {  
    return Preconditions.checkNotNull(
        module.provideSoloProgressionFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SoloProgressionFragment> create(W3SoloProgressionFragmentDxModule module) {  
    return new W3SoloProgressionFragmentDxModule_ProvideSoloProgressionFragmentFactory(module);
  }
}

/*
 * Dagger factory that returns the fragment held by W3FTUEDxModule on each get(). A null fragment
 * in the module fails here with a NullPointerException instead of being injected.
 */
package com.meldelix.wwf3.ui.ftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FTUEDxModule_ProvideFTUEFragmentFactory implements Factory<W3FTUEFragment> {
  private final W3FTUEDxModule module;

  public W3FTUEDxModule_ProvideFTUEFragmentFactory(W3FTUEDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public W3FTUEFragment get() {  
    return Preconditions.checkNotNull(
        module.provideFTUEFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3FTUEFragment> create(W3FTUEDxModule module) {  
    return new W3FTUEDxModule_ProvideFTUEFragmentFactory(module);
  }
}

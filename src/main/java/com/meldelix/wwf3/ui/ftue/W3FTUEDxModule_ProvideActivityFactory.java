/*
 * Dagger factory that asks W3FTUEDxModule for the host activity on each get(). It fails with a
 * NullPointerException when the module returns null, as happens if the fragment is not attached
 * yet.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3FTUEDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3FTUEDxModule module;

  public W3FTUEDxModule_ProvideActivityFactory(W3FTUEDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3FTUEDxModule module) {  
    return new W3FTUEDxModule_ProvideActivityFactory(module);
  }
}

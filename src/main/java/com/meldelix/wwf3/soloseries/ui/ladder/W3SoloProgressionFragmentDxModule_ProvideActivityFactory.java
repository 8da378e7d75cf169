/*
 * Factory that asks the module for the host activity on every get call. If provideActivity returns
 * null, for example while the fragment is detached, checkNotNull throws a NullPointerException
 * carrying the given message.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloProgressionFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SoloProgressionFragmentDxModule module;

  public W3SoloProgressionFragmentDxModule_ProvideActivityFactory(W3SoloProgressionFragmentDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SoloProgressionFragmentDxModule module) {  
    return new W3SoloProgressionFragmentDxModule_ProvideActivityFactory(module);
  }
}

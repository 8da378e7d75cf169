/*
 * Wraps W3CreateGameFragmentDxModule.provideActivity as a Dagger Factory, calling the module
 * afresh on every get and rejecting a null result.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3CreateGameFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3CreateGameFragmentDxModule module;

  public W3CreateGameFragmentDxModule_ProvideActivityFactory(W3CreateGameFragmentDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    // If the fragment is detached, provideActivity returns null, so this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3CreateGameFragmentDxModule module) {
    return new W3CreateGameFragmentDxModule_ProvideActivityFactory(module);
  }
}

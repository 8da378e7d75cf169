/*
 * Factory that asks W3DictionaryFragmentDxModule for the host activity on each get and rejects a
 * null result with a NullPointerException carrying its message. create wraps a module in a new
 * factory.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3DictionaryFragmentDxModule module;

  public W3DictionaryFragmentDxModule_ProvideActivityFactory(W3DictionaryFragmentDxModule module) {  
    // The assert only checks the module when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {  
    return Preconditions.checkNotNull(
        module.provideActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxModule_ProvideActivityFactory(module);
  }
}

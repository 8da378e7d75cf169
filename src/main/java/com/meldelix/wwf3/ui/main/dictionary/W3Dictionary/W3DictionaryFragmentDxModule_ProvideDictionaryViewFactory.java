/*
 * Factory that asks W3DictionaryFragmentDxModule for the dictionary view on each get and rejects a
 * null result with a NullPointerException carrying its message. create wraps a module in a new
 * factory.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory implements Factory<W3DictionaryView> {
  private final W3DictionaryFragmentDxModule module;

  public W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory(W3DictionaryFragmentDxModule module) {  
    // The assert only checks the module when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final W3DictionaryView get() {  
    return Preconditions.checkNotNull(
        module.provideDictionaryView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3DictionaryView> create(W3DictionaryFragmentDxModule module) {
    return new W3DictionaryFragmentDxModule_ProvideDictionaryViewFactory(module);
  }
}

/*
 * Factory that hands out the module's view instance and throws a NullPointerException if the
 * module yields null.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory implements Factory<W3DictionaryPreviewView> {
  private final W3DictionaryPreviewFragmentDxModule module;

  public W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory(W3DictionaryPreviewFragmentDxModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public W3DictionaryPreviewView get() {
    // Each get returns the same view instance the module was built with.
    return Preconditions.checkNotNull(
        module.provideDictionaryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3DictionaryPreviewView> create(W3DictionaryPreviewFragmentDxModule module) {
    return new W3DictionaryPreviewFragmentDxModule_ProvideDictionaryViewFactory(module);
  }
}

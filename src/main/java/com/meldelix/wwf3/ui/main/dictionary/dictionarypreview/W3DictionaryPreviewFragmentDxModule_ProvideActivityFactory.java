/*
 * Factory that hands out the module's activity and turns a null result into a NullPointerException
 * carrying the message below.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3DictionaryPreviewFragmentDxModule module;

  public W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory(W3DictionaryPreviewFragmentDxModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails later,
    // inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // Null here means getActivity returned null, for example while the fragment is not attached.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3DictionaryPreviewFragmentDxModule module) {
    return new W3DictionaryPreviewFragmentDxModule_ProvideActivityFactory(module);
  }
}

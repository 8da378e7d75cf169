/*
 * Dagger subcomponent, scoped per fragment, that builds the preview's dependencies from its module
 * and fills the fragment's injected fields.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = {W3DictionaryPreviewFragmentDxModule.class})
public interface W3DictionaryPreviewFragmentDxComponent {
  void inject(W3DictionaryPreviewFragment fragment);
}

/*
 * Fragment-scoped injection entry point that takes its bindings from W3DictionaryFragmentDxModule
 * and fills W3DictionaryFragment's injected members.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.presenter.PerFragment;

import dagger.Subcomponent;

@Subcomponent(modules = {W3DictionaryFragmentDxModule.class})
@PerFragment  
public interface W3DictionaryFragmentDxComponent {
  void inject(W3DictionaryFragment instance); 
}

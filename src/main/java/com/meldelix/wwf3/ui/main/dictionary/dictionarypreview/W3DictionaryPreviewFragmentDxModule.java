/*
 * Dagger module that supplies the preview fragment as the view interface and, once per fragment
 * scope, its hosting activity cast to Words2UXBaseActivity.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class W3DictionaryPreviewFragmentDxModule {
  private final W3DictionaryPreviewView view;

  public W3DictionaryPreviewFragmentDxModule(W3DictionaryPreviewView view) {
    this.view = view;
  }

  @Provides
  public W3DictionaryPreviewView provideDictionaryView() {
    return view;
  }

  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // getActivity is read when the activity is first requested; a host of any other type throws
    // ClassCastException.
    return (Words2UXBaseActivity)view.getActivity();
  }
}

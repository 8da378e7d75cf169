/*
 * Supplies the dictionary view handed to its constructor, which W3DictionaryFragment passes as
 * itself. It also supplies that view's activity cast to Words2UXBaseActivity, kept once per
 * fragment scope.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.presenter.PerFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module

public class W3DictionaryFragmentDxModule {
  private final W3DictionaryView dictionaryView;

  public W3DictionaryFragmentDxModule(W3DictionaryView view) {
    this.dictionaryView = view;
  }

  @Provides
  public W3DictionaryView provideDictionaryView() {
    return dictionaryView;
  }

  @PerFragment
  @Provides
  public Words2UXBaseActivity provideActivity() {
    return (Words2UXBaseActivity) dictionaryView.getActivity();
  }
}

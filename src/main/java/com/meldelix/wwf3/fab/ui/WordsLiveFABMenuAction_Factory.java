/*
 * Builds WordsLiveFABMenuAction for Dagger from providers of the live-mode navigator, manager and
 * taxonomy helper. The static create method wraps the three providers, and each get call resolves
 * all three and constructs a new action.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.WordsLiveTaxonomyHelper;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsLiveFABMenuAction_Factory implements Factory<WordsLiveFABMenuAction> {
  /**
   * Providers are stored instead of instances, so resolution is deferred to get and repeated on
   * each call.
   */
  private final Provider<WordsLiveNavigator> wordsLiveNavigatorProvider;

  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<WordsLiveTaxonomyHelper> wordsLiveTaxonomyHelperProvider;

  public WordsLiveFABMenuAction_Factory(
      Provider<WordsLiveNavigator> wordsLiveNavigatorProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveTaxonomyHelper> wordsLiveTaxonomyHelperProvider) {  
    this.wordsLiveNavigatorProvider = wordsLiveNavigatorProvider;
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.wordsLiveTaxonomyHelperProvider = wordsLiveTaxonomyHelperProvider;
  }

  /**
   * Arguments go to the constructor in its parameter order: navigator, then manager, then taxonomy
   * helper. Each call yields a separate action.
   */
  @Override
  public WordsLiveFABMenuAction get() {    return new WordsLiveFABMenuAction(
        wordsLiveNavigatorProvider.get(), 
        wordsLiveManagerProvider.get(), 
        wordsLiveTaxonomyHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, taking the three providers in
   * constructor order.
   */
  public static Factory<WordsLiveFABMenuAction> create(
      Provider<WordsLiveNavigator> wordsLiveNavigatorProvider,
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<WordsLiveTaxonomyHelper> wordsLiveTaxonomyHelperProvider) {  
    return new WordsLiveFABMenuAction_Factory(wordsLiveNavigatorProvider, wordsLiveManagerProvider, wordsLiveTaxonomyHelperProvider);
  }
}

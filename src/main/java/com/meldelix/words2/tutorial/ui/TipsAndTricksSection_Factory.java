/*
 * Dagger Factory that stores one Provider for each dependency of TipsAndTricksSection and creates
 * a new section on each get call.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialPresenter;

public final class TipsAndTricksSection_Factory
  implements Factory<TipsAndTricksSection>
{
  private final Provider<TutorialHeaderPresenter> headerPresenterProvider;
  private final Provider<TutorialPresenter> presenterProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  
  /**
   * Parameter order matches the section constructor's, which get relies on when it passes the
   * values along.
   */
  public TipsAndTricksSection_Factory(Provider<TutorialHeaderPresenter> headerPresenterProvider, Provider<TutorialPresenter> presenterProvider, Provider<Words2UserPreferences> userPreferencesProvider)
  {
    this.headerPresenterProvider = headerPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }
  
  public static Factory<TipsAndTricksSection> create(Provider<TutorialHeaderPresenter> headerPresenterProvider, Provider<TutorialPresenter> presenterProvider, Provider<Words2UserPreferences> userPreferencesProvider)
  {
    return new TipsAndTricksSection_Factory(headerPresenterProvider, presenterProvider, userPreferencesProvider);
  }
  
  /**
   * Each call asks all three providers again and returns a new section, so its header and tutorial
   * presenters are whatever instances the providers hand out at that moment.
   */
  public TipsAndTricksSection get()
  {
    return new TipsAndTricksSection(headerPresenterProvider.get(), presenterProvider.get(), userPreferencesProvider.get());
  }
}

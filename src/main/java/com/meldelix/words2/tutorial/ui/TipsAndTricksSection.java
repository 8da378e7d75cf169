/*
 * Supplies the tips-and-tricks rows, a tutorial header followed by a tutorial presenter, but only
 * while the local user's help-and-tips preference is on. The list is built once in the
 * constructor, while the preference is read again on every getPresenters call.
 */
package com.meldelix.words2.tutorial.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.TutorialPresenter;

public class TipsAndTricksSection
  implements Section
{
  private List<RecyclerViewPresenter> presenters;
  private Words2UserPreferences userPreferences;
  
  @Inject
  public TipsAndTricksSection(TutorialHeaderPresenter headerPresenter, TutorialPresenter tutorialPresenter, Words2UserPreferences userPreferences)
  {
    this.userPreferences = userPreferences;
    presenters = new ArrayList();
    presenters.add(headerPresenter);
    headerPresenter.setGameListSection(getClass());
    presenters.add(tutorialPresenter);
  }
  
  private boolean isHelpAndTipsEnabled()
  {
    return userPreferences.isLocalUserHelpAndTipsEnabled();
  }
  
  public List<RecyclerViewPresenter> getPresenters()
  {
    if (isHelpAndTipsEnabled()) {
      // The same list instance is returned each time, so changes a caller makes to it show up in
      // later calls.
      return presenters;
    }
    // Disabled: a new empty list per call.
    return new ArrayList();
  }
}

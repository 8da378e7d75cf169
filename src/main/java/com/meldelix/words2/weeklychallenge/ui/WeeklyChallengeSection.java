/*
 * Provides the weekly challenge rows, a carousel header followed by the carousel, and serves as
 * the header's Interactor for close clicks. Each getPresenters call reads the current challenge,
 * and when it is valid the carousel receives one new goal presenter per goal, even if the cell
 * then stays hidden. Both rows are returned only when the challenge is valid and the manager says
 * the game-list cell should show.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;


import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter$Interactor;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeSection
  implements Section, WeeklyChallengeCarouselHeaderPresenter$Interactor
{
  private WeeklyChallengeCarouselPresenter carouselPresenter;
  private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
  private boolean isTablet;
  private List<RecyclerViewPresenter> presenters;
  private WeeklyChallengeManager weeklyChallengeManager;
  
  @Inject
  public WeeklyChallengeSection(WeeklyChallengeManager weeklyChallengeManager, WeeklyChallengeGoalPresenterFactory goalPresenterFactory, WeeklyChallengeCarouselHeaderPresenter headerPresenter, WeeklyChallengeCarouselPresenter carouselPresenter, @Named("is_tablet") boolean isTablet)
  {
    presenters = new ArrayList();
    this.weeklyChallengeManager = weeklyChallengeManager;
    this.goalPresenterFactory = goalPresenterFactory;
    this.carouselPresenter = carouselPresenter;
    // The offline overlay is turned on for phones and off for tablets.
    headerPresenter.setShowOverlayWhenOffline(!isTablet);
    // This section implements the header's Interactor interface; its close-click method is defined
    // below.
    headerPresenter.setInteractor(this);
    headerPresenter.setGameListSection(getClass());
    presenters.add(headerPresenter);
    presenters.add(carouselPresenter);
    this.isTablet = isTablet;
  }
  
  public List<RecyclerViewPresenter> getPresenters()
  {
    ChallengeController challenge = weeklyChallengeManager.getWeeklyChallenge();
    // Validity is checked before getGoals is used, and the goal presenters are rebuilt on every
    // call.
    boolean isValid = WeeklyChallengeUtils.isWeeklyChallengeValid(challenge);
    if (isValid)
    {
      ArrayList goalPresenters = new ArrayList();
      int goalCount = challenge.getGoals().size();
      // Indices run from 0 to goalCount - 1, e.g. three goals give presenters for indices 0, 1 and
      // 2.
      for (int i = 0; i < goalCount; i++) {
        goalPresenters.add(goalPresenterFactory.create(challenge, weeklyChallengeManager, i));
      }
      carouselPresenter.setPresenters(goalPresenters);
    }
    // A valid challenge has already updated the carousel above, even when the rows are hidden
    // here.
    if ((!isValid) || (!shouldShowWeeklyChallenge())) {
      return new ArrayList();
    }
    return presenters;
  }
  
  public void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter headerPresenter, RecyclerViewAdapter adapter)
  {
    // Removal goes through the passed adapter only; the presenters list still holds the header on
    // later getPresenters calls.
    adapter.removeItem(headerPresenter, 2);
  }
  
  public boolean shouldShowWeeklyChallenge()
  {
    return weeklyChallengeManager.shouldShowGamelistCell();
  }
}

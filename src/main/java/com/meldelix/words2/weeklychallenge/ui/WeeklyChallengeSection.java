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

/**
 * Game list section for the weekly challenge: a header followed by a carousel of per-goal
 * presenters. It also handles the header's close action.
 */
public class WeeklyChallengeSection
  implements Section, WeeklyChallengeCarouselHeaderPresenter$Interactor
{
  private WeeklyChallengeCarouselPresenter carouselPresenter;
  private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;
  private boolean isTablet;
  private List<RecyclerViewPresenter> presenters;
  private WeeklyChallengeManager weeklyChallengeManager;
  
  @Inject
  public WeeklyChallengeSection(WeeklyChallengeManager paramWeeklyChallengeManager, WeeklyChallengeGoalPresenterFactory paramWeeklyChallengeGoalPresenterFactory, WeeklyChallengeCarouselHeaderPresenter paramWeeklyChallengeCarouselHeaderPresenter, WeeklyChallengeCarouselPresenter paramWeeklyChallengeCarouselPresenter, @Named("is_tablet") boolean paramBoolean)
  {
    presenters = new ArrayList();
    weeklyChallengeManager = paramWeeklyChallengeManager;
    goalPresenterFactory = paramWeeklyChallengeGoalPresenterFactory;
    carouselPresenter = paramWeeklyChallengeCarouselPresenter;
    // The offline overlay is shown only when the device is not a tablet.
    paramWeeklyChallengeCarouselHeaderPresenter.setShowOverlayWhenOffline(paramBoolean ^ true);
    paramWeeklyChallengeCarouselHeaderPresenter.setInteractor(this);
    paramWeeklyChallengeCarouselHeaderPresenter.setGameListSection(getClass());
    presenters.add(paramWeeklyChallengeCarouselHeaderPresenter);
    presenters.add(carouselPresenter);
    isTablet = paramBoolean;
  }
  
  public List<RecyclerViewPresenter> getPresenters()
  {
    ChallengeController localChallengeController = weeklyChallengeManager.getWeeklyChallenge();
    boolean bool = WeeklyChallengeUtils.isWeeklyChallengeValid(localChallengeController);
    if (bool)
    {
      // Goal presenters are rebuilt on every call, one per goal index from 0 to size minus one,
      // and replace the carousel contents.
      ArrayList localArrayList = new ArrayList();
      int j = localChallengeController.getGoals().size();
      for (int i = 0; i < j; i++) {
        localArrayList.add(goalPresenterFactory.create(localChallengeController, weeklyChallengeManager, i));
      }
      carouselPresenter.setPresenters(localArrayList);
    }
    // The carousel is refreshed even when the cell is hidden. An invalid challenge or a hidden
    // cell yields a new empty list; otherwise the same header-and-carousel list is returned.
    if ((!bool) || (!shouldShowWeeklyChallenge())) {
      return new ArrayList();
    }
    return presenters;
  }
  
  public void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter paramWeeklyChallengeCarouselHeaderPresenter, RecyclerViewAdapter paramRecyclerViewAdapter)
  {
    paramRecyclerViewAdapter.removeItem(paramWeeklyChallengeCarouselHeaderPresenter, 2);
  }
  
  public boolean shouldShowWeeklyChallenge()
  {
    return weeklyChallengeManager.shouldShowGamelistCell();
  }
}

/*
 * Builds the match-of-the-day rows for a sectioned list. getPresenters checks the manager and
 * config, then returns an optional header presenter followed by one match presenter built from a
 * view model. setShowHeader stores the header flag and title that getPresenters later reads, so it
 * must run first for a header to appear. Whenever the section is both wanted and enabled, the
 * taxonomy helper records whether a match-of-the-day user was found.
 */
package com.meldelix.words2.matchoftheday.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.discover.ui.DiscoverHeaderPresenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchOfTheDaySection
  implements Section
{
  private final MatchOfTheDayEOSConfig eosConfig;
  private final DiscoverHeaderPresenter headerPresenter;
  private final Words2Application mApplication;
  private final MatchOfTheDayManager motdManager;
  private final MatchOfTheDayPresenterFactory presenterFactory;
  /**
   * Starts false, so until setShowHeader is called getPresenters adds no header and tells the view
   * model it stands alone.
   */
  private boolean showHeader = false;
  private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
  
  @Inject
  public MatchOfTheDaySection(Words2Application application, MatchOfTheDayEOSConfig eosConfig, MatchOfTheDayManager motdManager, MatchOfTheDayTaxonomyHelper taxonomyHelper, MatchOfTheDayPresenterFactory presenterFactory, DiscoverHeaderPresenter headerPresenter)
  {
    mApplication = application;
    this.eosConfig = eosConfig;
    this.motdManager = motdManager;
    this.taxonomyHelper = taxonomyHelper;
    this.presenterFactory = presenterFactory;
    this.headerPresenter = headerPresenter;
    headerPresenter.setGameListSection(getClass());
  }
  
  public boolean isEnabledMatchOfTheDayCell()
  {
    // Any one failing check disables the cell, including a null user even when the user has it
    // enabled and the manager wants to show it.
    if ((!motdManager.getUserEnabled()) || (!motdManager.wantToShow()) || (motdManager.getMOTDUser() == null)) {
      return false;
    }
    return true;
  }
  
  public boolean isEnabledStandAlone()
  {
    return eosConfig.isCellSectionOwn();
  }
  
  public boolean isEnabledYourTurn()
  {
    return eosConfig.isCellSectionYourTurn();
  }
  
  public List<RecyclerViewPresenter> getPresenters()
  {
    // Starts empty so every exit path returns a list, never null; if the manager or config says
    // no, nothing is tracked and this empty list is returned.
    ArrayList presenters = new ArrayList();
    if ((motdManager.wantToShow()) && (eosConfig.isEnabled()))
    {
      DiscoverUser motdUser = motdManager.getMOTDUser();
      if (motdUser == null)
      {
        // Records a session start without a user before returning the empty list.
        taxonomyHelper.trackSessionStart(false);
        return presenters;
      }
      if (showHeader) {
        presenters.add(headerPresenter);
      }
      // Reward strings are generated on the config just before the view model is built from that
      // same config.
      eosConfig.generateRewardStrings();
      // The last argument is true only when no header row precedes the cell, e.g. with showHeader
      // false the list holds this single presenter and the flag is true.
      presenters.add(presenterFactory.create(MatchOfTheDayViewModel.create(mApplication, eosConfig, motdUser, !showHeader)));
      taxonomyHelper.trackSessionStart(true);
    }
    return presenters;
  }
  
  /**
   * When showHeader is true, yourMovesEmpty picks the title: the localized your-moves string if
   * true, otherwise the config's cell title. A null or empty title leaves the header's earlier
   * title in place; when showHeader is false only the flag changes.
   */
  public void setShowHeader(boolean showHeader, boolean yourMovesEmpty)
  {
    this.showHeader = showHeader;
    String title;
    if (showHeader)
    {
      if (yourMovesEmpty) {
        title = mApplication.getString(R.string.gamelist_your_moves);
      } else {
        title = eosConfig.getCellTitle();
      }
      if (!TextUtils.isEmpty(title)) {
        // toUpperCase with no argument uses the device's default locale.
        headerPresenter.setTitle(title.toUpperCase());
      }
    }
  }
}

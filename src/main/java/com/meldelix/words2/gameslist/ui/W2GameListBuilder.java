/*
 * Base class for game-list builders: it holds the shared cache, the view component, the
 * application context and the comms-channel manager, and decides whether the comms-channel cell
 * appears and where. Subclasses produce the sorted cells and handle pull-to-refresh. The three
 * @Inject fields are filled by W2GameListBuilder_MembersInjector after construction, not by the
 * constructor.
 */
package com.meldelix.words2.gameslist.ui;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.apptracking.ui.AppTrackingSection;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.commschannel.domain.CommsChannelEOSConfig;
import com.meldelix.words2.commschannel.domain.CommsChannelManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSection;

import java.util.List;

import javax.inject.Inject;

public abstract class W2GameListBuilder implements GameListBuilder {
  protected W2GameListCache gameListCache;
  protected GameListViewDxComponent gameListViewComponent;
  protected int defaultCellCount = 4;
  protected Context context;
  protected CommsChannelManager commsChannelManager;
  @Inject protected AppTrackingSection appTrackingSection;
  @Inject protected WeeklyChallengeSection weeklyChallengeSection;
  @Inject protected CommsChannelEOSConfig commsChannelEOSConfig;

  public W2GameListBuilder(W2GameListCache gameListCache, GameListViewDxComponent gameListViewComponent) {
    this.gameListCache = gameListCache;
    this.gameListViewComponent = gameListViewComponent;
    // Both values come from the application singleton, so Words2Application must be initialised
    // before any builder is created.
    this.context = Words2Application.getInstance();
    this.commsChannelManager = Words2Application.getInstance().getCommsChannelManager();
  }

  /**
   * A subclass can override this to return true, which makes shouldShowCommsChannel true even
   * without an active channel.
   */
  protected boolean showAllCells() {
    return false;
  }
  
  protected boolean shouldShowCommsChannelAboveYourMoves() {
    // commsChannelEOSConfig is read only when shouldShowCommsChannel is true, and that field stays
    // null until members injection has run.
    return shouldShowCommsChannel() && commsChannelEOSConfig.getOptimizationVariant() == 2;
  }
  
  protected boolean shouldShowCommsChannel() {
    return showAllCells() || this.commsChannelManager.hasActiveCommChannel();
  }

  @Override
  abstract public List<RecyclerViewPresenter> getSortedCells();

  @Override
  abstract public void onPullToRefresh();
}

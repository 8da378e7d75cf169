/*
 * Discover carousel presenter that fixes the base DiscoverPresenter's layout choices: single-page
 * snapping with a page size of 1, no left decoration or scroll margins, margins added around
 * cells, the shared discover layout height, and a white background. It keeps its own copy of
 * fromScreen, pushed in through setFromScreen, so that each time scrolling settles a swipe can be
 * counted with the screen name. setFromScreen also forwards the value to the base class.
 */
package com.meldelix.wwf3.discover.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.ui.DiscoverEntryCellFactory;
import com.meldelix.words2.discover.ui.DiscoverPresenter;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.navigators.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wwf3.R;

import javax.inject.Inject;
import javax.inject.Named;

public class W3DiscoverPresenter extends DiscoverPresenter {
  private Words2ZTrackHelper trackHelper;
  private DiscoverManager discoverManager;
  private String fromScreen;

  @Inject
  public W3DiscoverPresenter(final DiscoverManager discoverManager,
                             final Words2ZTrackHelper trackHelper,
                             final DiscoverProfileCardNavigator profileCardNavigator,
                             final CreateGameAgainstUserNavigator createGameNavigator,
                             final CreateGameAgainstUserDialogNavigator createGameDialogNavigator,
                             final Words2ConnectivityManager connectivityManager,
                             final IUserCenter userCenter,
                             final DiscoverEntryCellFactory entryCellFactory,
                             @Named("is_tablet") boolean isTablet) {
    super(discoverManager, profileCardNavigator, createGameNavigator, createGameDialogNavigator, connectivityManager, userCenter, entryCellFactory, isTablet);
    this.trackHelper = trackHelper;
    this.discoverManager = discoverManager;
    this.discoverManager.setFromScreen(fromScreen);
  }

  @Override
  public void scrollingStateIdle(boolean atEndOfList, int lastVisiblePosition) {
    // The base handling runs first. Then one swipe event is counted every time scrolling goes
    // idle, whether or not the end of the list was reached.
    super.scrollingStateIdle(atEndOfList, lastVisiblePosition);
    trackHelper.countFlowsDiscoverWidgetSwiped(fromScreen);
  }


  @Override
  public int getLayoutHeight() {
    return Words2UXMetrics.discoverLayoutHeight;
  }

  @Override
  public SnappingRecyclerView.SnapMode getSnapMode() {
    return SnappingRecyclerView.SnapMode.SINGLE_PAGE;
  }

  @Override
  public int getPageSize() {
    // Together with SINGLE_PAGE snapping, this makes each page one entry wide.
    return 1;
  }


  @Override
  public int getLeftMarginDecoration() {
    return 0;
  }


  @Override
  public boolean shouldAddCellMargins() {
    // Because the scroll and decoration margins are all 0, any spacing between entries comes from
    // these cell margins.
    return true;
  }

  @Override
  public int getLeftScrollMargin() {
    return 0;
  }

  @Override
  public int getRightScrollMargin() {
    return 0;
  }


  @Override
  public void setFromScreen(String fromScreen) {
    // A local copy is kept because scrollingStateIdle reads the field directly for tracking. The
    // value is then passed on to the base class as well.
    this.fromScreen = fromScreen;
    super.setFromScreen(fromScreen);
  }


  @Override
  public int getBackgroundResource() {
    return R.color.white;
  }
}

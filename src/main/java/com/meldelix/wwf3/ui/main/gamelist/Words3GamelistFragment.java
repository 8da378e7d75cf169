/*
 * Runs the game list screen: a four-span grid of game cells, an optional HUD list above it,
 * pull-to-refresh, a floating action menu and an optional reward drawer. onCreateView inflates and
 * binds the views, then injects dependencies through a component built around this fragment, and
 * only after that sets up the two RecyclerViews. The presenter feeds cell presenters, FAB items
 * and drawer settings back through the GameListView callbacks. The FAB tutorial is gated by a
 * "FABFTUE" popup query, and popupShowing carries its state until a FAB_CLOSE event ends it.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.events.HighlightViewEvent;
import com.meldelix.words2.gameslist.GameListView;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.gameslist.ui.BaseGameListFragment;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.ui.drawer.RewardDrawerFragment;
import com.meldelix.wwf3.ui.drawer.RewardDrawerOverlayHelper;
import com.meldelix.wwf3.ui.drawer.RewardDrawerOverlayHelperFactory;
import com.meldelix.wwf3.ui.fabmenu.FABMenu;
import com.meldelix.wwf3.ui.fabmenu.FABMenuActionItem;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class Words3GamelistFragment extends MvpFragment<Words3GameListPresenter> implements SwipeRefreshLayout.OnRefreshListener, EventBus.IEventHandler, GameListView, BaseGameListFragment, FacebookPresenter$Interactor, FABMenu.FABMenuListener {
  @Inject
  protected EventBus eventBus;
  @Inject
  protected EOSManager eosManager;
  @Inject
  protected PopupManager popupManager;
  @Inject
  protected Words2ConnectivityManager connectivityManager;
  @Inject @Named("gamelist_adapter")
  protected RecyclerViewAdapter gamelistAdapter;
  @Inject
  protected RewardDrawerOverlayHelperFactory rewardDrawerOverlayHelperFactory;
  @Inject
  protected W3FTUEV4Manager ftueManager;
  @Inject @Named("hud_adapter")
  protected RecyclerViewAdapter hudAdapter;

  @BindView(R.id.game_list_hud_recycler_view)
  protected RecyclerView mHUDRecyclerView;
  @BindView(R.id.game_list_recycler_view)
  protected RecyclerView mRecyclerView;
  @BindView(R.id.game_list_container)
  protected RelativeLayout mContainer;
  @BindView(R.id.game_list_swipe_refresh_layout)
  protected SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.game_list_fab_menu_button)
  FABMenu mFABMenu;
  @BindView(R.id.game_list_reward_overlay)
  protected ImageView mGameListRewardDrawerOverlay;
  @Nullable
  @BindView(R.id.gamelist_content_container)
  protected ViewGroup mContentContainer;
  @BindView(R.id.game_list_reward_overlay_fab_image)
  View mRewardOverlayFabImage;

  protected Words2ZTrackHelper trackHelper;
  private GamelistFragmentListener listener;
  private RewardDrawerFragment rewardDrawerFragment;

  /**
   * True from the moment the FAB tutorial popup opens until a FAB_CLOSE event arrives;
   * PopupManager reads it through isShowingPopup.
   */
  boolean popupShowing;
  /**
   * Passed to the listener on every sync, so the listener sees true only for the first
   * updateAdapterData call on this instance.
   */
  private boolean firstSync = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_words3_gameslist, container, false);
    ButterKnife.bind(this, rootView);
    trackHelper = Words2ZTrackHelper.getInstance();
    // Injection runs after binding and before setupHUD and setupRecyclerView, which use the
    // injected adapters; reordering would leave those fields null.
    W3ComponentProvider.get().newGameListViewComponent(new W3GameListViewDxModule(this)).inject(this);
    setupHUD();
    setupRecyclerView();
    // rewardDrawerFragment is set only in onAttachFragment, and both branches dereference it, so
    // the child drawer must already be attached here.
    if (mPresenter.isRewardDrawerEnabled()) {
      rewardDrawerFragment.setVisibility(true);
      // mContentContainer is @Nullable, but this branch assumes the layout provides it; the
      // content is pushed down by the drawer tab height.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContentContainer.getLayoutParams();
      params.topMargin = (int) getContext().getResources().getDimension(R.dimen.reward_drawer_tab_height);
      mContentContainer.setLayoutParams(params);
      rewardDrawerOverlayHelperFactory.create(getContext(), mGameListRewardDrawerOverlay, new RewardDrawerOverlayHelper.OverlayAnimationListener() {
        // While the overlay is shown, the real FAB is made INVISIBLE, which also stops it
        // receiving touches, and a static image stands in for it.
        @Override
        public void onOverlayFadeIn() {
          if (mFABMenu != null) {
            mRewardOverlayFabImage.setVisibility(View.VISIBLE);
            mFABMenu.setVisibility(View.INVISIBLE);
          }
        }

        @Override
        public void onOverlayFadeOut() {
          if (mFABMenu != null) {
            mFABMenu.setVisibility(View.VISIBLE);
            mRewardOverlayFabImage.setVisibility(View.INVISIBLE);
          }
        }
      });
    } else {
      // commitAllowingStateLoss lets the hide go through even if the activity's state was already
      // saved; a finishing activity is skipped.
      if (!getActivity().isFinishing()) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(rewardDrawerFragment);
        ft.commitAllowingStateLoss();
      }
    }
    registerEvents();

    // Each lifecycle state of the view becomes a list visibility event on the bus; errors are
    // swallowed by the empty error action.
    mViewLifecycleRelay.observeLifecycle()
            .doOnNext(lifecycleState -> dispatchLifecycleEvent(this, lifecycleState))
            .subscribeOn(Schedulers.io())
            .subscribe(Actions.empty(), Actions.empty());

    String overrideMenuTitle = mPresenter.getOverrideFABMenuTitle();
    // A null override falls back to the default menu title string.
    mFABMenu.setMenuTitle(overrideMenuTitle == null ? getContext().getString(R.string.fab_menu_title) : overrideMenuTitle);

    // Registered under the same key that onDestroy deregisters.
    popupManager.registerPopupQuery("FABFTUE", popupReceiver);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Detaching the adapters unhooks the RecyclerViews from the injected adapters' observers.
    mRecyclerView.setAdapter(null);
    mHUDRecyclerView.setAdapter(null);

    popupManager.deregisterPopUpQuery("FABFTUE");
    // Pairs with registerEvents, called from onCreateView.
    eventBus.deregisterEvent(Event.Type.FAB_CLOSE, this);
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);

    if (fragment instanceof RewardDrawerFragment) {
      rewardDrawerFragment = (RewardDrawerFragment) fragment;
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();
    // startActivityWithAnimation is called here only while the menu is open, which animates it
    // closed, as in onBackPressed.
    if (mFABMenu != null && mFABMenu.isOpen()) {
      mFABMenu.startActivityWithAnimation();
    }
    // Goes through the EventBus singleton; if it reaches onEventDispatched, an active FAB tutorial
    // is also reported dismissed.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.FAB_CLOSE));
  }

  @Override
  public void updateProfileTabletWidgetWinStreak(int currentWinStreak) {
  }

  @Override
  public void updateProfileTabletWidgetNumberOfWins(int games) {
  }

  @Override
  public void updateCreateTabletWidget(int count, int limit) {
  }

  @Override
  public void setLeaderboardWidgetOptedOut() {
  }

  @Override
  public void setLeaderboardWidgetRank(int rank) {
  }

  @Override
  public void startSoloSeriesGameslistFTUE() {
    if (mPresenter == null) {
      return;
    }
    // The solo series tutorial is not shown here; the presenter is told straight away that it was
    // dismissed.
    mPresenter.onSoloSeriesFtueDismissed();
  }

  @Override
  public void setHUDPresenter(List<RecyclerViewPresenter> presenters) {
    hudAdapter.setPresenters(presenters);
    hudAdapter.notifyDataSetChanged();
  }

  @Override
  public void disableHUD() {
    mHUDRecyclerView.setVisibility(View.GONE);
  }

  protected void setupHUD() {
    // Only a HUD that the layout shows is wired up; otherwise hudAdapter is never attached, and
    // setHUDPresenter updates data that nothing displays.
    if (mHUDRecyclerView.getVisibility() == View.VISIBLE) {
      mHUDRecyclerView.setHasFixedSize(true);
      mHUDRecyclerView.setAdapter(hudAdapter);
      mHUDRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

      // Turn-off the DefaultItemAnimator change animation.
      RecyclerView.ItemAnimator itemAnimator = mHUDRecyclerView.getItemAnimator();
      if (itemAnimator instanceof DefaultItemAnimator) {
        ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
      }
    }
  }

  protected void setupRecyclerView() {
    mRecyclerView.bringToFront();
    mRecyclerView.setHasFixedSize(true);

    // Four spans per row, with each cell's width taken from its presenter: span 4 fills a row,
    // while four span 1 cells share one row.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return gamelistAdapter.getPresenter(position).getSpanSize();
      }
    });
    mRecyclerView.setAdapter(gamelistAdapter);
    mRecyclerView.setNestedScrollingEnabled(true);

    // Turn-off the DefaultItemAnimator change animation.
    RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
    if (itemAnimator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    // Pulling down calls onRefresh; the spinner is stopped by updateAdapterData or onRefreshError.
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  /**
   * Rebuilds the FAB items from the presenter. With no items, this call attaches no click handler
   * or menu listener.
   */
  protected void setupFABMenu() {
    // Can't make changes to this menu when it's open or animating
    if (mFABMenu == null || mFABMenu.isOpen() || mFABMenu.isAnimating()) {
      return;
    }

    List<FABMenuActionItem> items = mPresenter.getFABActionItems();

    mFABMenu.setActionItems(items, mPresenter.getTrackChallengeString());

    if (items.size() > 0) {
      mFABMenu.setOnClickListener(view -> startFabMenu(this, mFABMenu));
      mFABMenu.setListener(this);
    }
  }

  /**
   * The first tap opens the tutorial version, but only if it is not done yet and is allowed now.
   * It is marked completed before opening, so later taps use the normal animation.
   */
  public static void startFabMenu(final Words3GamelistFragment fragment, final FABMenu fabMenu) {
    if (!fragment.ftueManager.didCompleteFabFtue() && fragment.ftueManager.canShowFABFTUE()) {
      fragment.ftueManager.markFABFtueCompleted();

      fabMenu.startActivityWithFtue(true);
    } else {
      fabMenu.startActivityWithAnimation(true);
    }
  }

  protected void registerEvents() {
    eventBus.registerEvent(Event.Type.FAB_CLOSE, this);
  }

  /**
   * Only VISIBLE and HIDDEN map to events; every other state is ignored. Because of subscribeOn,
   * this runs on an io thread.
   */
  public static void dispatchLifecycleEvent(Words3GamelistFragment gamelistFragment, MvpFragment.LifecycleState lifecycleState) {
    switch (lifecycleState) {
      case VISIBLE:
        gamelistFragment.eventBus.dispatchEvent(new Event(Event.Type.GAMESLIST_VISIBLE));
        break;
      case HIDDEN:
        gamelistFragment.eventBus.dispatchEvent(new Event(Event.Type.GAMESLIST_HIDDEN));
        break;
    }
  }

  @Override
  public void scrollToPosition(int position) {
    // Guards bounds: with 10 items, positions -1 and 10 are rejected while 9 is accepted.
    if (mRecyclerView == null || mRecyclerView.getAdapter() == null || position >= mRecyclerView.getAdapter().getItemCount() || position < 0) {
      return;
    }

    // The cast holds because GridLayoutManager extends LinearLayoutManager; offset 0 puts the
    // item's top at the list's top.
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    linearLayoutManager.scrollToPositionWithOffset(position, 0);
  }

  @Override
  public void onBannerAdStarted() {
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement GamelistFragmentListener; otherwise the ClassCastException
    // is rethrown with a message naming the activity.
    try {
      listener = (GamelistFragmentListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement GamelistFragmentListener");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMESLIST));
  }

  @Override
  public void onRefresh() {
    if (mPresenter != null) {
      mPresenter.onPullToRefresh();
    }
  }

  @Override
  public void onNetworkConnected() {
    // Losing or regaining a connection closes an open menu either way.
    if (mFABMenu.isOpen()) {
      mFABMenu.startActivityWithAnimation();
    }
  }

  @Override
  public void onNetworkDisconnected() {
    if (mFABMenu.isOpen()) {
      mFABMenu.startActivityWithAnimation();
    }
  }

  @Override
  public void showUpgradeDialog() {
    listener.onShowUpgradeDialog();
  }

  @Override
  public void updateCell(RecyclerViewPresenter friendCellPresenter) {
    gamelistAdapter.handleDataChange(friendCellPresenter);
  }

  @Override
  public void notifyAdapterDataSetChanged() {
    gamelistAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRefreshError() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @Override
  @UiThread
  public void updateAdapterData(List<RecyclerViewPresenter> presenterList) {
    // Order matters: spinner off, data in, listener then presenter notified, and only then
    // firstSync cleared, so true is sent only once.
    mSwipeRefreshLayout.setRefreshing(false);

    // Add the presenters and re-layout the cells
    gamelistAdapter.setPresenters(presenterList);

    listener.onGamelistSynced(firstSync);
    mPresenter.onGamelistSynced();
    firstSync = false;
  }

  @Override
  public void updateFriends() {
    listener.refreshFriendData();
  }

  @Override
  public void initZTrackFlags() {
  }

  @Override
  public void refreshGamesList() {
    if (mPresenter != null) {
      mPresenter.onPullToRefresh();
    }
  }

  @Override
  public void onProgressChanged(float progress, boolean isDismissing) {
  }

  @Override
  public void updateNumberOfFriends(int count, int limit) {
    if (mPresenter != null) {
      mPresenter.updateNumberOfFriends(count, limit);
    }
  }

  @Override
  public void updateCreateWidget(int count, int limit) {
  }

  @Override
  public void hideTabletMainUI() {
    mPresenter.onLeaveFragment();
  }

  @Override
  public void setTransitioning(boolean transitioning) {
    if (gamelistAdapter != null) {
      // Cells stay unclickable for as long as a transition is in progress.
      gamelistAdapter.setListClickable(!transitioning);
    }
  }

  @Override
  public void showTabletMainUI() {
    mPresenter.onEnterFragment();
  }

  @Override
  public void onSmartMatchCreated(boolean isEnabled) {
  }

  @Override
  public void refreshRandomGameMenu() {
  }

  @Override
  public void setTabletSmartMatchFindMore(int resId) {
  }

  @Override
  public void zTrackOnViewGamesListSnapshot() {
  }

  @Override
  public void onOrientationChange(boolean isLandscape) {
  }

  @Override
  public void startDiscoverRotateTimer() {
  }

  @Override
  public void cancelDiscoverRotateTimer() {
  }

  @Override
  public void onFABMenuReady() {
    if (mPresenter != null) {
      setupFABMenu();
    }
  }

  @Override
  public void onReadyForSoloSeriesGameslistFtue(int position) {
    if (mPresenter == null) {
      return;
    }

    // Posting defers the work until the RecyclerView's queued layout has run, so the view holder
    // for position can be found.
    mRecyclerView.post(new Runnable() {
      @Override
      public void run() {
        String title = getString(R.string.sp_tap_to_check);
        String bodyText = getString(R.string.sp_can_you_defeat);

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);

        // Skip when the fragment is no longer visible or the cell can't be found.
        if (viewHolder == null || !isVisible()) {
          return;
        }

        // Half the list height minus the cell height, so the tooltip shows above the cell.
        int offset = mRecyclerView.getHeight() / 2 - viewHolder.itemView.getHeight();

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        linearLayoutManager.scrollToPositionWithOffset(position, offset);

        EventBus.getInstance().dispatchEvent(new HighlightViewEvent(viewHolder.itemView, TooltipData.create(title, bodyText)));
      }
    });
  }

  @Override
  public boolean isGameslistLocked() {
    return false;
  }

  @Override
  public void unlock() {
  }

  /**
   * Lets PopupManager decide when the FAB tutorial may show. onQuery answers WANT_TO_SHOW only
   * when the presenter exists, the device is connected, the tutorial is allowed, and the menu
   * exists, is closed and is not animating.
   */
  private PopupManager$IPopupReceiver popupReceiver = new PopupManager$IPopupReceiver() {
    @Override
    public void onShowPopup(String popupName, Context context) {
      // The context is checked for null but not otherwise used.
      if (context == null || mPresenter == null) {
        return;
      }
      // The items are refreshed before opening, since setupFABMenu refuses to change a menu that
      // is open or animating.
      setupFABMenu();

      // Marked completed here too, so a later tap through startFabMenu takes the normal path.
      ftueManager.markFABFtueCompleted();
      mFABMenu.startActivityWithFtue(false);

      popupShowing = true;
    }

    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean immediateOnly) {
      if (mPresenter == null) {
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
      }
      if (!connectivityManager.isConnected() || !ftueManager.canShowFABFTUE() || mFABMenu == null || mFABMenu.isOpen() || mFABMenu.isAnimating()) {
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
      } else {
        return PopupManager$QueryState.WANT_TO_SHOW;
      }
    }

    @Override
    public boolean isShowingPopup() {
      return popupShowing;
    }

    @Override
    public boolean isPopupImmediate() {
      return false;
    }
  };

  @Override
  public boolean onBackPressed() {
    // The result of super is ignored. The FAB menu takes priority over the drawer, a menu that is
    // still animating is not closed, and false lets the caller handle Back.
    super.onBackPressed();
    boolean handled = false;
    if (mFABMenu != null && mFABMenu.isOpen() && !mFABMenu.isAnimating()) {
      mFABMenu.startActivityWithAnimation(false);
      handled = true;
    } else if (rewardDrawerFragment != null && rewardDrawerFragment.isDrawerOpen()) {
      rewardDrawerFragment.tryCloseDrawer();
      handled = true;
    }

    return handled;
  }

  @Override
  public void onMenuClosed() {
    // setupFABMenu is skipped while the menu is open, so item changes are applied here once it
    // closes.
    if (mPresenter != null) {
      setupFABMenu();
    }
  }

  @Override
  public void onMenuOpen() {
  }

  @Override
  public void onFacebookCellClicked() {
    if (mPresenter == null) {
      return;
    }
    mPresenter.loginFacebook();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case FAB_CLOSE:
        // The flag ensures popupDismissed is sent at most once for each tutorial shown, even if
        // several FAB_CLOSE events arrive.
        if (popupShowing) {
          popupShowing = false;
          popupManager.popupDismissed("FABFTUE");
        }
        break;
    }
  }

}

/*
 * Fragment that displays the games list and acts as the view for its presenter. onCreateView binds
 * the layout, injects adapters and managers through a component built with this fragment, then
 * sets up the HUD list, the full-width games list, the reward drawer, event and lifecycle
 * subscriptions, and the "FABFTUE" popup query. The presenter pushes content back through the
 * GameListView methods, and user actions such as pull to refresh, FAB taps, Facebook cell taps and
 * back presses go to the presenter, the FAB menu or the reward drawer. The FAB FTUE flag is shared
 * state: the popup receiver sets it, and handling the by event clears it and reports the popup as
 * dismissed. onAttach must run before any method that calls the activity listener.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.wwf3.fab.ui.FABMenu$FABMenuListener;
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

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.gameslist.ui.BaseGameListFragment;
import com.meldelix.words2.gameslist.ui.GameListView;
import com.meldelix.words2.gameslist.ui.GamelistFragmentListener;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.words2.popups.domain.PopupManager$IPopupReceiver;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.fab.ui.FABMenu;
import com.meldelix.wwf3.fab.ui.FABMenu$FabFtueState;
import com.meldelix.wwf3.fab.ui.FABMenuActionItem;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerFragment;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerOverlayHelper;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerOverlayHelperFactory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Actions;

public class Words3GamelistFragment extends MvpFragment<Words3GameListPresenter> implements SwipeRefreshLayout.OnRefreshListener, EventBus.IEventHandler, FacebookPresenter$Interactor, BaseGameListFragment, GameListView, FABMenu$FABMenuListener {
  @Inject
  @Named("hud_adapter")
  protected RecyclerViewAdapter mHUDAdapter;

  @Inject
  @Named("gamelist_adapter")
  protected RecyclerViewAdapter mRecyclerViewAdapter;

  @Inject
  protected W3FTUEV4Manager mFTUEManager;

  @Inject
  protected EventBus mEventBus;

  @Inject
  protected Words2ConnectivityManager mConnectivityManager;

  @Inject
  protected EOSManager mEOSManager;

  @Inject
  protected RewardDrawerOverlayHelperFactory mRewardDrawerOverlayHelperFactory;
  /**
   * Taken from the singleton in onCreateView rather than injected with the other fields.
   */
  protected Words2ZTrackHelper mZTrackHelper;

  @BindView(R.id.game_list_container)
  protected RelativeLayout mContainer;
  @BindView(R.id.game_list_hud_recycler_view)
  protected RecyclerView mHUDRecyclerView;
  @BindView(R.id.game_list_recycler_view)
  protected RecyclerView mRecyclerView;
  @BindView(R.id.game_list_fab_menu_button)
  FABMenu mFABMenu;
  @BindView(R.id.game_list_swipe_refresh_layout)
  protected SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.gamelist_content_container)
  @Nullable
  protected ViewGroup mContentContainer;
  @BindView(R.id.game_list_reward_overlay)
  protected ImageView mGameListRewardDrawerOverlay;
  @BindView(R.id.game_list_reward_overlay_fab_image)
  View mRewardOverlayFabImage;

  /**
   * The host activity, cast in onAttach; showUpgradeDialog, updateAdapterData and updateFriends
   * call it without a null check.
   */
  private GamelistFragmentListener mGamelistFragmentListener;

  @Inject
  protected PopupManager mPopupManager;
  /**
   * True from the moment the popup manager shows the FAB FTUE until a by event clears it;
   * isShowingPopup reports this value to the popup manager.
   */
  private boolean mIsShowingFabFtue;

  /**
   * Set only from onAttachFragment when a RewardDrawerFragment child attaches, so it stays null
   * until then and every use checks for null.
   */
  private RewardDrawerFragment mRewardDrawerFragment;
  private RewardDrawerOverlayHelper mRewardDrawerOverlayHelper;
  /**
   * Passed to the activity on the first non-house-ad data update and cleared right after, so later
   * syncs report false.
   */
  private boolean mIsFirstSync = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The third argument is false because the fragment manager attaches the view to the container
    // itself.
    View v = inflater.inflate(R.layout.fragment_words3_gameslist, container, false);
    ButterKnife.bind(this, v);

    mZTrackHelper = Words2ZTrackHelper.getInstance();

    // Injection has to follow binding and come before the setup calls, which hand the injected
    // adapters to the lists and use the injected event bus and popup manager.
    W3ComponentProvider.get().newGameListViewComponent(new W3GameListViewDxModule(this)).inject(this);

    setupHUD();
    setupRecyclerView();
    setupRewardDrawer();

    registerEvents();
    observeViewLifecycle();

    // A null override falls back to the default FAB menu title string.
    String menuTitle = mPresenter.getOverrideFABMenuTitle();
    mFABMenu.setMenuTitle(menuTitle == null ? getContext().getString(R.string.fab_menu_title) : menuTitle);

    mPopupManager.registerPopupQuery("FABFTUE", mFabFtuePopupReceiver);

    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the adapters detaches them from the recycler views when the fragment is destroyed.
    mRecyclerView.setAdapter(null);
    mHUDRecyclerView.setAdapter(null);

    // Undoes the popup query and event registrations made in onCreateView, using the same
    // "FABFTUE" id and event type.
    mPopupManager.deregisterPopUpQuery("FABFTUE");
    mEventBus.deregisterEvent(Event.Type.by, this);

    if (mRewardDrawerOverlayHelper != null) {
      mRewardDrawerOverlayHelper.onDestroy();
      mRewardDrawerOverlayHelper = null;
    }
  }

  @Override
  public void onAttachFragment(Fragment childFragment) {
    super.onAttachFragment(childFragment);
    if (childFragment instanceof RewardDrawerFragment) {
      RewardDrawerFragment rewardFragment = (RewardDrawerFragment) childFragment;
      setRewardDrawerFragment(rewardFragment);
    }
  }

  @Override
  public void onLeaveFragment() {
    super.onLeaveFragment();

    if (mFABMenu != null) {
      // An open menu is run through its animation before the leave event goes out.
      if (mFABMenu.isOpen()) {
        mFABMenu.startActivityWithAnimation();
      }
    }
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.by));
  }

  @Override
  public void startSoloSeriesGameslistFTUE() {
    if (mPresenter != null) {
      mPresenter.onSoloSeriesFtueDismissed();
    }
  }

  /**
   * Popup receiver registered under "FABFTUE" in onCreateView; the popup manager queries it, shows
   * it, and polls whether it is still showing.
   */
  private PopupManager$IPopupReceiver mFabFtuePopupReceiver = new PopupManager$IPopupReceiver() {
    @Override
    public void onShowPopup(String id, Context context) {
      // When shown, the receiver rebuilds the menu items, marks the FTUE completed so later
      // queries and clicks skip it, starts the FTUE on the menu with false, and raises the showing
      // flag.
      if (context != null && mPresenter != null) {
        setupFABMenu();

        mFTUEManager.markFABFtueCompleted();
        mFABMenu.startActivityWithFtue(false);
        mIsShowingFabFtue = true;
      }
    }

    @Override
    public PopupManager$QueryState onQuery(String id, boolean requested) {
      // The query returns DOESNT_WANT_TO_SHOW whenever any check fails, WANT_TO_SHOW only with a presenter, a
      // connection, FTUE allowed, and a FAB menu that exists and is closed and idle.
      if (mPresenter == null) {
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
      }
      if (!mConnectivityManager.isConnected()) {
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
      }
      if (!mFTUEManager.canShowFABFTUE()) {
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
      }
      if (mFABMenu == null || mFABMenu.isOpen() || mFABMenu.isAnimating()) {
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
      }
      return PopupManager$QueryState.WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
      return mIsShowingFabFtue;
    }

    @Override
    public boolean isPopupImmediate() {
      return false;
    }
  };

  @Override
  public void setHUDPresenter(List<RecyclerViewPresenter> presenter) {
    // The whole HUD list is replaced and redrawn rather than updated item by item.
    mHUDAdapter.setPresenters(presenter);
    mHUDAdapter.notifyDataSetChanged();
  }

  @Override
  public void disableHUD() {
    mHUDRecyclerView.setVisibility(View.GONE);
  }

  @Override
  public void cancelDiscoverRotateTimer() {
    // do nothing
  }

  @Override
  public void startDiscoverRotateTimer() {
    // do nothing
  }

  @Override
  public void onSmartMatchCreated(boolean isBot) {
    // do nothing
  }

  @Override
  public boolean isGameslistLocked() {
    return false;
  }

  @Override
  public void unlock() {
    // do nothing
  }

  @Override
  public void refreshRandomGameMenu() {
    // do nothing
  }

  @Override
  public void updateProfileTabletWidgetWinStreak(int winStreak) {
    // do nothing
  }

  @Override
  public void updateProfileTabletWidgetNumberOfWins(int winCount) {
    // do nothing
  }

  @Override
  public void initZTrackFlags() {
    // do nothing
  }

  @Override
  public void updateCreateWidget(int withFriendCount, int atRandomCount) {
    // do nothing
  }

  @Override
  public void updateCreateTabletWidget(int withFriendCount, int atRandomCount) {
    // do nothing
  }

  @Override
  public void setTabletSmartMatchFindMore(int smartMatchRemaining) {
    // do nothing
  }

  @Override
  public void setLeaderboardWidgetRank(int rank) {
    // do nothing
  }

  @Override
  public void setLeaderboardWidgetOptedOut() {
    // do nothing
  }

  @Override
  public void onBackButtonClicked() {
  }

  protected void setupHUD() {
    // The HUD list is configured only if the layout left it visible; a HUD that disableHUD hid
    // later keeps its adapter.
    if (mHUDRecyclerView.getVisibility() == View.VISIBLE) {
      mHUDRecyclerView.setHasFixedSize(true);
      mHUDRecyclerView.setAdapter(mHUDAdapter);
      mHUDRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

      // Turning off change animations stops a changed item from cross-fading when its presenter is
      // rebound; the main list does the same below.
      RecyclerView.ItemAnimator animator = mHUDRecyclerView.getItemAnimator();
      if (animator instanceof DefaultItemAnimator) {
        ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
      }
    }
  }

  protected void setupRecyclerView() {
    mRecyclerView.bringToFront();
    mRecyclerView.setHasFixedSize(true);
    // Four spans with the lookup below always returning 4 gives one item per row, so the grid lays
    // out like a single-column list.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);

    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // each cell takes the whole row
        return 4;
      }
    });

    mRecyclerView.setAdapter(mRecyclerViewAdapter);
    mRecyclerView.setNestedScrollingEnabled(true);

    RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
    if (animator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
    }
    // Pull to refresh calls onRefresh, which forwards to the presenter; updateAdapterData and
    // onRefreshError stop the spinner.
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  /**
   * The items are replaced only while the menu is closed and idle; onMenuClosed and onFABMenuReady
   * call this again, so a refresh skipped during an animation happens later.
   */
  protected void setupFABMenu() {
    FABMenu fabMenu = mFABMenu;
    if (fabMenu != null && !fabMenu.isOpen() && !fabMenu.isAnimating()) {
      List<FABMenuActionItem> fabMenuActionItemList = mPresenter.getFABActionItems();
      String trackingString = mPresenter.getTrackChallengeString();
      fabMenu.setActionItems(fabMenuActionItemList, trackingString);

      // The click handler and menu listener are attached only when at least one item exists.
      if (fabMenuActionItemList.size() > 0) {
        // If the action list is completely empty, we don't want people to be able to open it.
        fabMenu.setOnClickListener((menu, view) -> onFabMenuClicked(menu, view));
        fabMenu.setListener(this);
      }
    }
  }

  /**
   * The first click while the FAB FTUE is neither completed nor blocked marks it completed and
   * opens the menu in FTUE mode with true; every other click opens it with the normal animation.
   */
  private void onFabMenuClicked(FABMenu fabMenu, View view) {
    if (!mFTUEManager.didCompleteFabFtue() && mFTUEManager.canShowFABFTUE()) {
      mFTUEManager.markFABFtueCompleted();
      fabMenu.startActivityWithFtue(true);
    } else {
      fabMenu.startActivityWithAnimation(true);
    }
  }

  public void showWordsLiveFabFtue() {
    mFABMenu.startActivityWithFtue(FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_ONE);
  }

  @Override
  public void scrollToPosition(int index) {
    // The index must lie in range, so with 5 items only 0 to 4 scroll. The cast holds because
    // GridLayoutManager extends LinearLayoutManager, and offset 0 puts the item at the top of the
    // list.
    if (mRecyclerView != null && mRecyclerView.getAdapter() != null && index < mRecyclerView.getAdapter().getItemCount() && index >= 0) {
      ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
    }
  }

  protected void registerEvents() {
    // onEventDispatched receives events of this type, and onDestroy removes the registration.
    mEventBus.registerEvent(Event.Type.by, this);
  }

  private void setRewardDrawerFragment(RewardDrawerFragment fragment) {
    mRewardDrawerFragment = fragment;
  }

  private void setupRewardDrawer() {
    // If the drawer is enabled it is shown, the content is shifted down and a fresh overlay helper
    // is built; otherwise the drawer child fragment is hidden.
    if (mPresenter.isRewardDrawerEnabled()) {
      showRewardDrawer();
      adjustContentMargin();
      createRewardOverlayHelper();
    } else {
      // A finishing activity gets no transaction at all.
      if (getActivity().isFinishing()) {
        return;
      }
      // If the drawer fragment has not attached yet, an empty transaction is committed;
      // commitAllowingStateLoss lets the commit run even after the state has been saved.
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      if (mRewardDrawerFragment != null) {
        transaction.hide(mRewardDrawerFragment);
      }
      transaction.commitAllowingStateLoss();
    }
  }

  private void showRewardDrawer() {
    if (mRewardDrawerFragment != null) {
      mRewardDrawerFragment.setVisibility(true);
    }
  }

  private void observeViewLifecycle() {
    // Lifecycle states are observed on the executor scheduler; Actions.empty() as the error
    // handler means an error quietly ends the subscription.
    mViewLifecycleRelay
        .observeLifecycle()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(this::dispatchLifecycleEvent, Actions.empty());
  }

  private void dispatchLifecycleEvent(LifecycleState lifecycleState) {
    switch (lifecycleState) {
      // Only HIDDEN and DESTROYED are forwarded as events. All other states are ignored.
      case HIDDEN:
        mEventBus.dispatchEvent(new Event(Event.Type.q));
        break;
      case DESTROYED:
        mEventBus.dispatchEvent(new Event(Event.Type.p));
        break;
      default:
        break;
    }
  }

  private void adjustContentMargin() {
    // The cast requires the container's parent to be a RelativeLayout. The tab height dimension is
    // converted to whole pixels by truncation, so 47.6 becomes 47.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentContainer.getLayoutParams();
    layoutParams.topMargin = (int) getContext().getResources().getDimension(R.dimen.reward_drawer_tab_height);
    mContentContainer.setLayoutParams(layoutParams);
  }

  private void createRewardOverlayHelper() {
    // The old helper is destroyed before a new one is made, so repeated setup leaves only one
    // helper alive.
    if (mRewardDrawerOverlayHelper != null) {
      mRewardDrawerOverlayHelper.onDestroy();
      mRewardDrawerOverlayHelper = null;
    }
    // The overlay's listener swaps the FAB menu with its static image while the overlay shows.
    mRewardDrawerOverlayHelper = mRewardDrawerOverlayHelperFactory.create(getContext(), mGameListRewardDrawerOverlay, new Words3GamelistFragment$3(this));
  }

  /**
   * The name aside, this only defers showSoloSeriesTooltip until the recycler view's message queue
   * reaches it, so a pending layout can finish and the view holder can be found.
   */
  private void postScrollToPosition(int index) {
    mRecyclerView.post(new Runnable() {
      @Override
      public void run() {
        showSoloSeriesTooltip(index);
      }
    });
  }

  /**
   * Static forwarder that shows the solo series tooltip for the given position on the given
   * fragment.
   */
  static void access$5000(Words3GamelistFragment fragment, int position) {
    fragment.showSoloSeriesTooltip(position);
  }

  private void showSoloSeriesTooltip(int position) {
    String buttonCopy = getString(R.string.sp_tap_to_check);
    String descriptionCopy = getString(R.string.sp_can_you_defeat);

    // The holder is null when the item is not laid out, and then nothing happens: no scroll and no
    // tooltip.
    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
    if (viewHolder != null && isVisible()) {
      // The offset places the item's top this far below the list's top. For a 1000 px list and a
      // 200 px item, 500 - 200 = 300, so the item spans 300 to 500 px.
      int offset = (mRecyclerView.getHeight() / 2) - viewHolder.itemView.getHeight();

      ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);

      // The highlight goes out as an event carrying the item view and both copy strings; other
      // code decides how it is drawn.
      EventBus.getInstance().dispatchEvent(new HighlightViewEvent(viewHolder.itemView, TooltipData.create(buttonCopy, descriptionCopy)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      // A host that does not implement the listener fails here, with a message naming the
      // activity, instead of failing later at the first listener call.
      mGamelistFragmentListener = (GamelistFragmentListener) activity;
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
    // Dispatches the o event on entering, mirroring the by event sent on leaving.
    EventBus.getInstance().dispatchEvent(new Event(Event.Type.o));
  }

  @Override
  public void onRefresh() {
    if (mPresenter != null) {
      mPresenter.onPullToRefresh();
    }
  }

  @Override
  public void onNetworkConnected() {
    // Only run this if the menu is open
    if (mFABMenu.isOpen()) {
      mFABMenu.startActivityWithAnimation();
    }
  }

  @Override
  public void onNetworkDisconnected() {
    // Only run this if the menu is open
    if (mFABMenu.isOpen()) {
      mFABMenu.startActivityWithAnimation();
    }
  }

  @Override
  public void showUpgradeDialog() {
    mGamelistFragmentListener.onShowUpgradeDialog();
  }

  @Override
  public void updateCell(RecyclerViewPresenter presenter) {
    mRecyclerViewAdapter.handleDataChange(presenter);
  }

  @Override
  public void notifyAdapterDataSetChanged() {
    mRecyclerViewAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRefreshError() {
    mSwipeRefreshLayout.setRefreshing(false);
  }

  @UiThread
  @Override
  public void updateAdapterData(List<RecyclerViewPresenter> data, boolean isHouseAd) {
    // Any arriving data ends the refresh spinner, house ad or not.
    mSwipeRefreshLayout.setRefreshing(false);
    mRecyclerViewAdapter.setPresenters(data);
    // House-ad updates replace the presenters but do not count as a sync, so neither the activity
    // nor the presenter is told and the first-sync flag stays set.
    if (!isHouseAd) {
      mGamelistFragmentListener.onGamelistSynced(mIsFirstSync);
      mPresenter.onGamelistSynced();
      mIsFirstSync = false;
    }
  }

  @Override
  public void updateFriends() {
    mGamelistFragmentListener.refreshFriendData();
  }

  @Override
  public void refreshGamesList() {
    if (mPresenter != null) {
      mPresenter.onPullToRefresh();
    }
  }

  @Override
  public void updateNumberOfFriends(int totalFriends, int totalFriendsWithHighScores) {
    if (mPresenter != null) {
      mPresenter.updateNumberOfFriends(totalFriends, totalFriendsWithHighScores);
    }
  }

  @Override
  public void hideTabletMainUI() {
    mPresenter.onLeaveFragment();
  }

  @Override
  public void setTransitioning(boolean isTransitioning) {
    if (mRecyclerViewAdapter != null) {
      // The list is not clickable while a transition runs and becomes clickable again once it
      // ends.
      mRecyclerViewAdapter.setListClickable(!isTransitioning);
    }
  }

  @Override
  public void showTabletMainUI() {
    mPresenter.onEnterFragment();
  }

  @Override
  public void onFABMenuReady() {
    if (mPresenter != null) {
      setupFABMenu();
    }
  }

  @Override
  public void onReadyForSoloSeriesGameslistFtue(int position) {
    if (mPresenter != null) {
      postScrollToPosition(position);
    }
  }

  @Override
  public boolean onBackPressed() {
    super.onBackPressed();

    // Back is handled in order: an open, idle FAB menu closes first, then an open reward drawer.
    // True means consumed, and false lets the caller handle it.
    if (mFABMenu != null && mFABMenu.isOpen() && !mFABMenu.isAnimating()) {
      mFABMenu.startActivityWithAnimation(false);
      return true;
    }
    if (mRewardDrawerFragment != null && mRewardDrawerFragment.isDrawerOpen()) {
      if (mRewardDrawerFragment != null) {
        mRewardDrawerFragment.tryCloseDrawer();
      }
      return true;
    }
    return false;
  }

  @Override
  public void onBannerAdStarted() {
    // do nothing for now
  }

  @Override
  public void onMenuOpen() {
    // do nothing for now
  }

  @Override
  public void onMenuClosed() {
    // Rebuilding here applies item changes that setupFABMenu skipped while the menu was open.
    if (mPresenter != null) {
      setupFABMenu();
    }
  }

  @Override
  public void onOrientationChange(boolean isTablet) {
    // do nothing for now
  }

  @Override
  public void onFacebookCellClicked() {
    if (mPresenter != null) {
      mPresenter.loginFacebook();
    }
  }

  @Override
  public void onProgressChanged(float progress, boolean scrollingUp) {
  }

  @Override
  public void openRewardDrawer() {
    if (mRewardDrawerFragment != null) {
      mRewardDrawerFragment.tryOpenDrawer();
    }
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case by:
        // The flag makes the dismissal report once per shown FTUE, under the same "FABFTUE" id the
        // query was registered with.
        if (mIsShowingFabFtue) {
          mIsShowingFabFtue = false;
          mPopupManager.popupDismissed("FABFTUE");
        }
        break;

      default:
        break;
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Animations left on the FAB menu are cleared when the fragment stops.
    mFABMenu.clearAnimations();
  }
}

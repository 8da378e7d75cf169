/*
 * Shows the games list in a fragment. It inflates the list layout, binds views, gets its adapter
 * from a component built with a module that wraps the fragment, and lays cells out on a
 * four-column grid where each cell's presenter gives its span. Presenter callbacks push cell data
 * into the adapter, end pull-to-refresh and report synced lists to the hosting activity, which
 * must implement GamelistFragmentListener and also receives create, leaderboard, profile and
 * upgrade requests. On tablets a header row of widgets shows leaderboard rank, profile wins or
 * streak and playing friends, with the create widget visible only in portrait. Pauses and resumes
 * of the view become hidden and visible games-list events on the event bus.
 */
package com.meldelix.words2.gameslist.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.FacebookPresenter$Interactor;
import com.meldelix.words2.ui.main.gamelist.celldata.ReferralsWidgetPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.ReferralsWidgetPresenter$Interactor;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class NewGamelistFragment
        extends MvpFragment<W2GameListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, FacebookPresenter$Interactor, BaseGameListFragment, GameListView, ReferralsWidgetPresenter$Interactor
{
    /**
     * May be absent from the layout, and every use checks for null; when present, its top margin
     * clears the header and its top padding follows network state.
     */
    @BindView(com.meldelix.words3.R.id.dictionary_null_tile_word)
    @Nullable
    protected ViewGroup mContentContainer;

    @BindView(com.meldelix.words3.R.id.textview_dictionary_invalid_word)
    protected RecyclerView mRecyclerView;

    @BindView(com.meldelix.words3.R.id.dictionary_null_share)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    @Named("gamelist_adapter")
    protected RecyclerViewAdapter gamelistAdapter;

    /**
     * Set in onCreateView, so onCreateGameClicked relies on the view having been created first.
     */
    protected Words2ZTrackHelper trackHelper;
    /**
     * The hosting activity, cast in onAttach; every method that calls it assumes the fragment is
     * attached.
     */
    private GamelistFragmentListener listener;
    private boolean isTablet;
    /**
     * True until the first non-cached list arrives, so onGamelistSynced receives true only for
     * that first list and false after it.
     */
    private boolean firstSyncPending = true;

    /**
     * The tablet header and its widgets are nullable because the layout may lack them; each use
     * checks them before touching them.
     */
    @Nullable
    @BindView(com.meldelix.words3.R.id.layout_dictionary_offline)
    View mTabletHeaderContainer;

    @BindView(com.meldelix.words3.R.id.dictionary_preview_tile_word)
    @Nullable
    TabletHeaderWidget mTabletHeaderWidgetCreate;

    @BindView(com.meldelix.words3.R.id.imageview_dictionary_offline)
    @Nullable
    TabletHeaderWidget mTabletHeaderWidgetLeaderboard;

    @BindView(com.meldelix.words3.R.id.textview_offline)
    @Nullable
    TabletHeaderWidget mTabletHeaderWidgetProfile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_new_gameslist, container, false);
        // Binding must come before the null checks and setup below, which read the bound fields.
        ButterKnife.bind(this, rootView);
        this.isTablet = Words2Application.getInstance().isTablet();
        if(this.mContentContainer != null){
            // The cast assumes the container's parent is a FrameLayout; the top margin keeps
            // content below a header of the height the application reports.
            FrameLayout.LayoutParams contentContainerParams = (FrameLayout.LayoutParams) this.mContentContainer.getLayoutParams();
            contentContainerParams.setMargins(0, Words2Application.getInstance().getHeaderOffsetHeight(), 0, 0);
            this.mContentContainer.setLayoutParams(contentContainerParams);
        }
        this.trackHelper = Words2ZTrackHelper.getInstance();
        // Injection fills gamelistAdapter, so it has to run before setupRecyclerView hands the
        // adapter to the list.
        W2ComponentProvider.get().newGameListViewComponent(new GameListViewDxModule(this)).inject(this);

        setupRecyclerView();

        // Each view lifecycle state goes through dispatchLifecycleEvent; both subscriber actions
        // are empty, so errors in this stream are dropped.
        viewLifecycleRelay
            .observeLifecycle()
            .doOnNext(NewGamelistFragment::dispatchLifecycleEvent)
            .subscribeOn(Schedulers.io())
            .subscribe(Actions.empty(), Actions.empty());

      if (isTablet) {
        if (mTabletHeaderWidgetLeaderboard != null) {
          mTabletHeaderWidgetLeaderboard.setIcon(R.drawable.icon_lobby_leaderboard_on, R.drawable.icon_lobby_leaderboard);
          mTabletHeaderWidgetLeaderboard.setTitle(R.string.leaderboard_title);
          mTabletHeaderWidgetLeaderboard.setSubTitle(R.string.profile_stat_loading);
        }
        if (mTabletHeaderWidgetProfile != null) {
          mTabletHeaderWidgetProfile.setIcon(R.drawable.icon_lobby_profile_on, R.drawable.icon_lobby_profile);
          mTabletHeaderWidgetProfile.setTitle(R.string.profile_title);
        }
        if (mTabletHeaderWidgetCreate != null) {
          mTabletHeaderWidgetCreate.setIcon(R.drawable.icon_lobby_create_on, R.drawable.icon_lobby_create);
          mTabletHeaderWidgetCreate.setTitle(R.string.gamelist_create_game_tablet);
          mTabletHeaderWidgetCreate.setSubTitle(R.string.create_loading_friends);
          mTabletHeaderWidgetCreate.hideDivider();
        }

        // The starting orientation is read from the application's resources here, and later
        // changes arrive through onConfigurationChanged.
        boolean isPortrait = WFApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        updateTabletLayout(isPortrait);
      }

      return rootView;
    }

    @Override
    public void onProgressChanged(float percent, boolean releasing)
    {

    }

    @Override
    public void initZTrackFlags()
    {

    }

    @Override
    public void zTrackOnViewGamesListSnapshot()
    {

    }

    /** This list has no drawer or overlay for back to close. */
    @Override
    public void onBackButtonClicked()
    {
    }

    @Override
    public void refreshGamesList()
    {
        // A pull-to-refresh before the presenter exists is ignored.
        if (presenter != null) {
          presenter.onPullToRefresh();
        }
    }

    @Override
    public void updateNumberOfFriends(int addedFriends, int suggestedFriends)
    {
        if (presenter != null) {
          presenter.updateNumberOfFriends(addedFriends, suggestedFriends);
        }
    }

    @Override
    public void updateCreateWidget(int periodDays, int periodGames)
    {

    }

    @Override
    public void hideTabletMainUI()
    {
        // Assumes the presenter is set; it is told the list is left before the header and list are
        // hidden, and showTabletMainUI reverses both.
        presenter.onLeaveFragment();

        if (mTabletHeaderContainer != null) {
          mTabletHeaderContainer.setVisibility(View.GONE);
        }
        mSwipeRefreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTabletMainUI()
    {
        presenter.onEnterFragment();

        if (mTabletHeaderContainer != null) {
          mTabletHeaderContainer.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void startDiscoverRotateTimer()
    {

    }

    @Override
    public void cancelDiscoverRotateTimer()
    {

    }

    @Override
    public void onSmartMatchCreated(boolean smartMatchExiting)
    {

    }

    @Override
    public void startSoloSeriesGameslistFTUE()
    {

    }

    @Override
    public boolean isGameslistLocked()
    {
        // The list never reports itself locked, whatever its state.
        return false;
    }

    @Override
    public void setTransitioning(boolean transitioning)
    {
        if (gamelistAdapter != null) {
          // Cell clicks are disabled while a transition runs and enabled again when it ends.
          gamelistAdapter.setListClickable(!transitioning);
        }
    }

    @Override
    public void onFABMenuReady()
    {

    }

    @Override
    public void refreshRandomGameMenu()
    {

    }

    @Override
    public void setTabletSmartMatchFindMore(int zTrackFlag)
    {

    }

    /**
     * Static so it can serve as a method reference, it reaches the bus through the component
     * provider; only PAUSED and RESUMED produce events, and every other state is ignored.
     */
    public static void dispatchLifecycleEvent(MvpFragment.LifecycleState currentLifecycleState)
    {
        switch (currentLifecycleState) {
        case PAUSED:
            W2ComponentProvider
                .get()
                .provideEventBus()
                .dispatchEvent(new Event(Event.Type.GAMESLIST_HIDDEN));
            break;
        case RESUMED:
            W2ComponentProvider
                .get()
                .provideEventBus()
                .dispatchEvent(new Event(Event.Type.GAMESLIST_VISIBLE));
            break;
        default:
            break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing the adapter drops the list's hold on the injected adapter once the fragment is
        // destroyed.
        mRecyclerView.setAdapter(null);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);

        boolean isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;

        // Takes the same tablet-only path as onOrientationChange, fed by the new configuration.
        onOrientationChange(isPortrait);
    }

    @Override
    public void onOrientationChange(boolean isPortrait)
    {
        if (isTablet) {
          updateTabletLayout(isPortrait);
        }
    }

    private void updateTabletLayout(boolean isPortrait)
    {
        // In portrait the create widget is shown, and in landscape it is set to GONE so it takes
        // no space; the profile divider is shown in both cases.
        if (isPortrait) {
            if (mTabletHeaderWidgetCreate != null) {
              mTabletHeaderWidgetCreate.setVisibility(View.VISIBLE);
            }
            if (mTabletHeaderWidgetProfile != null) {
              mTabletHeaderWidgetProfile.showDivider();
            }
        } else {

            if (mTabletHeaderWidgetCreate != null) {
              mTabletHeaderWidgetCreate.setVisibility(View.GONE);
            }
            if (mTabletHeaderWidgetProfile != null) {
              mTabletHeaderWidgetProfile.showDivider();
            }
        }
    }


    @Override
    public void updateProfileTabletWidgetWinStreak(int streak)
    {
        if (mTabletHeaderWidgetProfile != null) {
          // The streak fills the string resource's format placeholder, so a streak of 3 appears as
          // 3 in the subtitle.
          String s = getContext().getResources().getString(R.string.profile_tablet_widget_sub_title_streak, streak);
          mTabletHeaderWidgetProfile.setSubTitle(s);
        }
    }

    @Override
    public void updateProfileTabletWidgetNumberOfWins(int numberOfWins)
    {
        if (mTabletHeaderWidgetProfile != null) {
          // The count both picks the plural form and fills the placeholder, so 1 win and 5 wins
          // can use different wording.
          String s = getContext().getResources().getQuantityString(R.plurals.profile_tablet_widget_sub_title_wins, numberOfWins, numberOfWins);
          mTabletHeaderWidgetProfile.setSubTitle(s);
        }
    }

    @Override
    public void updateCreateTabletWidget(int playingFriends, int badgeCount)
    {
        if (mTabletHeaderWidgetCreate != null) {
            // Zero friends gets its own text, and other counts pick a plural form, for example 1
            // versus 4; the badge count is set in every case.
            if (playingFriends == 0) {
             mTabletHeaderWidgetCreate.setSubTitle(getString(R.string.create_friends_playing_zero));
            } else {
                String s = getResources().getQuantityString(R.plurals.create_friends_actively_playing, playingFriends, playingFriends);
                mTabletHeaderWidgetCreate.setSubTitle(s);
            }
            mTabletHeaderWidgetCreate.setBadgeCount(badgeCount);
        }
    }

    @Override
    public void setLeaderboardWidgetOptedOut()
    {
        if (mTabletHeaderWidgetLeaderboard != null) {
          mTabletHeaderWidgetLeaderboard.setSubTitle(R.string.leaderboard_tablet_widget_you_opt_out);
        }
    }

    @Override
    public void setLeaderboardWidgetRank(int rank)
    {
        if (mTabletHeaderWidgetLeaderboard != null) {
            // A rank of 0 is treated as no rank and shows the problem text instead of a number.
            if (rank != 0) {
                String s = getContext().getString(R.string.leaderboard_tablet_widget_your_rank_is, rank);
                mTabletHeaderWidgetLeaderboard.setSubTitle(s);
            } else {
              mTabletHeaderWidgetLeaderboard.setSubTitle(R.string.leaderboard_tablet_problem);
            }
        }
    }

    @Override
    public void scrollToPosition(int position)
    {
        // Skips the scroll when the list or adapter is missing or the position is at or past the
        // item count.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null && position < mRecyclerView.getAdapter().getItemCount()) {
            // The cast holds because setupRecyclerView installs a GridLayoutManager, which extends
            // LinearLayoutManager; an offset of 0 puts the cell at the top edge.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void setHUDPresenter(List<RecyclerViewPresenter> items)
    {

    }

    @Override
    public void onReadyForSoloSeriesGameslistFtue(int seriesGameCount)
    {

    }

    @Override
    public void disableHUD()
    {

    }

    @Override
    public void unlock()
    {

    }

    protected void setupRecyclerView()
    {
        // Fixed size tells the list that item changes do not alter its own dimensions, so adapter
        // updates need not relayout its parent.
        mRecyclerView.setHasFixedSize(true);
        // Four columns, and each cell's presenter says how many it fills: 4 gives a full-width row
        // and 1 a quarter-width tile.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            // Called during layout, so the adapter must have a presenter for every position it
            // reports.
            return gamelistAdapter.getPresenter(position).getSpanSize();
          }
        });
        mRecyclerView.setAdapter(gamelistAdapter);
        mRecyclerView.setNestedScrollingEnabled(true);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Turning off change animations stops cells from cross-fading when handleDataChange
        // rebinds them.
        if (animator instanceof DefaultItemAnimator){
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // Swipe gestures reach onRefresh, which asks the presenter to reload.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onBannerAdStarted()
    {
        if (Words2Application.getInstance().shouldShowAds()) {
            // Bottom padding the height of the banner lets the last cells scroll clear of it, and
            // it is added only when ads are shown.
            this.mRecyclerView.setPadding(0, 0, 0, (int) this.getResources().getDimension(R.dimen.banner_height));
        }
    }

    @OnClick(com.meldelix.words3.R.id.play_now_button)
    @Optional
    void onCreateGameClicked()
    {
        // The click is counted before the host handles it.
        trackHelper.countFlowsGameslist("create_game_button", "clicked");
        listener.onCreateGameClicked();
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // An activity that does not implement the listener makes attaching fail with a message
        // naming that activity.
        try {
            this.listener = (GamelistFragmentListener)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement GamelistFragmentListener");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onEnterFragment()
    {
        super.onEnterFragment();
        // The base class runs first, then the bus is told the games list is on screen.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.APP_ON_GAMESLIST));
    }

    // OnRefreshListener
    @Override
    public void onRefresh()
    {
        if (this.presenter != null) {
          presenter.onPullToRefresh();
        }
    }

    @Override
    public void onNetworkConnected()
    {
        if (this.mContentContainer != null)
        {
            // Reconnecting removes the offline-bar padding and re-enables the leaderboard and
            // profile widgets that onNetworkDisconnected turned off.
            this.mContentContainer.setPadding(0, 0, 0, 0);
        }

        if (mTabletHeaderWidgetLeaderboard != null) {
          mTabletHeaderWidgetLeaderboard.setEnabled(true);
        }

        if (mTabletHeaderWidgetProfile != null) {
          mTabletHeaderWidgetProfile.setEnabled(true);
        }
    }

    @Override
    public void onNetworkDisconnected()
    {
        if (this.mContentContainer != null)
        {
            // While offline, top padding the height of the offline bar keeps content from sitting
            // under it.
            this.mContentContainer.setPadding(0, Words2UXActivity.sOfflineBarHeight, 0, 0);
        }

        if (mTabletHeaderWidgetLeaderboard != null) {
          mTabletHeaderWidgetLeaderboard.setEnabled(false);
        }

        if (mTabletHeaderWidgetProfile != null) {
          mTabletHeaderWidgetProfile.setEnabled(false);
        }
    }

    @Override
    public void showUpgradeDialog()
    {
        listener.onShowUpgradeDialog();
    }

    @Override
    public void updateCell(RecyclerViewPresenter presenter)
    {
        gamelistAdapter.handleDataChange(presenter);
    }

    @Override
    public void notifyAdapterDataSetChanged()
    {
        gamelistAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshError()
    {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @UiThread
    @Override
    public void updateAdapterData(List<RecyclerViewPresenter> presenters, boolean isCachedList)
    {
        // Refreshing stops before the data is set, for cached and fresh lists alike.
        mSwipeRefreshLayout.setRefreshing(false);
        this.gamelistAdapter.setPresenters(presenters);

        // Cached lists only update the cells; the host hears of a sync only for non-cached lists,
        // with true on the first one.
        if(!isCachedList)
        {
            this.listener.onGamelistSynced(this.firstSyncPending);
            this.firstSyncPending = false;
        }
    }

    @Override
    public void updateFriends()
    {
        this.listener.refreshFriendData();
    }

    @OnClick(com.meldelix.words3.R.id.layout_dictionary_offline)
    @Optional
    public void onLeaderboardTabletWidgetClicked()
    {
        this.listener.onLeaderboardWidgetClicked();
    }

    @OnClick(com.meldelix.words3.R.id.imageview_dictionary_offline)
    @Optional
    public void onProfileTabletWidgetClicked()
    {
        this.listener.onProfileWidgetClicked();
    }

    @OnClick(com.meldelix.words3.R.id.textview_offline)
    @Optional
    public void onCreateGameTabletWidgetClicked()
    {
        // This widget, onCreateClicked and the create button all lead to the same host call.
        this.listener.onCreateGameClicked();
    }

    @Override
    public void onFacebookCellClicked()
    {
        // A Facebook cell click before the presenter exists is ignored.
        if (this.presenter != null) {
          this.presenter.loginFacebook();
        }

    }

    @Override
    public void onCreateClicked()
    {
        this.listener.onCreateGameClicked();
    }
}

/*
 * onCreateView puts four stat presenters in a list, gives that list to a grid adapter, then asks
 * the stats manager for the current user's stats. A successful reply writes the four values into
 * the same presenter objects and tells the adapter the list changed. The presenters are fields
 * created with the fragment, so they outlive any one view, and the list is cleared and refilled
 * each time a view is created. onEnterFragment and onLeaveFragment pass activity and pause on to
 * the adapter once a view exists.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.presenter.ViewLifecycleListener;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.myprofile.simplestat.SimpleStatPresenter;
import com.meldelix.words2.ui.main.myprofile.simplestat.SimpleStatPresenter$Orientation;
import com.meldelix.words2.ui.main.myprofile.simplestat.SimpleStatPresenter$Position;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in player's profile page: a grid of the player's game statistics, filled in when
 * they arrive from the stats service. The rows are the presenters shown greyed while offline.
 */
public class W2ProfileFragment extends Words2UXBaseFragment {

    /**
     * Column count of the grid. Each stat presenter takes one span, so two stats share a row.
     */
    protected int spanSize = 2;
    protected RecyclerViewAdapter adapter;
    protected RecyclerView mRecyclerView;

    private final List<RecyclerViewPresenter> offlineViewPresenters = new ArrayList<>();
    /**
     * The LEFT and RIGHT positions follow the grid order: with two columns, played and won share
     * the first row, and highest score and best streak the second.
     */
    private final SimpleStatPresenter gamesPlayed = newStat(R.string.w2_profile_games_played, SimpleStatPresenter$Position.LEFT);
    private final SimpleStatPresenter gamesWon = newStat(R.string.w2_profile_games_won, SimpleStatPresenter$Position.RIGHT);
    private final SimpleStatPresenter highestGameScore = newStat(R.string.w2_profile_highest_game_score, SimpleStatPresenter$Position.LEFT);
    private final SimpleStatPresenter bestWinStreak = newStat(R.string.w2_profile_best_win_streak, SimpleStatPresenter$Position.RIGHT);

    private static SimpleStatPresenter newStat(int title, SimpleStatPresenter$Position position) {
        SimpleStatPresenter presenter = new SimpleStatPresenter(SimpleStatPresenter$Orientation.VERTICAL);
        presenter.setPrimaryTitle(title);
        presenter.setPosition(position);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_w2_profile, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.w2_profile_recycler);
        adapter = new RecyclerViewAdapter(new ViewLifecycleListener(new ViewLifecycleRelay()));

        // Clearing first keeps the four presenters from being added again when the view is
        // recreated, which would show each stat twice.
        offlineViewPresenters.clear();
        offlineViewPresenters.add(gamesPlayed);
        offlineViewPresenters.add(gamesWon);
        offlineViewPresenters.add(highestGameScore);
        offlineViewPresenters.add(bestWinStreak);
        for (RecyclerViewPresenter presenter : offlineViewPresenters) {
            presenter.setShowOverlayWhenOffline(true);
            presenter.setSpanSize(1);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanSize, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span comes from the presenter at that adapter position, so the lookup
                // depends on the adapter already holding its presenters when the grid lays out.
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setPresenters(offlineViewPresenters);

        // The reply comes back through the callback after the grid is already set up, so the rows
        // appear before this request fills in their values.
        W2ComponentProvider.get().provideUserStatsManager().fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public void onComplete(UserStats stats) {
                showStats(stats);
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                // The statistics stay empty until the page is opened again.
            }
        });
        return view;
    }

    private void showStats(UserStats stats) {
        // A null reply leaves the rows as they are. adapter is null only before the first
        // onCreateView.
        if (stats == null || adapter == null) {
            return;
        }
        gamesPlayed.setValue(stats.gamesPlayed);
        gamesWon.setValue(stats.gamesWon);
        highestGameScore.setValue(stats.highestGameScore);
        bestWinStreak.setValue(stats.bestWinStreak);
        // The presenters were changed in place, so passing the same list back makes the adapter
        // refresh its rows from them.
        adapter.handleDataChange(offlineViewPresenters);
    }

    /** The rows of the page, which show an overlay while the device is offline. */
    public List<RecyclerViewPresenter> getOfflineViewPresenters() {
        return offlineViewPresenters;
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        // Entering or leaving before onCreateView has run finds no adapter and skips the call.
        if (adapter != null) {
            adapter.onViewActive();
        }
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        if (adapter != null) {
            adapter.onViewPaused();
        }
    }
}

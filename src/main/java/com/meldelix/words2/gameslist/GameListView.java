package com.meldelix.words2.gameslist;

import android.support.annotation.UiThread;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface GameListView extends FragmentView {

    @UiThread
    void updateCell(RecyclerViewPresenter recyclerViewPresenter);

    @UiThread
    void notifyAdapterDataSetChanged();

    @UiThread
    void updateAdapterData(List<RecyclerViewPresenter> viewModels);

    @UiThread
    void updateFriends();

    void onRefreshError();

    void onNetworkConnected();

    void onNetworkDisconnected();

    void updateProfileTabletWidgetNumberOfWins(int wins);

    void updateProfileTabletWidgetWinStreak(int winstreak);

    void disableHUD();

    void updateCreateTabletWidget(int createTabletWidgetMode, int moreTimeTabletWidgetMode);

    void showUpgradeDialog();

    void onBannerAdStarted();

    void onFABMenuReady();

    void setLeaderboardWidgetRank(int rank);
    
    void setLeaderboardWidgetOptedOut();

    void onReadyForSoloSeriesGameslistFtue(int ftueStep);

    void setHUDPresenter(List<RecyclerViewPresenter> presenters);
}

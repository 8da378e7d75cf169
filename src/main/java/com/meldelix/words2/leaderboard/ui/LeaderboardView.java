package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.leaderboard.domain.Leaderboard;

import java.util.ArrayList;
import java.util.List;

/**
 * This contains the view for a leaderboard
 */
public interface LeaderboardView extends FragmentView {

    /**
     * Replace the items in the recycler view
     */
    void replaceLeaderboardEntries(List<RecyclerViewPresenter> presenters);

    /**
     * Scroll the leaderboard to have the view in the supplied position be centered.
     */
    void centerInPosition(int position);

    /**
     * Shows or hides the leaderboard title.
     */
    void showTitle(boolean showTitle);

    /**
     * Switch this leaderboard to detail mode
     */
    void showDetailViews();

    /**
     * Switch this leaderboard to list mode
     */
    void hideDetailViews();

    void onBannerAdStarted();

    void updateCountdownDisplay(final String time);

    /**
     * showThisWeek tells the view which period its footer buttons are set up for.
     */
    void setupFooterButtons(boolean showThisWeek);

    /**
     * Receives the selected entry's position and the average word value for the share prompt.
     */
    void showSocialShare(int selectedEntryPosition, double avWordDisplayValue);

    /**
     * gameId identifies the game that is ready to open.
     */
    void onRandomGameReady(long gameId);

    /**
     * Show the locale selector dropdown.
     */
    void displayLocaleSelection();

    /**
     * Hide the locale selector dropdown.
     */
    void hideLocaleSelection();

    /**
     * This updates the displays of the locale list selector.
     */
    void updateLocaleDisplayAfterClick(int localeSelectionListViewItemPosition,
                                       Leaderboard leaderboard);

    /**
     * This repopulates the locale list selector.
     */
    void updateLocaleList(ArrayList<Leaderboard> leaderboards,
                          Leaderboard selectedLeaderboard);
}

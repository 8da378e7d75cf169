/*
 * Decides whether the games list gets a live quiz cell, returning either an empty list or a list
 * with exactly one presenter. The decision combines the manager's enabled, completion and
 * technical-issue state and its current and next scheduled games with the config's cell toggle and
 * countdown window. When the cell shows, the presenter factory receives both the current game and
 * the next schedule, and either may be null.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.wordslive.data.WordsLiveManifestQuizGameData;
import com.meldelix.wwf3.wordslive.data.WordsLiveQuizSchedule;
import com.meldelix.wwf3.wordslive.domain.WordsLiveEOSConfig;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WordsLiveSection implements Section {
    private final WordsLiveCellPresenterFactory cellPresenterFactory;
    private final WordsLiveEOSConfig eosConfig;
    private final WordsLiveManager manager;

    @Inject
    public WordsLiveSection(WordsLiveCellPresenterFactory cellPresenterFactory, WordsLiveEOSConfig eosConfig, WordsLiveManager manager) {
        this.cellPresenterFactory = cellPresenterFactory;
        this.eosConfig = eosConfig;
        this.manager = manager;
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A new list is built on every call, so callers get an empty list rather than null when
        // the feature is off or no cell qualifies.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        if (manager.isEnabled() && eosConfig.showLiveCell()) {
            WordsLiveManifestQuizGameData currentLiveGame = manager.getCurrentWordsLiveScheduledGame();
            WordsLiveQuizSchedule nextScheduledGame = manager.getNextWordsLiveScheduledGame();

            // Next game has already started or starts within the countdown window
            boolean nextGameIsUpcomingSoon = false;
            if (nextScheduledGame != null) {
                long secondsTillNextGame = manager.getSecondsTillNextGame(nextScheduledGame);
                // A value of zero or less means the next game has already started. For example,
                // with a 600-second countdown window, a game 300 seconds away counts as soon,
                // while one 900 seconds away does not.
                nextGameIsUpcomingSoon = secondsTillNextGame <= 0L ||
                        secondsTillNextGame <= eosConfig.getLongCellCountdownSeconds();
            }

            boolean shouldShowLiveCell = false;

            // If game has ended then results should show. Otherwise, if there is an actual scheduled game, then the countdown should show.
            if (manager.isGameComplete()) {
                shouldShowLiveCell = true;
            } else {
                if (currentLiveGame != null || nextGameIsUpcomingSoon || manager.hasTechnicalIssues()) {
                    shouldShowLiveCell = true;
                }
            }

            if (shouldShowLiveCell) {
                // Either argument can be null, for example when only a technical issue or a
                // completed game made the cell visible.
                presenters.add(cellPresenterFactory.create(currentLiveGame, nextScheduledGame));
            }
        }
        return presenters;
    }
}

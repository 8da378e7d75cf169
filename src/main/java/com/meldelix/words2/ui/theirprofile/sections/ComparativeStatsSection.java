/*
 * Builds the player-versus-opponent overall stats block out of six row presenters that are created
 * once and reused. updateUsers fills the names row and updateUserStats rewrites the five stat
 * rows. getPresenters hands the same instances out in display order, so later updates change rows
 * already handed out.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The player's own overall stats beside the opponent's: a row of both names, then one row per stat.
 * Every stat reads 0 until updateUserStats is called.
 */
public class ComparativeStatsSection {
    private final Words2Application app;
    /**
     * The names row has an empty title, with the player's display name on the left and the
     * opponent's on the right.
     */
    private final ComparativeStatPresenter names = new ComparativeStatPresenter();
    private final ComparativeStatPresenter gamesPlayed = new ComparativeStatPresenter();
    private final ComparativeStatPresenter gamesWon = new ComparativeStatPresenter();
    private final ComparativeStatPresenter highestGameScore = new ComparativeStatPresenter();
    private final ComparativeStatPresenter bestWinStreak = new ComparativeStatPresenter();
    private final ComparativeStatPresenter averageMoveScore = new ComparativeStatPresenter();

    @Inject
    public ComparativeStatsSection(Words2Application app) {
        this.app = app;
        // Fresh UserStats hold zeros, so the rows get their titles and read 0, or 0.0 for the
        // average, before real stats arrive.
        updateUserStats(new UserStats(), new UserStats());
    }

    public void updateUsers(User user, User opponent) {
        // Both users are dereferenced, so neither may be null.
        names.setValues("", user.getDisplayName(), opponent.getDisplayName());
    }

    /**
     * Reads gamesPlayed and gamesWon, not numGames or numWins, and both stats objects must be
     * non-null.
     */
    public void updateUserStats(UserStats userStats, UserStats opponentStats) {
        gamesPlayed.setValues(app.getString(R.string.their_profile_games_played),
                Integer.toString(userStats.gamesPlayed), Integer.toString(opponentStats.gamesPlayed));
        gamesWon.setValues(app.getString(R.string.their_profile_games_won),
                Integer.toString(userStats.gamesWon), Integer.toString(opponentStats.gamesWon));
        highestGameScore.setValues(app.getString(R.string.their_profile_highest_game_score),
                Integer.toString(userStats.highestGameScore), Integer.toString(opponentStats.highestGameScore));
        bestWinStreak.setValues(app.getString(R.string.their_profile_best_win_streak),
                Integer.toString(userStats.bestWinStreak), Integer.toString(opponentStats.bestWinStreak));
        averageMoveScore.setValues(app.getString(R.string.their_profile_average_move_score),
                String.format("%.1f", userStats.averageMoveScore), String.format("%.1f", opponentStats.averageMoveScore));
    }

    public List<RecyclerViewPresenter> getPresenters() {
        // A new list is built on each call, but it holds the same presenter instances each time.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(names);
        presenters.add(gamesPlayed);
        presenters.add(gamesWon);
        presenters.add(highestGameScore);
        presenters.add(bestWinStreak);
        presenters.add(averageMoveScore);
        return presenters;
    }
}

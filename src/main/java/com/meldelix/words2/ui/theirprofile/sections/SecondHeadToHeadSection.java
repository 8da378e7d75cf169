/*
 * Builds the head-to-head record block: a title naming the opponent and five stat rows, each with
 * the player on the left and the opponent on the right. Its row presenters are created once and
 * reused. updateOpponent sets only the title, and updateUserStats rewrites all five stat rows at
 * once from the two stats objects. Unlike the first head-to-head block there is no toggle, so the
 * stats are not stored.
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
 * The record of the games between the player and the opponent, one row per stat with the player on
 * the left. Every stat reads 0 until updateUserStats is called.
 */
public class SecondHeadToHeadSection {
    private final Words2Application app;
    /**
     * The title row carries text only; both value columns stay empty.
     */
    private final ComparativeStatPresenter title = new ComparativeStatPresenter();
    private final ComparativeStatPresenter wins = new ComparativeStatPresenter();
    private final ComparativeStatPresenter ties = new ComparativeStatPresenter();
    private final ComparativeStatPresenter highestGameScore = new ComparativeStatPresenter();
    private final ComparativeStatPresenter topWordScore = new ComparativeStatPresenter();
    private final ComparativeStatPresenter averageMoveScore = new ComparativeStatPresenter();

    @Inject
    public SecondHeadToHeadSection(Words2Application app) {
        this.app = app;
        // Fresh stats give every row its localized title and zero values until real stats arrive.
        updateUserStats(new UserStats(), new UserStats());
    }

    public void updateOpponent(User opponent) {
        // The opponent's display name goes into the localized record-title format. A null opponent
        // would throw here.
        title.setValues(String.format(app.getString(R.string.their_profile_record_title), opponent.getDisplayName()), "", "");
    }

    /**
     * userStats are the player's stats against the opponent, opponentStats the opponent's against the player.
     */
    public void updateUserStats(UserStats userStats, UserStats opponentStats) {
        // Example: userStats.gamesWon 7 and opponentStats.gamesWon 4 show as 7 on the left and 4
        // on the right.
        wins.setValues(app.getString(R.string.their_profile_wins),
                Integer.toString(userStats.gamesWon), Integer.toString(opponentStats.gamesWon));
        // Each side's ties come from its own gamesTied field.
        ties.setValues(app.getString(R.string.their_profile_ties),
                Integer.toString(userStats.gamesTied), Integer.toString(opponentStats.gamesTied));
        highestGameScore.setValues(app.getString(R.string.their_profile_highest_game_score),
                Integer.toString(userStats.highestGameScore), Integer.toString(opponentStats.highestGameScore));
        topWordScore.setValues(app.getString(R.string.their_profile_top_word_score),
                Integer.toString(userStats.topWordScore), Integer.toString(opponentStats.topWordScore));
        averageMoveScore.setValues(app.getString(R.string.their_profile_average_move_score),
                String.format("%.1f", userStats.averageMoveScore), String.format("%.1f", opponentStats.averageMoveScore));
    }

    public List<RecyclerViewPresenter> getPresenters() {
        // Each call builds a new list holding the same presenter instances, in display order with
        // the title first.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(title);
        presenters.add(wins);
        presenters.add(ties);
        presenters.add(highestGameScore);
        presenters.add(topWordScore);
        presenters.add(averageMoveScore);
        return presenters;
    }
}

/*
 * Drives a three-row head-to-head block: a title naming the opponent, a period toggle and one
 * score row. The section registers itself as the toggle presenter's interactor. A toggle click
 * stores the selection, recomputes the score from the saved stats and calls updateCellSafe on the
 * toggle and score presenters. updateScore reads the toggle's current selection each time, so
 * stats stored by updateUserStats show under whichever period is picked. Selections 0 and 1 read
 * both scores from the player's stats. Any other value shows all-time totals from the two stats
 * objects side by side.
 */
package com.meldelix.words2.ui.theirprofile.sections;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.theirprofile.toggle.TheirProfileTogglePresenter;
import com.meldelix.words2.ui.theirprofile.toggle.TheirProfileTogglePresenter$Interactor;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Scores of the games between the player and the opponent, for the period picked on the toggle:
 * current game (0), last game (1) or all time (2).
 */
public class FirstHeadToHeadSection implements TheirProfileTogglePresenter$Interactor {
    private final Words2Application app;
    private final TheirProfileTogglePresenter togglePresenter;
    private final ComparativeStatPresenter title = new ComparativeStatPresenter();
    private final ComparativeStatPresenter score = new ComparativeStatPresenter();
    /**
     * Starts as empty stats so the constructor's updateScore can read fields before real stats are
     * given; the score row then shows zeros.
     */
    private UserStats userStats = new UserStats();
    private UserStats opponentStats = new UserStats();

    @Inject
    public FirstHeadToHeadSection(Words2Application app, TheirProfileTogglePresenter togglePresenter) {
        this.app = app;
        this.togglePresenter = togglePresenter;
        // Registering here sends the toggle's clicks to onToggleClicked below.
        this.togglePresenter.setInteractor(this);
        // Fills the score row for the toggle's selection at construction time.
        updateScore();
    }

    public void updateOpponent(User opponent) {
        // Only the title is set, with the display name put into the localized format string. Both
        // value columns stay empty.
        title.setValues(String.format(app.getString(R.string.their_profile_head_to_head_title), opponent.getDisplayName()), "", "");
    }

    /**
     * userStats are the player's stats against the opponent, opponentStats the opponent's against the player.
     */
    public void updateUserStats(UserStats userStats, UserStats opponentStats) {
        // The stats are stored, not just shown, because each later toggle click recomputes the
        // score row from them.
        this.userStats = userStats;
        this.opponentStats = opponentStats;
        updateScore();
    }

    @Override
    public void onToggleClicked(int toggleIndex) {
        // The selection must be stored before updateScore, which reads it back. In the other order
        // the row would show the previous period.
        togglePresenter.setSelectedToggle(toggleIndex);
        updateScore();
        // Only the toggle and score presenters, whose data just changed, get updateCellSafe. The
        // title row is left alone.
        togglePresenter.updateCellSafe();
        score.updateCellSafe();
    }

    private void updateScore() {
        // Example: with selection 2, userStats.totalScoreAllTime 5400 and
        // opponentStats.totalScoreAllTime 5100, the row shows 5400 on the left and 5100 on the
        // right.
        switch (togglePresenter.getSelectedToggle()) {
            case 0:
                // For the current game both scores come from userStats, which carries the player's
                // and the opponent's score.
                score.setValues(app.getString(R.string.their_profile_current_game_score),
                        Integer.toString(userStats.currentGameUserScore), Integer.toString(userStats.currentGameOpponentScore));
                break;
            case 1:
                score.setValues(app.getString(R.string.their_profile_last_game_score),
                        Integer.toString(userStats.lastGameUserScore), Integer.toString(userStats.lastGameOpponentScore));
                break;
            // Index 2 and any unexpected index fall through to the all-time totals.
            default:
                score.setValues(app.getString(R.string.their_profile_all_time_score),
                        Integer.toString(userStats.totalScoreAllTime), Integer.toString(opponentStats.totalScoreAllTime));
                break;
        }
    }

    public List<RecyclerViewPresenter> getPresenters() {
        // Display order is the title, then the toggle, then the score.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.add(title);
        presenters.add(togglePresenter);
        presenters.add(score);
        return presenters;
    }
}

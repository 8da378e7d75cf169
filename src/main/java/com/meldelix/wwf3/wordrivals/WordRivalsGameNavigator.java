/*
 * Launches a Word Rivals game from a game id. execute installs a new WordRivalsGameManager in the
 * shared GameCenter, then either tells the current Words2UXActivity that the game started or opens
 * the game list activity.
 */
package com.meldelix.wwf3.wordrivals;

import android.content.Intent;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;

public class WordRivalsGameNavigator extends BaseNavigator<Long> {

    private GameCenter gameCenter;

    @Inject
    public WordRivalsGameNavigator(Words2UXBaseActivity words2UXBaseActivity, GameCenter gameCenter) {
        super(words2UXBaseActivity);
        this.gameCenter = gameCenter;
    }

    @Override
    public void execute(Long aLong) {
        final Words2UXBaseActivity activity = getActivity();
        // Unboxing here throws NullPointerException if execute is given a null Long.
        final long gameId = aLong;
        // Runs before the activity check, so the game center switches games even when no activity
        // is available.
        gameCenter.setCurrentGameManager(new WordRivalsGameManager(gameId));
        if (activity != null) {
            if (activity instanceof Words2UXActivity) {
                ((Words2UXActivity)activity).onGameStarted();
            } else {
                Intent i = new Intent(activity,
                        Words2Application.getInstance().getActivityManager()
                                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                // Clear-top plus single-top reuses an existing game list instance in the task
                // instead of stacking a new one, and the extra marks the launch as coming from
                // this navigator.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("FROM_GAME_NAVIGATOR", true);
                activity.startActivity(i);
            }
        }
    }
}

/*
 * Starts a daily challenge. execute wraps the challenge data in a new DailyChallengeGameManager
 * and makes it GameCenter's current manager, then moves the user on. A Words2UXActivity is told
 * that the game started. Any other activity opens the game list screen with daily challenge
 * extras. With no activity, the manager is still set but no screen changes.
 */
package com.meldelix.wwf3.dailychallenge;

import android.content.Intent;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;

public class DailyChallengeGameNavigator extends BaseNavigator<String> {
  private GameCenter gameCenter;

  @Inject
  public DailyChallengeGameNavigator(Words2UXBaseActivity activity, GameCenter gameCenter) {
    super(activity);
    this.gameCenter = gameCenter;
  }

  @Override
  public void execute(String challengeData) {
    final Words2UXBaseActivity activity = getActivity();
    DailyChallengeGameManager dailyChallengeGameManager = new DailyChallengeGameManager(challengeData);
    // Set before any navigation so that the screen reached next finds this manager in GameCenter.
    gameCenter.setCurrentGameManager(dailyChallengeGameManager);
    if (activity != null) {
      if (activity instanceof Words2UXActivity) {
        ((Words2UXActivity) activity).onGameStarted();
      } else {
        Class<? extends Object> gameListScreenClass = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList);
        final Intent i = new Intent(activity, gameListScreenClass);
        // CLEAR_TOP with SINGLE_TOP brings an existing game list to the front and clears the
        // activities above it instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("FROM_GAME_NAVIGATOR", true);
        i.putExtra("IS_DAILY_CHALLENGE_GAME", true);
        activity.startActivity(i);
      }
    }
  }
}

/*
 * Opens a game by id: execute asks the game center to make that game current, and the rest happens
 * in the callback. On success the callback ends the navigation and passes the stored chat
 * preference to the game manager. It then either tells the in-game activity that the game started
 * or launches the game-list activity with the game id. On error it only ends the navigation.
 */
package com.meldelix.wwf3.game.ui;

import android.content.Intent;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameManager;

import javax.inject.Inject;

public class GameNavigator extends BaseNavigator<Long> {
    private GameCenter gameCenter;

    /**
     * Read when the callback fires, not when execute is called, so a change made before completion
     * still applies.
     */
    private boolean showChat = false;

    @Inject
    public GameNavigator(Words2UXBaseActivity activity, GameCenter gameCenter) {
        super(activity);
        this.gameCenter = gameCenter;
    }

    @Override
    public void execute(Long gameId) {
        gameCenter.setCurrentGame(gameId, gameManagerCallback);
    }

    public void setShowChat(boolean showChat) {
        this.showChat = showChat;
    }

    private final AppModelCallback<IGameManager> gameManagerCallback = new AppModelCallback<IGameManager>() {
        @Override
        public final void onComplete(IGameManager gameManager) {
            // Navigation is marked complete before the null checks, so a missing activity or
            // manager still ends it.
            notifyNavigationComplete();
            Words2UXBaseActivity activity = getActivity();
            if (activity == null || gameManager == null) {
                return;
            }
            gameManager.setShouldShowChat(showChat);
            if (activity instanceof Words2UXActivity)
            {
                ((Words2UXActivity)activity).onGameStarted();
            } else {
                // From any other activity, the game-list activity is opened with CLEAR_TOP and
                // SINGLE_TOP, which reuse a running instance and drop the activities above it. The
                // extras tell that activity which game to open.
                Intent openGameIntent = new Intent(activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
                openGameIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openGameIntent.putExtra("FROM_GAME_NAVIGATOR", true);
                openGameIntent.putExtra("GAME_ID", gameManager.getGameId());
                activity.startActivity(openGameIntent);
                // Matches by simple class name, so only a class with exactly that name gets the
                // custom transition.
                if (activity.getClass().getSimpleName().equals("W3SoloSeriesActivity")) {
                    activity.overridePendingTransition(R.anim.solo_ladder_enter, R.anim.solo_ladder_exit);
                }
            }
        }

        @Override
        public final void onError(AppModelErrorCode errorCode, String errorMessage) {
            notifyNavigationComplete();
        }
    };
}

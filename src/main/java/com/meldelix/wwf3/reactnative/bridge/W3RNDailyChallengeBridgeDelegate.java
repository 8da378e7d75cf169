package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.dailychallenge.DailyChallengeGameNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the daily challenge game model React Native hands over and opens it on the game board.
 */
@Singleton
public class W3RNDailyChallengeBridgeDelegate implements RNDailyChallengeBridge.IDelegate {
    private final Words2Application application;
    private final DailyChallengeGameNavigatorFactory navigatorFactory;

    private String gameModel;

    @Inject
    public W3RNDailyChallengeBridgeDelegate(Words2Application application,
                                            DailyChallengeGameNavigatorFactory navigatorFactory) {
        this.application = application;
        this.navigatorFactory = navigatorFactory;
    }

    /**
     * The last game model set, or null before the first.
     */
    @Override
    public synchronized String getGameModel() {
        return gameModel;
    }

    @Override
    public synchronized void setNextDailyChallengeGame(String gameModel) {
        this.gameModel = gameModel;
    }

    /**
     * Opens the stored game model from the current activity; without one nothing opens.
     */
    @Override
    public void showDailyChallengeGame() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity != null) {
            navigatorFactory.create(activity).execute(getGameModel());
        }
    }

    /**
     * The completion dialog is React Native's own; the board gives way to the game list for it.
     */
    @Override
    public void showCompletionDialog() {
        Words2Bindings.popGameboard();
    }
}

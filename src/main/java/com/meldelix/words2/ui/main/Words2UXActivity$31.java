/*
 * Handles the result of opening a game. Both outcomes first restore the main UI; then success
 * tells the activity the game started, while failure reopens the first-time language selector
 * dialog.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.game.IGameManager;

final class Words2UXActivity$31 implements AppModelCallback<IGameManager> {
    final Words2UXActivity activity;

    Words2UXActivity$31(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.activity.showMainUI();
        this.activity.displayFTUELanguageSelectorDialog();
    }

    @Override
    public void onComplete(IGameManager iGameManager) {
        this.activity.showMainUI();
        this.activity.onGameStarted();
    }
}

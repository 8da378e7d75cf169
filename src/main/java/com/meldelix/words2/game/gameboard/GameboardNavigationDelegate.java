/*
 * Handles three requests from the gameboard: opening another player's profile, opening chat for
 * the current game, and moving to the next game where it is the user's turn. It is one injected
 * singleton that reaches the current user, the game center and the current activity through the
 * application, and reports lookup failures there instead of throwing them. Profiles are opened
 * through a navigator built per activity by the profile navigator factory, and chat through the
 * React Native navigation helper. showProfile returns true only after it has launched the profile
 * navigator.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.words2.reactnative.RNNavigationHelper;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigatorFactory;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GameboardNavigationDelegate {
  private Words2Application application;
  private ReactNativeEOSConfig reactNativeEOSConfig;
  private TheirProfileNavigatorFactory theirProfileNavigatorFactory;

  @Inject
  public GameboardNavigationDelegate(Words2Application application,
      ReactNativeEOSConfig reactNativeEOSConfig,
      TheirProfileNavigatorFactory theirProfileNavigatorFactory) {
    this.application = application;
    this.theirProfileNavigatorFactory = theirProfileNavigatorFactory;
    this.reactNativeEOSConfig = reactNativeEOSConfig;
  }

  public void initialize() {
  }

  public void shutdown() {
  }

  /**
   * Returns false when config refuses the id, when the current user cannot be loaded, when the id
   * is the current user's own, or when the other user or the current activity is missing. A failed
   * game lookup does not stop it.
   */
  public boolean showProfile(long userId) {
    // Defers to Config to find out if we need to (or if it's available) ...
    if (!Words2Config.canShowProfile(userId)) {
      return false;
    }

    User currentUser = null;
    try {
      currentUser = application.getUserCenter().getUser();
    } catch (UserNotFoundException e) {
      application.caughtException(e);
    }

    // Make sure they aren't trying to show their own profile ...
    User otherUser = null;
    // A null current user also takes the else branch, so a failed lookup above ends here with
    // false.
    if (currentUser != null && currentUser.getUserId() != userId) {
      try {
        otherUser = application.getUserCenter().getUser(userId);
      } catch (UserNotFoundException e) {
        application.caughtException(e);
      }
    }
    else {
      return false; // Quick exit, then, also nothing to show ...
    }

    // Stays -1 when there is no current game, and TheirProfileData is then created with -1 as its
    // game id.
    long gameId = -1;
    try {
      gameId = application.getGameCenter().getCurrentGameId();
    } catch (GameNotFoundException e) {
      application.caughtException(e);
    }

    Words2UXBaseActivity currentActivity = application.getCurrentActivity();
    if (currentActivity != null && otherUser != null) {

      TheirProfileData data = TheirProfileData.create(userId, gameId);
      this.theirProfileNavigatorFactory.create(currentActivity).execute(data);
      return true;
    }

    return false;
  }

  /**
   * Returns false only when there is no current activity. It returns true when there is no current
   * game, and also after a game or user lookup fails and is reported.
   */
  public boolean showChat() {
    // No game -- just return right now.
    if (!application.getGameCenter().hasCurrentGame()) {
      return true;
    }


    try {
      Words2UXBaseActivity currentActivity = application.getCurrentActivity();
      if (currentActivity == null) return false;

      long gameId = Words2Application.getInstance().getGameCenter().getCurrentGameId();
      // The chat target is the opponent of the current game manager, paired with the current game
      // id.
      RNNavigationHelper.navigateToChat(Words2Application.getInstance().getGameCenter().getCurrentGameManager().getOpponent().getUserId(), gameId);
    } catch (GameNotFoundException | UserNotFoundException exception) {
      application.caughtException(exception);
    }

    return true;
  }

  /**
   * Builds a fresh callback on each call. Once the game manager has loaded, it jumps to the next
   * game where it is the user's turn through the native callbacks. The error path takes no action.
   */
  public AppModelCallback<IGameManager> onGoToNextYourTurnGameCallback() {
    return new AppModelCallback<IGameManager>() {
      @Override
      public final void onError(AppModelErrorCode errorCode, String errorMessage) {

      }

      @Override
      public final void onComplete(IGameManager gameManager) {
        Words2Callbacks.gotoNextYourTurnGame();
      }
    };
  }
}

/*
 * Runs the game board screen by passing Android lifecycle events to three delegates: one for game
 * data, one for the GL surface and one for interstitial ads. The view comes from the lifecycle
 * delegate, and the fragment then looks up an optional overlay with a loading spinner, which it
 * shows or hides on request. It is registered as the data delegate's dialog handler, so it shows
 * the out-of-sync, error and corrupt-game dialogs. It also counts some dialog button presses
 * through the tracking helper.
 */
package com.meldelix.words2.game.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.Nullable;

import com.meldelix.words2.Constants;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Constants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.olddialogs.NewAlertDialogFragment;
import com.meldelix.words2.common.widget.Words2ProgressView;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate;
import com.meldelix.words2.game.gameboard.GameboardDataDelegate.IGameboardDialogHandler;
import com.meldelix.wwf3.game.gameboard.GameboardInterstitialDelegate;
import com.meldelix.words2.game.gameboard.GameboardLifecycleDelegate;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.R;

public class Words2GameFragment extends Words2UXBaseFragment implements IGameboardDialogHandler {

  // Gameboard delegates provided by the component
  private GameboardInterstitialDelegate interstitialDelegate = W2ComponentProvider.get().provideGameboardInterstitialDelegate();
  /**
   * Both delegates are set in field initializers, which run before the constructor body, so
   * dataDelegate already exists when the constructor registers the dialog handler.
   */
  private GameboardDataDelegate dataDelegate = W2ComponentProvider.get().provideGameboardDataDelegate();
  private GameboardLifecycleDelegate lifecycleDelegate;

  /**
   * Found in onCreateView and may stay null there; every later use checks for null first.
   */
  private View overlayView;
  private Words2ProgressView loadingView;

  public Words2GameFragment() {
    super();
    // From here on the data delegate sends its invalid-move, error and corrupt-game dialog
    // requests to this fragment.
    dataDelegate.setGameboardDialogHandler(this);
    lifecycleDelegate = W2ComponentProvider.get().provideGameboardLifecycleDelegate();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // An interstitial ad is requested here, again on every resume, and again whenever the fragment
    // is shown after being hidden.
    interstitialDelegate.createInterstitialAd();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Resume wakes the data delegate, the ad delegate and the GL surface; onPause pauses the same
    // three.
    dataDelegate.resume();
    interstitialDelegate.onResumeActivity();
    lifecycleDelegate.resumeGLSurfaceView();

    interstitialDelegate.createInterstitialAd();
  }

  @Override
  public void onHiddenChanged(boolean isHidden) {
    super.onHiddenChanged(isHidden);

    // Hidden changes that arrive while the fragment is not added are dropped, so neither native
    // code nor the GL thread hears of them.
    if (isAdded()) {
      Words2Callbacks.onHiddenChanged(isHidden);

      // Hiding only pauses GL thread updates, not the surface view itself; the surface is paused
      // in onPause.
      if (isHidden) {
        lifecycleDelegate.pauseGLThreadUpdate();
        interstitialDelegate.onPauseActivity();

      } else {
        lifecycleDelegate.resumeGLThreadUpdate();
        interstitialDelegate.createInterstitialAd();
      }
    }
  }

  @Override
  public void destroyAdViews() {
    interstitialDelegate.destroyAdViews();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Words2Bindings.logExtraInfoForNativeCrash("Words2GameFragment.onCreateView");

    // The layout from the lifecycle delegate must contain game_layout, because its lookup result
    // is used without a null check; the overlay and the spinner are optional.
    View rootView = lifecycleDelegate.createView(inflater, container);

    ViewGroup gameLayoutView = rootView.findViewById(R.id.game_layout);
    overlayView = gameLayoutView.findViewById(R.id.surface_view_overlay);

    if (overlayView != null) {
      loadingView = overlayView.findViewById(R.id.game_fragment_loading);
    }

    // Hand the gameboard view and this fragment to the interstitial delegate
    interstitialDelegate.setGameboardView(rootView);
    // These two references are set back to null in onDestroy.
    interstitialDelegate.setGameFragment(this);

    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The view and fragment references given out in onCreateView are cleared before the ad views
    // are destroyed.
    interstitialDelegate.setGameboardView(null);
    interstitialDelegate.setGameFragment(null);
    interstitialDelegate.destroyAdViews();
  }

  @Override
  public void onPause() {
    super.onPause();

    dataDelegate.pause();

    lifecycleDelegate.pauseGLSurfaceView();
    interstitialDelegate.onPauseActivity();
  }

  /** The helper a board mode brings along; none here, a subclass gives one for the modes it serves. */
  @Nullable
  public W2GameFragmentHelper getGameFragmentHelper(GameBoardMode mode) {
    return null;
  }

  /** Whether the player may move in the game: the one whose turn it is. */
  public boolean isValidPlayerForMove(long gameId, long playerId) {
    try {
      Words2Application app = Words2Application.getInstance();
      Game game = app.getGameCenter().getGame(gameId);
      // The current user may move only on their own turn, and the opponent only on theirs. For
      // example, on the opponent's turn the current user's id returns false, and a game that is on
      // neither side's turn returns false for every id.
      return game.isYourTurn() ? playerId == app.getUserCenter().getCurrentUserId()
          : game.isTheirTurn() && playerId == game.getOpponentId();
    } catch (GameNotFoundException e) {
      // An unknown game id means no one may move.
      return false;
    }
  }

  public boolean IsAttachedToGame() {
    return lifecycleDelegate.IsAttachedToGame();
  }

  public boolean IsOverlayVisible() {
    return (overlayView != null && overlayView.getVisibility() == View.VISIBLE);
  }

  // public method to show the loading screen
  public void showGameboardLoading() {
    // Shows both layers; a layer that was not found is skipped.
    if (overlayView != null) {
      overlayView.setVisibility(View.VISIBLE);
    }

    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
    }
  }

  // public method to hide the loading screen
  public void hideGameboardLoading() {
    if (overlayView != null) {
      overlayView.setVisibility(View.GONE);
    }

    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }

    // Hiding the overlay also makes the lifecycle delegate show the surface view, but showing the
    // overlay does not hide it.
    lifecycleDelegate.showSurfaceView();
  }

  @Override
  public void showSubmitInvalidMoveDialog() {
    // A dialog with no title, whose id is the GAME_OUT_OF_SYNC ordinal.
    showDialog(NewAlertDialogFragment.createGeneralOkayDialog(getContext(),
                                                              Constants.DialogId.GAME_OUT_OF_SYNC.ordinal(),
                                                              null,
                                                              getSafeString(R.string.game_over_out_of_sync)));
  }

  @Override
  public void showErrorDialog(AppModelErrorCode errorCode, String errorMessage) {
    // The given message appears as it is, under a generic error title, with a single OK button.
    showAlertDialog(Words2Constants.Words2DialogId.ERROR.dialogOrdinal(), getString(R.string.dialog_error),
        errorMessage, getString(R.string.general_ok), null, null);
  }

  @Override
  public void showCorruptGameMessage() {
    showAlertDialog(Words2Constants.Words2DialogId.CORRUPT_GAME.dialogOrdinal(), getString(R.string.entergame_json_error_title),
        getString(R.string.entergame_json_error_body), getString(R.string.entergame_json_error_ok), null, null);
  }

  @Override
  public void onPositiveButtonClicked(int dialogId, String dialogTag) {
    // A click is counted only when the id equals the solo-play max-games ordinal and differs from
    // the coach-rematch ordinal.
    if (Words2Constants.Words2DialogId.WORDS_COACH_REMATCH.dialogOrdinal() != dialogId
        && Words2Constants.Words2DialogId.SOLO_PLAY_MAX_GAMES.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("click");
    }
  }

  @Override
  public void onNegativeButtonClicked(int dialogId, String dialogTag) {
    // For the coach-rematch dialog, pressing the negative button and cancelling the dialog are
    // both counted as "cancel".
    if (Words2Constants.Words2DialogId.WORDS_COACH_REMATCH.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
    }
  }

  @Override
  public void onDialogCanceled(int dialogId) {
    if (Words2Constants.Words2DialogId.WORDS_COACH_REMATCH.dialogOrdinal() == dialogId) {
      Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("cancel");
    }
  }
}

package com.meldelix.wwf3.game.ui;

import android.support.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;

/**
 * Game fragment whose co-op boards use a helper from the host activity and whose
 * client-authoritative solo series games accept moves from any player.
 */
public class Words3GameFragment extends Words2GameFragment {

  /**
   * Co-op mode takes its helper from the host activity's component, and every other mode uses the
   * base fragment's. The host must be a Words3UXActivity, otherwise the cast throws.
   */
  @Nullable
  @Override
  public W2GameFragmentHelper getGameFragmentHelper(GameBoardMode mode) {
    if (mode == GameBoardMode.COOP) {
      return ((Words3UXActivity) getActivity()).getActivityDxComponent().provideCoopGameFragmentHelper();
    }
    return super.getGameFragmentHelper(mode);
  }

  /**
   * Returns a boolean to determine whether move for the player is valid.
   * @param gameId Id of the game in progress
   * @param playerId Id of the player making the move.
   * @return True if the move for player with the game id is valid. False if the move is not valid.
   */
  @Override
  public boolean isValidPlayerForMove(long gameId, long playerId) {
    // The game is looked up first, so an unknown id returns false even when the base check alone
    // would accept the player.
    try {
      Words2Application app = Words2Application.getInstance();
      final Game game = app.getGameCenter().getGame(gameId);
      return super.isValidPlayerForMove(gameId, playerId) ||
              W3ComponentProvider.get().provideSoloSeriesActiveGameManager().isClientAuthoritativeGame(game);
    } catch (GameNotFoundException e) {
      return false;
    }
  }

}

package com.meldelix.wwf3.game.gameboard;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;

/**
 * Picks the helper that drives the game screen for a board mode; null when the mode needs none.
 */
public interface IGameModeDataHelper {

    W2GameFragmentHelper getGameFragmentHelper(GameBoardMode mode);
}

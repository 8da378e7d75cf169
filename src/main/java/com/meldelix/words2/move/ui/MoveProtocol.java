package com.meldelix.words2.move.ui;

import com.meldelix.words2.protocol.IProtocol;

/**
 * Responsible for passing the game board's move requests on to the move manager.
 */
public interface MoveProtocol extends IProtocol {

    /**
     * Places a Swap+ on one tile of the current move; the result goes back to the board.
     */
    void addSwapPlusPartialMove(long gameId, String modQuery, int currentMoveIndex, int tileIndex, long tileIdWord);

    /**
     * A move protocol holds nothing to set up when the board attaches it.
     */
    @Override
    default void attach() {
    }
}

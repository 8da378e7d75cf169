/*
 * Declares what callers can read and change about one open game: its id, moves, players, board
 * mode and display state. An incoming move is added through addIncomingMove, which reports the
 * outcome as an AddIncomingMoveResult. Every player lookup, and the game-over reason, declares the
 * checked UserNotFoundException, so callers of those must catch or rethrow it.
 */
package com.meldelix.wfframework.appmodel.game;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.game.domain.GameOverReason;

import java.util.Date;

/**
 * The game the user has open: its moves, players and state.
 */
public interface IGameManager {

    long getGameId();

    int getMoveCount();

    /**
     * shouldApply is passed along with the move, and the returned constant tells the caller which
     * of the three outcomes took place.
     */
    AddIncomingMoveResult addIncomingMove(Move newMove, boolean shouldApply);

    /**
     * reason is a free-text string passed with the change of display state.
     */
    void updateDisplayStateToOutOfSync(String reason);

    boolean isGameOver();

    boolean isYourTurn();

    Date getLastMoveDate();

    Game.DisplayState getGameDisplayState();

    Game.GameBoardMode getGameBoardMode();

    GameOverReason getGameOverReason() throws UserNotFoundException;

    User getUser() throws UserNotFoundException;

    User getOpponent() throws UserNotFoundException;

    /**
     * Declares the same checked exception as the player getters, so callers must handle it here
     * too.
     */
    void invalidateOpponent() throws UserNotFoundException;

    boolean isCurrentlyOnTheGameboard();

    boolean isPassAndPlay();

    User getPlayer1() throws UserNotFoundException;

    User getPlayer2() throws UserNotFoundException;

    boolean areWePlayer1() throws UserNotFoundException;

    Move getLastMove();

    void printState();

    void setShouldShowChat(boolean showChat);

    boolean shouldShowChat();

    /**
     * What adding a move received from the server did.
     */
    enum AddIncomingMoveResult {
        NewMove,
        DuplicateMove,
        ReplacesExistingMoves
    }
}

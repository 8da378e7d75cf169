/*
 * Implements IGameManager for a Word Rivals game while holding only the numeric game id given at
 * construction. The board mode is fixed to WORD_RIVALS and its description is read from that mode.
 * The other queries answer a constant null, false or zero, and the setters and update methods do
 * nothing, so callers get null from getters such as getGameDisplayState, getLastMove and the
 * player lookups and must not dereference the result. WordRivalsGameNavigator builds one on each
 * launch and installs it as the current game manager.
 */
package com.meldelix.wwf3.wordrivals;

import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.domain.GameOverReason;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.Date;

public class WordRivalsGameManager implements IGameManager {

    /**
     * Public and mutable, so code outside the class can reassign the id that getGameId reports.
     */
    public long mGameId;

    public WordRivalsGameManager(long gameId) {
        mGameId = gameId;
    }

    //Game Info.
    @Override
    public GameBoardMode getGameBoardMode() {
        return GameBoardMode.WORD_RIVALS;
    }

    @Override
    public String getGameBoardDescription() {
        // Goes through getGameBoardMode rather than the constant, so a subclass that overrides the
        // mode also changes the description.
        return getGameBoardMode().description;
    }

    @Override
    public void printState() {

    }

    @Override
    public long getGameId() {
        return mGameId;
    }

    @Override
    public GameDisplayState getGameDisplayState() {
        return null;
    }

    @Override
    public void updateDisplayStateToOutOfSync(String desc) {

    }

    @Override
    public int getMoveCount() {
        return 0;
    }

    @Override
    public GameOverReason getGameOverReason() throws UserNotFoundException {
        return null;
    }

    @Override
    public boolean isGameOver() {
        return false;
    }

    @Override
    public boolean isDailyChallengeGame() {
        return false;
    }

    @Override
    public boolean isSoloChallenge() {
        return false;
    }

    @Override
    public boolean isCoopGame() {
        return false;
    }

    @Override
    public boolean isSoloPlay() {
        return false;
    }

    @Override
    public boolean isPassAndPlay() {
        return false;
    }

    @Override
    public Move getLastMove() {
        return null;
    }

    @Override
    public Date getLastMoveDate() {
        return null;
    }

    //Players/Users.

    @Override
    public User getPlayer1() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        return null;
    }

    @Override
    public User getUser() throws UserNotFoundException {
        return null;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        return false;
    }

    @Override
    public boolean isYourTurn() {
        return false;
    }

    //Chat Bubbles
    @Override
    public boolean shouldShowChat() {
        return false;
    }

    @Override
    public void setShouldShowChat(boolean shouldShowChat) {

    }

    // Moves
    @Override
    public IGameManager.AddIncomingMoveResult addIncomingMove(Move move, boolean failIfOutOfSync) {
        return null;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        return false;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException {

    }


}

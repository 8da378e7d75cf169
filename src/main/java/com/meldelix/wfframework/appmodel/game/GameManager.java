/*
 * Holds the moves of one game and turns them into a display state that says whose turn it is or
 * how the game ended. The constructor sets a starting state from the game record, replays the
 * server moves through replayMove, which checks that move indices run 0, 1, 2 and so on, and
 * queues the client moves as pending. addIncomingMove later merges each new move by its index, and
 * the synchronized methods share mMoves, mPendingMoves and mDisplayState. The two players are
 * loaded on first use and cached, and event-bus messages track which game is open on the board.
 */
package com.meldelix.wfframework.appmodel.game;

import com.crashlytics.android.Crashlytics;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.jni.WFBindings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.meldelix.words2.game.domain.GameOverReason;

/**
 * Tracks the moves, pending moves, players and display state of a single Game.
 */
public class GameManager implements EventBus.IEventHandler, IGameManager {
    private static final String LOG_TAG = GameManager.class.getSimpleName();

    /**
     * Stored in mAttachedGameId while no game is on the board; isCurrentlyOnTheGameboard checks
     * for it before comparing ids, so this value never counts as a match.
     */
    public static final long UNATTACHED_GAME_ID = -5;

    private User mPlayer1;
    private User mPlayer2;
    private Game mGame = null;
    /**
     * Applied moves in arrival order; addIncomingMove reads a stored move by using the incoming
     * move index as the list position, which lines up only while indices have stayed in sequence.
     */
    private List<Move> mMoves;
    /**
     * Local moves not yet applied; addPendingMove keeps one per move index, but the constructor
     * adds the client moves without that check.
     */
    private List<Move> mPendingMoves;
    /**
     * Starts UNKNOWN and is set by setInitialGameState and then by each replayed move; once it is
     * OUT_OF_SYNC, replayMove no longer changes it.
     */
    private Game.DisplayState mDisplayState = Game.DisplayState.UNKNOWN;
    private boolean mShowChat = false;
    /**
     * Game id that the last gameboard event reported as open, or UNATTACHED_GAME_ID.
     */
    private long mAttachedGameId;

    private static final String GAME_OVER = "game_over";

    private static final String game_over__OUT_OF_SYNC = "out_of_sync";

    /**
     * Order matters: the starting state is set before the replay so that a game with no server
     * moves still has a turn state, and the client moves go only to the pending list, so they
     * never enter mMoves here.
     */
    public GameManager(Game game, List<Move> server_moves, List<Move> client_moves) {
        mGame = game;
        mMoves = new ArrayList<Move>();
        mPendingMoves = new ArrayList<Move>();
        setInitialGameState();
        initialReplay(server_moves);
        mPendingMoves.addAll(client_moves);
        mAttachedGameId = UNATTACHED_GAME_ID;
        // Registers for both gameboard events; onEventDispatched updates mAttachedGameId from
        // them.
        EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_ON_GAMEBOARD, Event.Type.APP_OFF_GAMEBOARD}, this);
    }

    private synchronized void setInitialGameState() {
        // A game still matchmaking, or with opponent id 0, shows MATCHMAKING; otherwise, when the
        // creator id equals the opponent id, the opponent is to move, else the user is.
        if (!mGame.isMatchMaking() && mGame.getOpponentId() != 0) {
            // set move display state
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                mDisplayState = Game.DisplayState.MOVE_OPPONENT;
            } else {
                mDisplayState = Game.DisplayState.MOVE_USER;
            }
        } else {
            displayStateMatchmaking();
        }
    }

    // sets display state to show match-making/waiting for opponent.
    private void displayStateMatchmaking() {
        mDisplayState = Game.DisplayState.MATCHMAKING;
    }

    private void initialReplay(List<Move> moves) {
        for (Move move : moves) {
            replayMove(move);
        }
    }

    /**
     * Appends the move and, unless the game is already out of sync, sets the display state it
     * implies. A move by the opponent makes it the user's turn and any other move makes it the
     * opponent's turn; resign, draw, decline and game-over moves set end states instead. Example:
     * with the last stored move at index 3, a move with index 5 fails the sequence check, marks
     * the game out of sync and is still appended.
     */
    private void replayMove(Move move) {
        if(mDisplayState != Game.DisplayState.OUT_OF_SYNC) {
            if (mMoves.size() == 0) {
                // first move
                if (move.getMoveIndex() != 0) {
                    String errorString =
                            "Move ID: " + move.getMoveId() + "First Move should have zero index and does not";
                    Crashlytics.log(errorString);
                    Crashlytics.log("Move: " + move);
                    updateDisplayStateToOutOfSync("first_move_non_zero_index");

                } else if (move.isResignMove()) {
                    if (move.getUserId() == mGame.getOpponentId()) {
                        mDisplayState = Game.DisplayState.RESIGNED_OPPONENT;
                    } else {
                        mDisplayState = Game.DisplayState.RESIGNED_USER;
                    }
                } else if (move.isDeclineInviteMove()) {
                    mDisplayState = Game.DisplayState.INVITE_DECLINED_USER;
                } else if (move.getUserId() == mGame.getOpponentId()) {
                    mDisplayState = Game.DisplayState.MOVE_USER;
                } else {
                    mDisplayState = Game.DisplayState.MOVE_OPPONENT;
                }

            } else {
                Move prevMove = mMoves.get(mMoves.size() - 1);

                if (move.getMoveIndex() != prevMove.getMoveIndex() + 1) {
                    String errorString =
                            "Move ID: " +
                                    move.getMoveId() +
                                    " Moves are out of order or we are missing moves";
                    Crashlytics.log(errorString);
                    Crashlytics.log("Last Move: " + prevMove);
                    Crashlytics.log("New Move: " + move);
                    updateDisplayStateToOutOfSync("moves_out_of_order");
                } else if (move.isGameOverMove()) {
                    // The winner's id is read from the move's X2 field; an id equal to the
                    // opponent's means the opponent won.
                    if (move.getX2() == mGame.getOpponentId()) {
                        mDisplayState = Game.DisplayState.WON_OPPONENT;
                    } else {
                        mDisplayState = Game.DisplayState.WON_USER;
                    }
                } else if (move.isResignMove()) {
                    if (move.getUserId() == mGame.getOpponentId()) {
                        mDisplayState = Game.DisplayState.RESIGNED_OPPONENT;
                    } else {
                        mDisplayState = Game.DisplayState.RESIGNED_USER;
                    }
                } else if (move.isDrawMove()) {
                    mDisplayState = Game.DisplayState.DRAW;
                } else if (move.isDeclineInviteMove()) {
                    mDisplayState = Game.DisplayState.INVITE_DECLINED_USER;
                } else if (move.getUserId() == mGame.getOpponentId()) {
                    mDisplayState = Game.DisplayState.MOVE_USER;
                } else {
                    mDisplayState = Game.DisplayState.MOVE_OPPONENT;
                }
            }
        }

        // Runs even for rejected moves, so after an out-of-order move the list positions no longer
        // equal the move indices.
        mMoves.add(move);
    }

    /**
     * Sets the display state to OUT_OF_SYNC and, if there is a game, reports
     * it to the game center as out of sync with the given reason.
     */
    @Override
    public void updateDisplayStateToOutOfSync(String reason) {
        mDisplayState = Game.DisplayState.OUT_OF_SYNC;
        if(mGame != null) {
            WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(mGame.getGameId(), reason);
        }
    }

    @Override
    public long getGameId() {
        // Returns -1 when there is no game record.
        return (mGame != null) ? mGame.getGameId() : -1L;
    }

    @Override
    public int getMoveCount() {
        return mMoves == null ? 0 : mMoves.size();
    }

    /**
     * Keeps the first queued move for an index and silently drops any later one with the same
     * index.
     */
    private synchronized void addPendingMove(Move newMove) {
        for(Move pendingMove : mPendingMoves) {
            if(newMove.getMoveIndex() == pendingMove.getMoveIndex()) {
                // a move with this index is already pending
                return;
            }
        }
        mPendingMoves.add(newMove);
    }

    /**
     * Removes the first pending move whose index matches the remote move and returns true only if
     * one was found and removed; addIncomingMove ignores the result.
     */
    private synchronized boolean removePendingMove(Move remoteMove) {
        Move pendingMoveToRemove = null;
        for(Move pendingMove : mPendingMoves) {
            if(remoteMove.getMoveIndex() == pendingMove.getMoveIndex()) {
                pendingMoveToRemove = pendingMove;
                break;
            }
        }
        return pendingMoveToRemove != null && mPendingMoves.remove(pendingMoveToRemove);
    }

    @Override
    public synchronized AddIncomingMoveResult addIncomingMove(Move newMove, boolean shouldApply) {
        // Step 1. Determine if the incoming move is duplicate or different with the stored move.
        Move currentMove;
        // The incoming index doubles as a position in mMoves. Example: with moves 0 to 2 stored,
        // index 3 finds nothing and is treated as new, while index 1 is compared against
        // mMoves.get(1).
        if(mMoves.size() > newMove.getMoveIndex()) {
            currentMove = mMoves.get(newMove.getMoveIndex());
        } else {
            currentMove = null;
        }

        AddIncomingMoveResult result;
        if(currentMove != null) {
            // Two moves count as the same when the server id, both coordinate pairs and the text
            // match; user id and move type are not compared.
            boolean sameMove = (
                                currentMove.getServerId() == newMove.getServerId() && currentMove.getX1() == newMove.getX1()
                                && currentMove.getX2() == newMove.getX2() && currentMove.getY1() == newMove.getY1()
                                && currentMove.getY2() == newMove.getY2() && currentMove.getText().equals(newMove.getText())
                            );

            if(sameMove) {
                // Step 2. Stored move is the same as this move, ignore it.
                result = AddIncomingMoveResult.DuplicateMove;
            } else {
                if(newMove.isLocal()) {
                    // Step 3. Stored move is a different move and the new move is local. Ignore the new move.
                    Crashlytics.log("Move ID: " + newMove.getMoveId() + " Move from client duplicates a move we already have - ignore the move.");
                    Crashlytics.log("Existing Move: " + currentMove);
                    Crashlytics.log("New Move: " + newMove);
                    result = AddIncomingMoveResult.DuplicateMove;
                } else {
                    // Step 4. Stored move is a different move and the new move is from the server. Log it,
                    //         clear all move state, then replay the stored moves before its index followed by this new move.
                    Crashlytics.log("Move ID: " + newMove.getMoveId() + " Move from server differs from our move - clear state and start over.");
                    Crashlytics.log("Existing Move: " + currentMove);
                    Crashlytics.log("New Move: " + newMove);
                    // The prefix is copied because subList is only a view of mMoves, which is
                    // cleared next. The display state is not reset before the replay, so an
                    // OUT_OF_SYNC state stays in place.
                    List<Move> allMoves = new ArrayList<>(getNonPendingMoves().subList(0, newMove.getMoveIndex()));
                    allMoves.add(newMove); //new move must be added at the end
                    mMoves.clear();
                    mPendingMoves.clear();
                    initialReplay(allMoves);
                    result = AddIncomingMoveResult.ReplacesExistingMoves;
                }
            }
        } else {
            // Step 5. Stored move doesn't exist.
            if(newMove.isLocal()) {
                // shouldApply chooses between applying the local move now and holding it until a
                // remote move with the same index arrives and removes it.
                if(shouldApply) {
                    // Step 6. This is a local move, add it to the move list.
                    replayMove(newMove);
                } else {
                    // Step 7. This is a local move, add it to the pending move list.
                    addPendingMove(newMove);
                }
            } else {
                // Step 8. This is a remote move, add it to the move list and drop any pending move with the same index.
                replayMove(newMove);
                // Runs after the replay; the remote move now stands in for the pending local move
                // with its index.
                removePendingMove(newMove);
            }
            // NewMove is reported for all three paths, including a local move that addPendingMove
            // dropped because its index was already pending.
            result = AddIncomingMoveResult.NewMove;
        }

        return result;
    }

    /**
     * Returns the user who created the game (player 1), loading and caching
     * it on first access.
     */
    @Override
    public User getPlayer1() throws UserNotFoundException {
        if (mPlayer1 == null) {
            // The creator is player 1: the opponent when the creator id equals the opponent id,
            // otherwise the logged-in user.
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                // created by opponent
                User player1 =
                        WFApplication.getInstance().getUserCenter().getUser(mGame.getOpponentId());
                mPlayer1 = player1;
            } else {
                // created by us
                User player1 = WFApplication.getInstance().getUserCenter().getUser();
                mPlayer1 = player1;
            }
        }
        return mPlayer1;
    }

    @Override
    public User getPlayer2() throws UserNotFoundException {
        // Player 2 is whoever did not create the game, and it is cached in its own field.
        if (mPlayer2 == null) {
            if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
                User player2 = WFApplication.getInstance().getUserCenter().getUser();
                mPlayer2 = player2;
            } else {
                User player2 =
                        WFApplication.getInstance().getUserCenter().getUser(mGame.getOpponentId());
                mPlayer2 = player2;
            }
        }
        return mPlayer2;
    }

    @Override
    public void invalidateOpponent() throws UserNotFoundException {
        // Clear the cached opponent so that it is loaded again on next access
        if (getOpponent() == getPlayer1()) {
            mPlayer1 = null;
        } else {
            mPlayer2 = null;
        }
    }

    @Override
    public boolean isPassAndPlay() {
        return mGame.isPassAndPlay();
    }

    /**
     * Returns instance of the currently logged in user.
     */
    @Override
    public User getUser() throws UserNotFoundException {
        User user;
        // When the opponent created the game the user is player 2, otherwise player 1; getOpponent
        // below takes the other side.
        if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
            user = getPlayer2();
        } else {

            user = getPlayer1();
        }
        return user;
    }

    @Override
    public User getOpponent() throws UserNotFoundException {
        User opponent;
        if (mGame.getCreatedByUserId() == mGame.getOpponentId()) {
            opponent = getPlayer1();
        } else {

            opponent = getPlayer2();
        }
        return opponent;
    }

    @Override
    public synchronized boolean isGameOver() {
        // HIDDEN counts as over although nothing in this class sets it, and OUT_OF_SYNC does not
        // count even though getGameOverReason maps it.
        Game.DisplayState displayState = getGameDisplayState();

        return displayState == Game.DisplayState.INVITE_DECLINED_USER
                || displayState == Game.DisplayState.HIDDEN
                || displayState == Game.DisplayState.DRAW
                || displayState == Game.DisplayState.WON_USER
                || displayState == Game.DisplayState.WON_OPPONENT
                || displayState == Game.DisplayState.RESIGNED_USER
                || displayState == Game.DisplayState.RESIGNED_OPPONENT;
    }

    @Override
    public synchronized boolean isYourTurn() {
        return getGameDisplayState() == Game.DisplayState.MOVE_USER;
    }

    @Override
    public synchronized Move getLastMove() {
        // Returns null when no move has been applied; pending moves are never considered.
        return mMoves != null && mMoves.size() > 0 ? mMoves.get(mMoves.size() - 1) : null;
    }

    @Override
    public synchronized Date getLastMoveDate() {
        Date lastMoveDate = null;
        Move m = getLastMove();
        if (m != null) {
            lastMoveDate = m.getCreatedAt();
        }
        return lastMoveDate;
    }

    @Override
    public boolean areWePlayer1() throws UserNotFoundException {
        // Compares user ids; the result is true when the game was not created by the opponent,
        // because getUser then returns player 1. It may load both users.
        return getPlayer1().getUserId() == getUser().getUserId()
                ;
    }

    @Override
    public synchronized Game.DisplayState getGameDisplayState() {
        return mDisplayState;
    }

    /**
     * Builds a description of the game and its display state. The result is
     * not output anywhere.
     */
    @Override
    public synchronized void printState() {
        StringBuilder strBldr = new StringBuilder();

        strBldr.append("Game: "
                + mGame.toString());

        strBldr.append("Display State: " + mDisplayState);

        new StringBuilder("Game State: ")
                .append(strBldr.toString());
    }

    @Override
    public synchronized GameOverReason getGameOverReason() throws UserNotFoundException {
        GameOverReason reason;

        // A declined invite is reported from our side: if we created the game, the opponent
        // declined; otherwise we did.
        if (mDisplayState == Game.DisplayState.INVITE_DECLINED_USER) {

            if (areWePlayer1()) {
                reason = GameOverReason.DECLINED_OPPONENT;
            } else {

                reason = GameOverReason.DECLINED_USER;

            }

        } else if (mDisplayState == Game.DisplayState.WON_OPPONENT) {

            reason = GameOverReason.WON_OPPONENT;

        } else if (mDisplayState == Game.DisplayState.WON_USER) {

            reason = GameOverReason.WON_USER;

        } else if (mDisplayState == Game.DisplayState.RESIGNED_OPPONENT) {

            reason = GameOverReason.RESIGNED_OPPONENT;

        } else if (mDisplayState == Game.DisplayState.RESIGNED_USER) {

            reason = GameOverReason.RESIGNED_USER;

        } else if (mDisplayState == Game.DisplayState.DRAW) {

            reason = GameOverReason.DRAW;

        } else if (mDisplayState == Game.DisplayState.OUT_OF_SYNC){
            reason = GameOverReason.OUT_OF_SYNC;
        } else {

            // Reached for any other state, such as MOVE_USER, MOVE_OPPONENT, MATCHMAKING, UNKNOWN
            // or HIDDEN, so a HIDDEN game passes isGameOver yet throws here.
            throw new IllegalStateException(
                    "This game is probably not over."
            );

        }
        return reason;
    }

    private synchronized List<Move> getNonPendingMoves() {
        // Returns the live list, not a copy; addIncomingMove copies its sublist before clearing
        // it.
        return mMoves;
    }

    @Override
    public Game.GameBoardMode getGameBoardMode() {
        // Returns INVALID when there is no game record.
        return mGame == null ? Game.GameBoardMode.INVALID : mGame.getGameBoardMode();
    }

    @Override
    public void setShouldShowChat(boolean showChat) {
        mShowChat = showChat;
    }

    @Override
    public boolean shouldShowChat() {
        return mShowChat;
    }

    protected void setAttachedGameId(Long _attachedGameId) {
        mAttachedGameId = _attachedGameId;
    }

    @Override
    public boolean isCurrentlyOnTheGameboard() {
        // True when the last attached id is not the unattached marker and equals this game's id.
        return mAttachedGameId != UNATTACHED_GAME_ID && getGameId() == mAttachedGameId;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_ON_GAMEBOARD:
                try {
                    // The native side reports which game is on the board; if it has none,
                    // GameNotFoundException leaves the previous attached id unchanged.
                    long atttachedGameId = WFBindings.getGameId();
                    setAttachedGameId(atttachedGameId);
                } catch (GameNotFoundException e) {
                    // Ignore
                }
                break;
            case APP_OFF_GAMEBOARD:
                // Falls through to default, which only breaks.
                setAttachedGameId(UNATTACHED_GAME_ID);
            default:
                break;
        }
    }
}

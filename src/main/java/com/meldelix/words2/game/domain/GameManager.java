/*
 * Tracks one game's moves and derives from them a display state: matchmaking, whose turn it is,
 * won, resigned, draw, invite declined or out of sync. The constructor sets a starting state from
 * the game record, replays the stored moves through applyMove in order and then loads the pending
 * moves. After that, addIncomingMove is the entry point: it sorts each move into duplicate,
 * replacement or new, and then appends it, rebuilds the history, or holds it as pending. Both
 * players are looked up through the application's user center on first use and cached. An
 * event-bus subscription records whether this game is the one open on the gameboard.
 */
package com.meldelix.words2.game.domain;


import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameDisplayState;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.jni.WFBindings;
import com.meldelix.words2.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GameManager implements EventBus.IEventHandler, IGameManager {
  private static final String logTag;
  private User player1;
  private User player2;
  /**
   * Starts as UNKNOWN, but the constructor always overwrites it before any move is replayed.
   */
  private GameDisplayState displayState = GameDisplayState.UNKNOWN;

  private Game game;
  /**
   * Moves that applyMove has appended, in order; addIncomingMove looks moves up by list position
   * and treats that position as the move index.
   */
  private List<Move> moves;
  /**
   * Local moves queued until a non-local move with the same index arrives; addPendingMove keeps at
   * most one entry per index.
   */
  private List<Move> pendingMoves;
  private boolean chatVisible = false;
  // Id of the game currently open on the gameboard, -5 when none is open
  private long gameboardGameId;

  /**
   * Order matters: the state is set from the game before the replay so that a game with no moves
   * still gets one. pendingMoves is filled only after the replay, so during the replay applyMove
   * takes its predecessor from the stored moves alone. Registering passes this object to the event
   * bus.
   */
  public GameManager(Game game, List<Move> moves, List<Move> pendingMoves) {
    this.game = game;
    this.moves = new ArrayList<>();
    this.pendingMoves = new ArrayList<>();
    this.updateDisplayState();
    this.replayMoves(moves);
    this.pendingMoves.addAll(pendingMoves);
    this.gameboardGameId = -5;
    EventBus.getInstance().registerEvent(new Event.Type[]{Event.Type.APP_ON_GAMEBOARD, Event.Type.APP_OFF_GAMEBOARD}, this);
  }

  /**
   * A game flagged as matchmaking, or with opponent id 0, is MATCHMAKING. Otherwise a creator id
   * equal to the opponent id gives MOVE_OPPONENT, and any other creator gives MOVE_USER.
   */
  private synchronized void updateDisplayState() {
    if (this.game.isMatchMaking() || this.game.getOpponentId() == 0) {
      this.displayState = GameDisplayState.MATCHMAKING;
    } else if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
      this.displayState = GameDisplayState.MOVE_OPPONENT;
    } else {
      this.displayState = GameDisplayState.MOVE_USER;
    }
  }

  private void replayMoves(List<Move> moves) {
    for (Move move : moves) {
      this.applyMove(move);
    }
  }

  /**
   * Once the state is OUT_OF_SYNC it never changes here, but the move is still appended. The first
   * move must have index 0. Each later move must have the predecessor's index plus one. The
   * predecessor is the last pending move for an online game that has pending moves, and otherwise
   * the last stored move. Example: stored moves end at index 4 and there is no pending move, so an
   * incoming index 5 passes and index 6 marks the game out of sync.
   */
  private void applyMove(Move move) {
    if (this.displayState != GameDisplayState.OUT_OF_SYNC) {
      if (this.moves.size() == 0) {
        if (move.getMoveIndex() != 0) {
          this.updateDisplayStateToOutOfSync("first_move_non_zero_index");
        } else if (move.isResignMove()) {
          if (move.getUserId() == this.game.getOpponentId()) {
            this.displayState = GameDisplayState.RESIGNED_OPPONENT;
          } else {
            this.displayState = GameDisplayState.RESIGNED_USER;
          }
        } else if (move.isDeclineInviteMove()) {
          this.displayState = GameDisplayState.INVITE_DECLINED_USER;
        } else if (move.getUserId() == this.game.getOpponentId()) {
          this.displayState = GameDisplayState.MOVE_USER;
        } else {
          this.displayState = GameDisplayState.MOVE_OPPONENT;
        }
      } else {
        // Draw and game-over moves are recognised only here, after the first move; a first move
        // with either flag falls through to the turn checks above.
        Move lastMove;
        if (this.game.isOfflineGame() || ListUtils.isEmpty(this.pendingMoves)) {
          lastMove = this.moves.get(this.moves.size() - 1);
        } else {
          lastMove = this.pendingMoves.get(this.pendingMoves.size() - 1);
        }

        if (move.getMoveIndex() != lastMove.getMoveIndex() + 1) {
          this.updateDisplayStateToOutOfSync("moves_out_of_order");
        } else if (move.isGameOverMove()) {
          // Compares getX2 of the game-over move with the opponent id: a match gives WON_OPPONENT,
          // anything else gives WON_USER.
          if (move.getX2() == this.game.getOpponentId()) {
            this.displayState = GameDisplayState.WON_OPPONENT;
          } else {
            this.displayState = GameDisplayState.WON_USER;
          }
        } else if (move.isResignMove()) {
          if (move.getUserId() == this.game.getOpponentId()) {
            this.displayState = GameDisplayState.RESIGNED_OPPONENT;
          } else {
            this.displayState = GameDisplayState.RESIGNED_USER;
          }
        } else if (move.isDrawMove()) {
          this.displayState = GameDisplayState.DRAW;
        } else if (move.isDeclineInviteMove()) {
          this.displayState = GameDisplayState.INVITE_DECLINED_USER;
        } else if (move.getUserId() == this.game.getOpponentId()) {
          this.displayState = GameDisplayState.MOVE_USER;
        } else {
          this.displayState = GameDisplayState.MOVE_OPPONENT;
        }
      }
    }

    // Appended in every branch, including out of sync, so the list position keeps tracking the
    // move index for addIncomingMove's lookup.
    this.moves.add(move);
  }

  @Override
  public void updateDisplayStateToOutOfSync(String errorLabel) {
    this.displayState = GameDisplayState.OUT_OF_SYNC;
    if (this.game != null) {
      WFApplication.getInstance().getGameCenter().markGameAsOutOfSync(this.game.getGameId(), errorLabel);
    }
  }

  @Override
  public long getGameId() {
    // Returns -1 when there is no game record, which isCurrentlyOnTheGameboard relies on when it
    // compares ids.
    return this.game != null ? this.game.getGameId() : -1;
  }

  @Override
  public int getMoveCount() {
    return this.moves == null ? 0 : this.moves.size();
  }

  /**
   * If a pending move with the same index already exists, the new move is dropped and the earlier
   * one is kept.
   */
  private synchronized void addPendingMove(Move move) {
    for (Move pendingMove : this.pendingMoves) {
      if (move.getMoveIndex() == pendingMove.getMoveIndex()) {
        return;
      }
    }
    this.pendingMoves.add(move);
  }

  /**
   * Removes only the first pending move whose index matches; if none matches, nothing changes.
   */
  private synchronized void removePendingMove(Move move) {
    Move pendingMoveToRemove = null;
    Iterator moves = this.pendingMoves.iterator();

    while (moves.hasNext()) {
      Move nextMove = (Move) moves.next();
      if (move.getMoveIndex() == nextMove.getMoveIndex()) {
        pendingMoveToRemove = nextMove;
        break;
      }
    }

    if (pendingMoveToRemove != null) {
      this.pendingMoves.remove(pendingMoveToRemove);
    }
  }

  @Override
  public synchronized AddIncomingMoveResult addIncomingMove(Move incomingMove, boolean processOutOfOrderMoves) {
    AddIncomingMoveResult result;
    Move comparisonMove = null;
    boolean movesAreEqual = false;
    // An index equal to or above the stored count has nothing to compare against, so the move
    // takes one of the new-move branches.
    if (this.moves.size() > incomingMove.getMoveIndex()) {
      comparisonMove = this.moves.get(incomingMove.getMoveIndex());
    }

    if (comparisonMove != null) {
      movesAreEqual = comparisonMove.serverId() == incomingMove.serverId()
              && comparisonMove.getX1() == incomingMove.getX1()
              && comparisonMove.getX2() == incomingMove.getX2()
              && comparisonMove.getY1() == incomingMove.getY1()
              && comparisonMove.getY2() == incomingMove.getY2()
              && comparisonMove.getText().equals(incomingMove.getText());

      if (movesAreEqual) {
        result = AddIncomingMoveResult.DuplicateMove;
      } else if (incomingMove.isLocal()) {
        result = AddIncomingMoveResult.DuplicateMove;
      } else {
        // Copies the list first because getMoves returns the live list. Clearing it would
        // otherwise empty the list being replayed. Only the moves before the incoming move's
        // index are kept, so the incoming move follows them in order.
        List<Move> movesClone = new ArrayList<>(this.getMoves().subList(0, incomingMove.getMoveIndex()));
        movesClone.add(incomingMove);
        this.moves.clear();
        // Pending moves are cleared so that the replay takes each predecessor from the rebuilt
        // list. Because moves is empty, the first replayed move goes through the first-move branch
        // and sets the state afresh, unless it is already OUT_OF_SYNC.
        this.pendingMoves.clear();
        this.replayMoves(movesClone);
        result = AddIncomingMoveResult.ReplacesExistingMoves;
      }
    } else if (incomingMove.isLocal()) {
      if (processOutOfOrderMoves) {
        this.applyMove(incomingMove);
      } else {
        this.addPendingMove(incomingMove);
      }
      result = AddIncomingMoveResult.NewMove;
    } else {
      // Dropping the pending move with the same index first makes applyMove compare against the
      // last stored move, not against the pending copy of this very move.
      this.removePendingMove(incomingMove);
      this.applyMove(incomingMove);
      result = AddIncomingMoveResult.NewMove;
    }

    return result;
  }

  @Override
  public User getPlayer1() throws UserNotFoundException {
    if (this.player1 == null) {
      if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
        this.player1 = WFApplication.getInstance().getUserCenter().getUser(this.game.getOpponentId());
      } else {
        this.player1 = WFApplication.getInstance().getUserCenter().getUser();
      }
    }

    return this.player1;
  }

  @Override
  public User getPlayer2() throws UserNotFoundException {
    // Mirrors getPlayer1: the current user when the creator id equals the opponent id, and
    // otherwise the opponent.
    if (this.player2 == null) {
      if (this.game.getCreatedByUserId() == this.game.getOpponentId()) {
        this.player2 = WFApplication.getInstance().getUserCenter().getUser();
      } else {
        this.player2 = WFApplication.getInstance().getUserCenter().getUser(this.game.getOpponentId());
      }
    }

    return this.player2;
  }

  @Override
  public void invalidateOpponent() throws UserNotFoundException {
    if (this.getOpponent() == this.getPlayer1()) {
      this.player1 = null;
    } else {
      this.player2 = null;
    }
  }

  @Override
  public boolean isCoopGame() {
    return false;
  }

  @Override
  public boolean isDailyChallengeGame() {
    return false;
  }

  @Override
  public boolean isPassAndPlay() {
    return this.game.isPassAndPlay();
  }

  @Override
  public boolean isSoloChallenge() {
    return this.game.isSoloProgression();
  }

  @Override
  public User getUser() throws UserNotFoundException {
    // Uses the same creator-versus-opponent rule as the player getters, so the user and the
    // opponent always come from opposite slots.
    return this.game.getCreatedByUserId() == this.game.getOpponentId() ? this.getPlayer2() : this.getPlayer1();
  }

  @Override
  public User getOpponent() throws UserNotFoundException {
    return this.game.getCreatedByUserId() == this.game.getOpponentId() ? this.getPlayer1() : this.getPlayer2();
  }

  @Override
  public synchronized boolean isGameOver() {
    GameDisplayState displayState = this.getGameDisplayState();
    return displayState == GameDisplayState.INVITE_DECLINED_USER
            || displayState == GameDisplayState.HIDDEN
            || displayState == GameDisplayState.DRAW
            || displayState == GameDisplayState.WON_USER
            || displayState == GameDisplayState.WON_OPPONENT
            || displayState == GameDisplayState.RESIGNED_USER
            || displayState == GameDisplayState.RESIGNED_OPPONENT;
  }

  @Override
  public synchronized boolean isYourTurn() {
    return this.getGameDisplayState() == GameDisplayState.MOVE_USER;
  }

  @Override
  public synchronized Move getLastMove() {
    // Reads only the stored moves; pending moves are not considered. Returns null when none are
    // stored.
    return this.moves != null && this.moves.size() > 0 ? this.moves.get(this.moves.size() - 1) : null;
  }

  @Override
  public synchronized Date getLastMoveDate() {
    Move lastMove = this.getLastMove();
    return lastMove != null ? lastMove.getCreatedAt() : null;
  }

  @Override
  public boolean areWePlayer1() throws UserNotFoundException {
    // Compares user ids, not object references.
    return this.getPlayer1().getUserId() == this.getUser().getUserId();
  }

  @Override
  public synchronized GameDisplayState getGameDisplayState() {
    return this.displayState;
  }

  @Override
  public synchronized void printState() {
    String gameStr = this.game.toString();
    String displayStr = String.valueOf(this.displayState);
    StringBuilder stringBuilder = new StringBuilder("Game State: ");
    stringBuilder.append("Game: " + gameStr + "Display State: " + displayStr);
  }

  @Override
  public synchronized GameOverReason getGameOverReason() throws UserNotFoundException {
    GameOverReason gameOverReason = null;
    if (this.displayState == GameDisplayState.INVITE_DECLINED_USER) {
      if (this.areWePlayer1()) {
        gameOverReason = GameOverReason.a;
      } else {
        gameOverReason = GameOverReason.b;
      }
    } else if (this.displayState == GameDisplayState.WON_OPPONENT) {
      gameOverReason = GameOverReason.g;
    } else if (this.displayState == GameDisplayState.WON_USER) {
      gameOverReason = GameOverReason.h;
    } else if (this.displayState == GameDisplayState.RESIGNED_OPPONENT) {
      gameOverReason = GameOverReason.e;
    } else if (this.displayState == GameDisplayState.RESIGNED_USER) {
      gameOverReason = GameOverReason.f;
    } else if (this.displayState == GameDisplayState.DRAW) {
      gameOverReason = GameOverReason.c;
    } else {
      if (this.displayState != GameDisplayState.OUT_OF_SYNC) {
        throw new IllegalStateException("This game is probably not over.");
      }

      gameOverReason = GameOverReason.d;
    }

    return gameOverReason;
  }

  /**
   * Returns the live list, not a copy, so callers that change the moves while iterating must copy
   * it first.
   */
  private synchronized List<Move> getMoves() {
    return this.moves;
  }

  @Override
  public GameBoardMode getGameBoardMode() {
    return this.game == null ? GameBoardMode.INVALID : this.game.getGameBoardMode();
  }

  @Override
  public String getGameBoardDescription() {
    if (this.game == null) {
      return "Classic";
    } else if (this.isSoloChallenge()) {
      return "SoloSeries";
    } else {
      Boolean isOnboarding = this.game.getGameData().isOnboarding();
      if (isOnboarding != null && isOnboarding) {
        return "Onboarding";
      } else {
        return this.getGameBoardMode().description;
      }
    }
  }

  @Override
  public boolean isSoloPlay() {
    return this.game != null && this.game.isSoloPlay();
  }

  @Override
  public void setShouldShowChat(boolean shouldShowChat) {
    this.chatVisible = shouldShowChat;
  }

  @Override
  public boolean shouldShowChat() {
    return this.chatVisible;
  }

  private void setGameboardGameId(Long gameId) {
    this.gameboardGameId = gameId;
  }

  @Override
  public boolean isCurrentlyOnTheGameboard() {
    // The sentinel -5 is checked first, so that no game id can match the "none open" value.
    return this.gameboardGameId != -5 && this.getGameId() == this.gameboardGameId;
  }

  @Override
  public void onEventDispatched(Event event) {
    // APP_OFF_GAMEBOARD resets the id to the sentinel; event types other than these two are
    // ignored.
    switch (event.getEventType()) {
      case APP_ON_GAMEBOARD:
        try {
          // On APP_ON_GAMEBOARD, records the id of the game now on the gameboard. If WFBindings throws
          // GameNotFoundException, the previous id is kept.
          this.setGameboardGameId(WFBindings.getGameId());
        } catch (GameNotFoundException ex) {
        }
        break;
      case APP_OFF_GAMEBOARD:
        this.setGameboardGameId(-5L);
    }
  }

  static {
    logTag = GameManager.class.getSimpleName();
  }
}

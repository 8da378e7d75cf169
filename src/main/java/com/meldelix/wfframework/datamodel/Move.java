/*
 * Represents one game move: fixed coordinates, text and board checksum, plus a mutable
 * custom-property map and partial-move list. The X1 value doubles as a code, and the is...Move
 * predicates compare it with the meta-move constants to recognise resignations, passes, draw
 * offers and similar actions. Moves built without a move id carry MOVE_ID_LOCAL, which isLocal
 * checks. The static comparator orders moves by game, then by move index.
 */
package com.meldelix.wfframework.datamodel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Move extends GameAction {
  /**
   * Sentinel id given by the constructor that takes no move id; isLocal tests for it.
   */
  public static final int MOVE_ID_LOCAL = -1;

  /**
   * Codes compared against X1 by the is...Move predicates below.
   */
  public static final int MetaMoveNone = 0;
  private static final int MetaMoveDeclineDraw = 94;
  private static final int MetaMoveDrawOffer = 95;
  public static final int MetaMoveDrawMove = 96;
  public static final int MetaMoveDeclineInvite = 97;
  public static final int MetaMoveResign = 99;
  public static final int MetaMoveGameOver = 100;
  public static final int MetaMovePass = 101;

  private final long mMoveId;
  private final long mGameId;
  private final Date mCreatedAt;
  private final long mUserId;
  private final int mMoveIndex;
  private final int mX1;
  private final int mX2;
  private final int mY1;
  private final int mY2;
  private final String mText;
  private final int mBoardChecksum;
  /**
   * Left null by some constructors; getCustomProperties creates it lazily.
   */
  private Map<String, String> mCustomProperties;
  /**
   * Every constructor replaces this initial list, so a null passed in stays null and
   * getPartialMoves returns it.
   */
  private List<PartialMove> mPartialMoves = new ArrayList<>();

  /**
   * The only constructor here that passes a type to GameAction; it always starts with an empty
   * partial-move list.
   */
  public Move(int type, long moveId, long gameId, Date createdAt, long userId, int moveIndex,
              int x1, int x2, int y1, int y2, String text, int boardChecksum, Map<String, String> customProperties) {
    super(type);
    mMoveId = moveId;
    mGameId = gameId;
    mCreatedAt = createdAt;
    mUserId = userId;
    mMoveIndex = moveIndex;
    mX1 = x1;
    mX2 = x2;
    mY1 = y1;
    mY2 = y2;
    mText = text;
    mBoardChecksum = boardChecksum;
    mCustomProperties = customProperties;
    mPartialMoves = new ArrayList<>();
  }

  /**
   * Calls GameAction's no-argument constructor implicitly, so no type is set here; the given
   * partial-move list is kept by reference.
   */
  public Move(long moveId, long gameId, Date createdAt, long userId, int moveIndex, int x1, int x2, int y1,
              int y2, String text, int boardChecksum, Map<String, String> customProperties, List<PartialMove> partialMoves) {
    mMoveId = moveId;
    mGameId = gameId;
    mCreatedAt = createdAt;
    mUserId = userId;
    mMoveIndex = moveIndex;
    mX1 = x1;
    mX2 = x2;
    mY1 = y1;
    mY2 = y2;
    mText = text;
    mBoardChecksum = boardChecksum;
    mCustomProperties = customProperties;
    mPartialMoves = partialMoves;
  }

  /**
   * For a move made on the device: the id is MOVE_ID_LOCAL and the creation time is now, so
   * isLocal returns true.
   */
  public Move(long gameId, long userId, int moveIndex, int x1, int x2, int y1, int y2,
              String text, int boardChecksum, Map<String, String> customProperties,
              List<PartialMove> partialMoves) {
    this(MOVE_ID_LOCAL, gameId, new Date(), userId, moveIndex, x1, x2, y1, y2, text,
        boardChecksum, customProperties, partialMoves);
  }


  /**
   * Leaves custom properties null; the first getCustomProperties call creates them.
   */
  public Move(long moveId, long gameId, Date createdAt, long userId, int moveIndex,
              int x1, int x2, int y1, int y2, String text, int boardChecksum, List<PartialMove> partialMoves) {
    this(moveId, gameId, createdAt, userId, moveIndex, x1, x2, y1, y2, text, boardChecksum, null, partialMoves);
  }

  public long getMoveId() {
    return mMoveId;
  }

  @Override
  public long getGameId() {
    return mGameId;
  }

  public Date getCreatedAt() {
    return mCreatedAt;
  }

  public long getUserId() {
    return mUserId;
  }

  public int getMoveIndex() { return mMoveIndex; }

  /**
   * Returns X1, the same value the meta-move predicates inspect.
   */
  public int getMoveType() {
    return mX1;
  }

  public int getX1() { return mX1; }

  public int getX2() {
    return mX2;
  }

  public int getY1() {
    return mY1;
  }

  public int getY2() {
    return mY2;
  }

  public String getText() {
    return mText;
  }

  public int getBoardChecksum() {
    return mBoardChecksum;
  }

  /**
   * Synchronized so that concurrent first calls share one created map; the returned map is live,
   * so a caller's edits change this move.
   */
  public synchronized Map<String, String> getCustomProperties() {
    if (mCustomProperties == null) {
      mCustomProperties = new HashMap<>();
    }
    return mCustomProperties;
  }

  public List<PartialMove> getPartialMoves() {
    return mPartialMoves;
  }

  public void setPartialMoves(List<PartialMove> partialMoves) {
    this.mPartialMoves = partialMoves;
  }

  public boolean isDrawDeclineMove() {
    return mX1 == MetaMoveDeclineDraw;
  }

  public boolean isDrawOfferMove() {
    return mX1 == MetaMoveDrawOffer;
  }

  public boolean isDrawMove() {
    return mX1 == MetaMoveDrawMove;
  }

  public boolean isDeclineInviteMove() {
    return mX1 == MetaMoveDeclineInvite;
  }

  public boolean isResignMove() {
    return mX1 == MetaMoveResign;
  }

  public boolean isGameOverMove() {
    return mX1 == MetaMoveGameOver;
  }

  public boolean isPassMove() {
    return mX1 == MetaMovePass;
  }

  /**
   * getServerId returns the move id, so this is true only for moves carrying the -1 sentinel.
   */
  public boolean isLocal() {
    return getServerId() == Move.MOVE_ID_LOCAL;
  }

  public static final Comparator<Move> GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR = (o1, o2) -> compareByGameIdThenMoveIndex(o1, o2);

  /**
   * Orders by game id first, then by move index within a game. Example: (game 5, index 3) against
   * (game 5, index 7) gives -1, and (game 6, index 0) against (game 5, index 9) gives 1.
   */
  static int compareByGameIdThenMoveIndex(Move move1, Move move2) {
    return move1.getGameId() < move2.getGameId() ? -1 : move1.getGameId() > move2.getGameId() ? 1 : Integer.compare(move1.getMoveIndex(), move2.getMoveIndex());
  }

  @Override
  public long getServerId() {
    return mMoveId;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append("MOVE\n");
    s.append("PK = ").append(getPrimaryKey()).append('\n');
    s.append("ID = ").append(mMoveId).append('\n');
    s.append("Created At = ").append(mCreatedAt).append('\n');
    s.append("Index = ").append(mMoveIndex).append('\n');
    s.append("User Id = ").append(mUserId).append('\n');
    s.append("Game Id = ").append(mGameId).append('\n');
    s.append("X1 = ").append(mX1).append('\n');
    s.append("X2 = ").append(mX2).append('\n');
    s.append("Y1 = ").append(mY1).append('\n');
    s.append("Y2 = ").append(mY2).append('\n');
    s.append("Text = ").append(mText).append('\n');
    s.append("Checksum = ").append(mBoardChecksum).append('\n');
    s.append("Custom Properties = ").append(mCustomProperties).append('\n');
    return s.toString();
  }
}

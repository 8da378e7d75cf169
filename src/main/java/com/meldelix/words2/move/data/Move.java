/*
 * Represents one game move as mostly final fields; only the custom properties map and the partial
 * move list can change after construction. The constructors without a primary key delegate to the
 * one taking a moveId and partial moves, while the primary-key constructor starts with an empty
 * partial move list. The move type number drives classification: the is-checks compare it to fixed
 * codes or go through resolveMoveType, which also inspects text and coordinates. Two static
 * comparators order moves by game id, then move index.
 */
package com.meldelix.words2.move.data;


import com.meldelix.wwf3.move.data.PartialMove;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GameAction holds the primary key; serverId is overridden here to report moveId.
 */
public class Move extends GameAction {
    /**
     * Assigned in the static block below; it orders moves exactly as
     * GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR does.
     */
    public static final Comparator<Move> moveComparator;

    private final long moveId;
    private final long gameId;
    private final Date createdAt;
    private final long userId;
    private final int moveIndex;
    /**
     * Read both as the type code and as the X1 coordinate; resolveMoveType treats 94, 95, 96, 97,
     * 99, 100 and 101 as special codes and other non-negative values as play coordinates.
     */
    private final int moveType;
    private final int x2;
    private final int y1;
    private final int y2;
    private final String text;
    private final int boardChecksum;
    private final boolean serverCreateGameOverMove;
    private final String stickerIdentifier;
    /**
     * May hold null until getCustomProperties first runs, because one constructor passes null.
     */
    private Map<String, String> customProperties;
    /**
     * Each constructor assigns this again; the constructors taking a list store whatever they are
     * given, including null.
     */
    private List<PartialMove> partialMoves = new ArrayList<>();

    // The comparator is set up whether or not the SDK is enabled; only its timing depends on it.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/move/data/Move;-><clinit>()V");
        Comparator<Move> comparator = null;
        // Both branches produce a comparator that calls compareByGameThenIndex; the enabled branch
        // also brackets that step with start and stop measurements under the class-initialisation
        // label.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/move/data/Move;-><clinit>()V");
            comparator = (m1, m2) -> {
                return compareByGameThenIndex(m1, m2);
            };
            instance.stopMeasure("Lcom/meldelix/words2/move/data/Move;-><clinit>()V");
        } else {
            comparator = Move::compareByGameThenIndex;
        }
        moveComparator = comparator;
    }

    public Move(final int primaryKey,
                final long moveId,
                final long gameId,
                final Date createdAt,
                final long userId,
                final int moveIndex,
                final int moveType,
                final int x2,
                final int y1,
                final int y2,
                final String text,
                final int boardChecksum,
                final boolean serverCreateGameOverMove,
                final String stickerIdentifier,
                final Map<String, String> customProperties) {
        // Only this constructor passes a primary key; the others rely on GameAction's no-argument
        // constructor.
        super(primaryKey);
        this.moveId = moveId;
        this.gameId = gameId;
        this.createdAt = createdAt;
        this.userId = userId;
        this.moveIndex = moveIndex;
        this.moveType = moveType;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.text = text;
        this.boardChecksum = boardChecksum;
        this.serverCreateGameOverMove = serverCreateGameOverMove;
        this.stickerIdentifier = stickerIdentifier;
        this.customProperties = customProperties;
        // Replaces the list from the field initializer with a new empty one; callers supply moves
        // later through setPartialMoves.
        this.partialMoves = new ArrayList<>();
    }

    public Move(final long moveId,
                final long gameId,
                final Date createdAt,
                final long userId,
                final int moveIndex,
                final int moveType,
                final int x2,
                final int y1,
                final int y2,
                final String text,
                final int boardChecksum,
                final boolean serverCreateGameOverMove,
                final String stickerIdentifier,
                final Map<String, String> customProperties,
                List<PartialMove> partialMoves) {
        this.moveId = moveId;
        this.gameId = gameId;
        this.createdAt = createdAt;
        this.userId = userId;
        this.moveIndex = moveIndex;
        this.moveType = moveType;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.text = text;
        this.boardChecksum = boardChecksum;
        this.serverCreateGameOverMove = serverCreateGameOverMove;
        this.stickerIdentifier = stickerIdentifier;
        this.customProperties = customProperties;
        // The list is kept by reference with no copy, so later changes by the caller show up here.
        this.partialMoves = partialMoves;
    }

    public Move(final long gameId,
                final long userId,
                final int moveIndex,
                final int moveType,
                final int x2,
                final int y1,
                final int y2,
                final String text,
                final int boardChecksum,
                final boolean serverCreateGameOverMove,
                final String stickerIdentifier,
                final Map<String, String> customProperties,
                List<PartialMove> partialMoves) {
        // A moveId of -1 makes isLocal return true, and createdAt becomes the moment of
        // construction.
        this(-1L,
             gameId,
             new Date(),
             userId,
             moveIndex,
             moveType,
             x2,
             y1,
             y2,
             text,
             boardChecksum,
             serverCreateGameOverMove,
             stickerIdentifier,
             customProperties,
             partialMoves);
    }

    public Move(final long moveId,
                final long gameId,
                final Date createdAt,
                final long userId,
                final int moveIndex,
                final int moveType,
                final int x2,
                final int y1,
                final int y2,
                final String text,
                final int boardChecksum,
                final boolean serverCreateGameOverMove,
                final String stickerIdentifier,
                List<PartialMove> partialMoves) {
        // Custom properties start as null; getCustomProperties creates an empty map on first
        // request.
        this(moveId,
             gameId,
             createdAt,
             userId,
             moveIndex,
             moveType,
             x2,
             y1,
             y2,
             text,
             boardChecksum,
             serverCreateGameOverMove,
             stickerIdentifier,
             null,
             partialMoves);
    }

    public long getMoveId() {
        return this.moveId;
    }

    @Override
    public long getGameId() {
        return this.gameId;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public long getUserId() {
        return this.userId;
    }

    public int getMoveIndex() {
        return this.moveIndex;
    }

    public int getMoveType() {
        return this.moveType;
    }

    // The move type field doubles as the X1 coordinate.
    public int getX1() {
        return this.moveType;
    }

    public int getX2() {
        return this.x2;
    }

    public int getY1() {
        return this.y1;
    }

    public int getY2() {
        return this.y2;
    }

    public String getText() {
        return this.text;
    }

    public int getBoardChecksum() {
        return this.boardChecksum;
    }

    public boolean getServerCreateGameOverMove() {
        return this.serverCreateGameOverMove;
    }

    public String getStickerIdentifier() {
        return this.stickerIdentifier;
    }

    /**
     * Synchronized so that two threads making the first call cannot each create their own map. It
     * returns the live map, so edits persist and appear in toString.
     */
    public synchronized Map<String, String> getCustomProperties() {
        if (this.customProperties == null) {
            this.customProperties = new HashMap<>();
        }

        return this.customProperties;
    }

    /**
     * Returns the stored list itself, which may be null if a constructor received null.
     */
    public List<PartialMove> getPartialMoves() {
        return partialMoves;
    }

    public void setPartialMoves(List<PartialMove> partialMoves) {
        this.partialMoves = partialMoves;
    }

    /**
     * Compares the raw code directly; for these codes this matches resolveMoveType, since the chat
     * check only concerns 101.
     */
    public boolean isDrawDeclineMove() {
        return moveType == 94;
    }

    public boolean isDrawOfferMove() {
        return moveType == 95;
    }

    public boolean isDrawMove() {
        return moveType == 96;
    }

    public boolean isDeclineInviteMove() {
        return moveType == 97;
    }

    public boolean isResignMove() {
        return moveType == 99;
    }

    public boolean isGameOverMove() {
        return moveType == 100;
    }

    /**
     * AUTO_PASS is a separate result, so a move whose text is "auto_pass" gives false here.
     */
    public boolean isPassMove() {
        return resolveMoveType() == MoveType.PASS;
    }

    public boolean isPlayMove() {
        return resolveMoveType() == MoveType.PLAY;
    }

    /**
     * Checks run in order and the first match wins. For example, moveType 0 with all coordinates 0
     * and null text gives PASS; the same move with x2 = 3 gives PLAY.
     */
    private MoveType resolveMoveType() {

        if (moveType == 101 && !TextUtils.isEmpty(text)) {
            return MoveType.CHAT;
        }

        if (moveType == 100) {
            return MoveType.GAME_OVER;
        }

        if (moveType == 99) {
            return MoveType.RESIGN;
        }

        if (moveType == 97) {
            return MoveType.DECLINE_INVITE;
        }

        if (moveType == 96) {
            return MoveType.DRAW;
        }

        if (moveType == 95) {
            return MoveType.DRAW_OFFER;
        }

        if (moveType == 94) {
            return MoveType.DRAW_DECLINE;
        }

        // This runs before the pass and play checks, so a move with code 3 and text "auto_pass"
        // resolves to AUTO_PASS. contentEquals is case-sensitive.
        if (text != null && text.contentEquals("auto_pass")) {
            return MoveType.AUTO_PASS;
        }

        // A pass requires all four coordinate fields to be zero and no text; any non-zero
        // coordinate makes it a play.
        if (moveType == 0 &&
            x2 == 0 &&
            y1 == 0 &&
            y2 == 0 &&
            TextUtils.isEmpty(text)) {
            return MoveType.PASS;
        }

        // Negative codes fall through to the CHAT result below.
        if (moveType >= 0) {
            return MoveType.PLAY;
        }

        return MoveType.CHAT;
    }

    /**
     * -1 is the id set by the constructor that takes no moveId.
     */
    public boolean isLocal() {
        return serverId() == -1L;
    }

    @Override
    public long serverId() {
        return moveId;
    }

    @Override
    public String toString() {
        // X1 prints moveType, matching getX1. Custom Properties reads the field directly, so it
        // shows null until getCustomProperties has been called.
        return "MOVE\n" +
                "PK = " + getPrimaryKey() + "\n" +
                "ID = " + moveId + "\n" +
                "Created At = " + createdAt + "\n" +
                "Index = " + moveIndex + "\n" +
                "User Id = " + userId + "\n" +
                "Game Id = " + gameId + "\n" +
                "X1 = " + moveType + "\n" +
                "X2 = " + x2 + "\n" +
                "Y1 = " + y1 + "\n" +
                "Y2 = " + y2 + "\n" +
                "Text = " + text + "\n" +
                "Checksum = " + boardChecksum + "\n" +
                "ServerCreateGameOverMove = " + serverCreateGameOverMove + "\n" +
                "StickerIdentifier = " + stickerIdentifier + "\n" +
                "Custom Properties = " + customProperties + "\n";
    }

    /**
     * Public form of the same game-then-index ordering used by both comparators.
     */
    public static int compareMoves(final Move m1, final Move m2) {
        return compareByGameThenIndex(m1, m2);
    }

    /**
     * Game ids are longs compared with relational operators, not by subtraction, so no long
     * difference is narrowed to an int. For example, game 4 against game 5 gives -1, and two moves
     * in game 5 with indexes 3 and 7 give a negative value from Integer.compare.
     */
    private static int compareByGameThenIndex(final Move m1, final Move m2) {
        if (m1.getGameId() < m2.getGameId()) {
            return -1;
        } else if (m1.getGameId() > m2.getGameId()) {
            return 1;
        } else {
            return Integer.compare(m1.getMoveIndex(), m2.getMoveIndex());
        }
    }

    /**
     * Game id first, then move index, both ascending.
     */
    public static final Comparator<Move> GAME_ID_THEN_MOVE_INDEX_ASCENDING_COMPARATOR = Move::compareByGameThenIndex;
}

/*
 * Local model of one game, built either fresh on the device through the short constructor or from
 * a stored row through the full one. Most fields are final; only gameData and intermediateState
 * change after construction. The nudge and out-of-sync setters replace gameData with a rebuilt
 * copy, making a default one for the locale when it is null. The turn and status predicates read
 * the display state, which the constructor never leaves null. The move count and the fast play
 * reference time ask the move repository on every call rather than caching anything.
 */
package com.meldelix.words2.game.data;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.move.data.MoveNotFoundException;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.wwf3.move.data.PartialMove;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One game as the local user sees it: who plays it, where it stands, and its game data. Offline
 * games (solo play against the words coach, pass and play) have negative game ids. The moves live
 * in the move storage and are counted from there.
 */
public class Game extends ModelObject
{
  private final long gameId;
  private final Date createdAt;
  private final Date updatedAt;
  private final long createdByUserId;
  private final long gameModeVersion;
  private final long opponentId;
  private final String opponentName;
  private final GameDisplayState gameDisplayState;
  private final int numberOfNudgesSentSinceLastDisplayStateChange;
  private final boolean hasViewedCurrentDisplayState;
  private final String displayString;
  private final int numberOfUnreadChatMessages;
  private final boolean wasMatchMaking;
  private final long randomSeed;
  private final boolean acceptedInvite;
  /**
   * Not final, because setNudgedTimestamp and setLocalOutOfSyncReason swap in a rebuilt instance.
   * It may be null.
   */
  private GameData gameData;
  private final Map<String, String> customData;
  private final int numUnviewedNudges;
  private final String createTypeString;
  private final String locale;
  /**
   * setIntermediateState turns null into an empty list, but the first constructor stores its
   * argument as given.
   */
  private List<PartialMove> intermediateState;

  /**
   * A new game made on the device: it starts at the user's move, not yet viewed.
   */
  public Game(long gameId, Date createdAt, long createdByUserId, long gameModeVersion, long opponentId, String opponentName,
              boolean wasMatchMaking, boolean acceptedInvite, long randomSeed, int numberOfUnreadChatMessages, GameData gameData,
              Map<String, String> customData, int numUnviewedNudges, String createTypeString, String locale,
              List<PartialMove> intermediateState)
  {
    // Delegates with updatedAt equal to createdAt, MOVE_USER as the state, zero nudges sent, the
    // state not yet viewed and no display string.
    this(0, gameId, createdAt, createdAt, createdByUserId, gameModeVersion, opponentId, opponentName, GameDisplayState.MOVE_USER, 0,
         false, null, numberOfUnreadChatMessages, wasMatchMaking, randomSeed, acceptedInvite, gameData, customData,
         numUnviewedNudges, createTypeString, locale);
    // Set after this(...), because the delegated constructor always starts the list empty.
    this.intermediateState = intermediateState;
  }

  /**
   * A game as stored in the games table.
   */
  public Game(int primaryKey, long gameId, Date createdAt, Date updatedAt, long createdByUserId, long gameModeVersion, long opponentId,
              String opponentName, GameDisplayState gameDisplayState, int numberOfNudgesSentSinceLastDisplayStateChange,
              boolean hasViewedCurrentDisplayState, String displayString, int numberOfUnreadChatMessages, boolean wasMatchMaking,
              long randomSeed, boolean acceptedInvite, GameData gameData, Map<String, String> customData, int numUnviewedNudges,
              String createTypeString, String locale)
  {
    super(primaryKey);
    this.gameId = gameId;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.createdByUserId = createdByUserId;
    this.gameModeVersion = gameModeVersion;
    this.opponentId = opponentId;
    this.opponentName = opponentName;
    // A null state becomes UNKNOWN, so isGameOver and the other state checks never dereference
    // null.
    this.gameDisplayState = gameDisplayState == null ? GameDisplayState.UNKNOWN : gameDisplayState;
    this.numberOfNudgesSentSinceLastDisplayStateChange = numberOfNudgesSentSinceLastDisplayStateChange;
    this.hasViewedCurrentDisplayState = hasViewedCurrentDisplayState;
    this.displayString = displayString;
    this.numberOfUnreadChatMessages = numberOfUnreadChatMessages;
    this.wasMatchMaking = wasMatchMaking;
    this.randomSeed = randomSeed;
    this.acceptedInvite = acceptedInvite;
    this.gameData = gameData;
    // A null map becomes an empty HashMap, so getCustomData never returns null.
    this.customData = customData == null ? new HashMap<String, String>() : customData;
    this.numUnviewedNudges = numUnviewedNudges;
    this.createTypeString = createTypeString;
    this.locale = locale;
    this.intermediateState = new ArrayList<>();
  }

  /**
   * The game id serves as the server id, including the negative ids of offline games.
   */
  @Override
  public long serverId()
  {
    return this.gameId;
  }

  public long getGameId()
  {
    return this.gameId;
  }

  public Date getCreatedAt()
  {
    return this.createdAt;
  }

  public Date getUpdatedAt()
  {
    return this.updatedAt;
  }

  public long getCreatedByUserId()
  {
    return this.createdByUserId;
  }

  public long getGameModeVersion()
  {
    return this.gameModeVersion;
  }

  public long getOpponentId()
  {
    return this.opponentId;
  }

  public String getOpponentName()
  {
    return this.opponentName;
  }

  public GameDisplayState getGameDisplayState()
  {
    return this.gameDisplayState;
  }

  public int getNumberOfNudgesSentSinceLastDisplayStateChange()
  {
    return this.numberOfNudgesSentSinceLastDisplayStateChange;
  }

  public boolean hasViewedCurrentDisplayState()
  {
    return this.hasViewedCurrentDisplayState;
  }

  public String getDisplayString()
  {
    return this.displayString;
  }

  public int getNumberOfUnreadChatMessages()
  {
    return this.numberOfUnreadChatMessages;
  }

  public boolean wasMatchMaking()
  {
    return this.wasMatchMaking;
  }

  public long getRandomSeed()
  {
    return this.randomSeed;
  }

  public boolean isAcceptedInvite()
  {
    return this.acceptedInvite;
  }

  public GameData getGameData()
  {
    return this.gameData;
  }

  public Map<String, String> getCustomData()
  {
    return this.customData;
  }

  public int getNumUnviewedNudges()
  {
    return this.numUnviewedNudges;
  }

  public String getCreateTypeString()
  {
    return this.createTypeString;
  }

  public String getLocale()
  {
    return this.locale;
  }

  public GameLanguage getGameLanguage()
  {
    return GameLanguage.fromLanguageCode(this.locale);
  }

  /**
   * The board the game data names; without one, games made from a "fast" create type are fast
   * games and all others classic.
   */
  public GameBoardMode getGameBoardMode()
  {
    if (this.gameData != null && this.gameData.board() != null)
    {
      GameBoardMode mode = GameBoardMode.fromBoardName(this.gameData.board());
      if (mode != GameBoardMode.INVALID)
      {
        return mode;
      }
    }
    // Example: a board of "daily" is not a known name and gives INVALID, so this falls through; a
    // create type of "fast_solo_mode" maps to FastSoloMode, whose name starts with "Fast", so the
    // result is FAST. An unknown create type maps to INVALID and gives CLASSIC.
    return GameCreateType.mapCreateType(this.createTypeString).name().startsWith("Fast") ? GameBoardMode.FAST : GameBoardMode.CLASSIC;
  }

  public List<PartialMove> getIntermediateState()
  {
    return this.intermediateState;
  }

  public void setIntermediateState(List<PartialMove> intermediateState)
  {
    this.intermediateState = intermediateState == null ? new ArrayList<PartialMove>() : intermediateState;
  }

  public boolean isGameOver()
  {
    // Relies on the constructor having replaced a null state with UNKNOWN.
    return this.gameDisplayState.isGameOver();
  }

  public boolean isYourTurn()
  {
    return this.gameDisplayState == GameDisplayState.MOVE_USER;
  }

  public boolean isTheirTurn()
  {
    return this.gameDisplayState == GameDisplayState.MOVE_OPPONENT;
  }

  public boolean isMatchMaking()
  {
    return this.gameDisplayState == GameDisplayState.MATCHMAKING;
  }

  public boolean isGameOutOfSync()
  {
    return this.gameDisplayState == GameDisplayState.OUT_OF_SYNC;
  }

  public boolean isDeclinedByYou()
  {
    return this.gameDisplayState == GameDisplayState.INVITE_DECLINED_USER;
  }

  public boolean isDeclinedByOpponent()
  {
    return this.gameDisplayState == GameDisplayState.INVITE_DECLINED_OPPONENT;
  }

  public boolean isOfflineGame()
  {
    // Only ids below zero count; an id of 0 is not offline.
    return this.gameId < 0;
  }

  /**
   * A game against the words coach or the solo series.
   */
  public boolean isSoloPlay()
  {
    // Example: "solo_series" maps to SoloSeries and gives true without looking at the game data.
    return isSoloModeCreateType(GameCreateType.mapCreateType(this.createTypeString)) || isSoloProgression();
  }

  /**
   * Both players on this device: an offline game that is not solo play.
   */
  public boolean isPassAndPlay()
  {
    return isOfflineGame() && !isSoloPlay();
  }

  public boolean isSoloProgression()
  {
    // Boolean.TRUE.equals treats a missing flag as false.
    return this.gameData != null && Boolean.TRUE.equals(this.gameData.isSoloProgression());
  }

  public boolean isMatchOfTheDayGame()
  {
    GameCreateType createType = GameCreateType.mapCreateType(this.createTypeString);
    // Either create type spelling counts.
    return createType == GameCreateType.Motd || createType == GameCreateType.FAB_MATCH_OF_THE_DAY;
  }

  public static boolean isSoloModeCreateType(GameCreateType createType)
  {
    // The callers in this class pass the result of mapCreateType, which returns INVALID rather
    // than null for unknown strings.
    switch (createType)
    {
      case OfflineSoloMode:
      case FastSoloMode:
      case FastSoloGame:
      case SoloSeries:
      case FastSoloSeries:
        return true;
      default:
        return false;
    }
  }

  /**
   * When the opponent last nudged, or null when there is no nudge.
   */
  public Date getNudgeTimestamp()
  {
    Long nudged = this.gameData == null ? null : this.gameData.nudged();
    // The nudge time is kept as epoch milliseconds.
    return nudged == null ? null : new Date(nudged);
  }

  public void setNudgedTimestamp(long timestamp)
  {
    // Without game data, a default one for this game's locale is made first, then rebuilt through
    // its builder with the nudge time set.
    this.gameData = (this.gameData != null ? this.gameData : GameData.createForLanguage(this.locale)).toBuilder().nudged(timestamp).build();
  }

  public void setLocalOutOfSyncReason(String reason)
  {
    // Same pattern as setNudgedTimestamp, setting the local out-of-sync reason instead.
    this.gameData = (this.gameData != null ? this.gameData : GameData.createForLanguage(this.locale)).toBuilder().localOutOfSyncReason(reason).build();
  }

  public int getNumberOfMoves()
  {
    // Queries the repository on every call, so isUnstarted also costs a lookup.
    return W2ComponentProvider.get().provideMoveRepository().getNumberOfMovesForGame(this.gameId);
  }

  public boolean isUnstarted()
  {
    return getNumberOfMoves() == 0;
  }

  /**
   * The time a fast game's move clock counts from: the last move's creation time, or the game's
   * creation time while no move has a positive one.
   */
  public long getFastPlayReferenceTime()
  {
    try
    {
      // A missing move throws, and a time of zero or less is ignored; both cases fall back to the
      // game's creation time.
      long lastMoveTime = W2ComponentProvider.get().provideMoveRepository().getLastMoveCreationTime(this.gameId);
      if (lastMoveTime > 0)
      {
        return lastMoveTime;
      }
    }
    catch (MoveNotFoundException e)
    {
      // no move yet
    }
    // A null creation time gives 0, so a game with neither moves nor a creation date reports epoch
    // zero.
    return this.createdAt == null ? 0L : this.createdAt.getTime();
  }

  @Override
  public String toString()
  {
    return "Game{gameId=" + this.gameId + ", opponentId=" + this.opponentId + ", state=" + this.gameDisplayState
        + ", createType=" + this.createTypeString + ", locale=" + this.locale + "}";
  }
}

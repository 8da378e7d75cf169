/*
 * Decides which solo series game is current and whether it still needs work. It combines three
 * sources: the game on the board from the game center, the latest stored game for the current
 * event's challenge, and event and level data from the state manager. getActiveSoloSeriesGame
 * keeps a game only if it belongs to the current ladder event and is not a finished game already
 * recorded on its level. It also replays a game that has reached its move limit with no game over.
 * getSoloSeriesGame falls back to the on-board game only when that game lies outside the current
 * ladder. Move-count rules in a game's extra rules override the configured moves per level.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameData;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wfframework.network.game.RuleDefinitionUnion;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.jni.GameLogicCallbacks;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloSeriesActiveGameManager {
  private static final String TAG = SoloSeriesActiveGameManager.class.getSimpleName();

  private W3SoloSeriesProtocol protocol;
  private Words2UserCenter userCenter;
  private GameCenter gameCenter;
  private SoloSeriesStateManager stateManager;
  private W3SoloSeriesEOSConfig eosConfig;
  private W3SoloSeriesTaxonomyHelper taxonomyHelper;
  private GameRepository gameRepository;
  private MoveRepository moveRepository;
  private ExceptionLogger exceptionLogger;
  private RNHelper rnHelper;

  @Inject
  SoloSeriesActiveGameManager(GameCenter gameCenter,
                              Words2UserCenter userCenter,
                              W3SoloSeriesProtocol protocol,
                              SoloSeriesStateManager stateManager,
                              W3SoloSeriesEOSConfig eosConfig,
                              W3SoloSeriesTaxonomyHelper w3SoloSeriesTaxonomyHelper,
                              GameRepository gameRepository,
                              MoveRepository moveRepository,
                              ExceptionLogger exceptionLogger,
                              RNHelper rnHelper) {
    this.gameCenter = gameCenter;
    this.userCenter = userCenter;
    this.protocol = protocol;
    this.stateManager = stateManager;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = w3SoloSeriesTaxonomyHelper;
    this.gameRepository = gameRepository;
    this.moveRepository = moveRepository;
    this.exceptionLogger = exceptionLogger;
    this.rnHelper = rnHelper;
  }

  @Nullable
  public Game getCurrentSoloSeriesGameboardGame() {
    try {
      Game currentGame = gameCenter.getGame(gameCenter.getCurrentGameId());
      // current game ID might reference non-sSolo active games
      if (currentGame != null && currentGame.isSoloProgression()) {
        return currentGame;
      }
    } catch (GameNotFoundException e) {

    }
    return null;
  }

  /**
   * Finds the on-board game's level by challenge and goal index and returns its picture. Example:
   * goalIndex 2 with three levels selects the third level, while goalIndex 3 fails the size check
   * and gives null. A missing challenge, level list or index also gives null.
   */
  @Nullable
  public String getCurrentGameBotUrl() {
    W3SoloSeriesLevelController currentLevel = null;
    Game ssGame = getCurrentSoloSeriesGameboardGame();
    if (ssGame != null) {
      Long challengeId = ssGame.getGameData().challengeId();
      Integer goalIndex = ssGame.getGameData().goalIndex();
      if (challengeId != null && goalIndex != null) {
        W3SoloSeriesEventController challenge = stateManager.getChallenge(challengeId);
        if (challenge != null && challenge.getLevels() != null && goalIndex <= challenge.getLevels().size() - 1) {
          currentLevel = challenge.getLevels().get(goalIndex);
        }
      }
    }
    if (currentLevel != null) {
      return currentLevel.getPictureUrl();
    } else {
      return null;
    }
  }

  /**
   * True for any bot id the user center already knows; otherwise true only when the id equals the
   * current ladder event's bot, and false when there is no current event.
   */
  public boolean isSoloSeriesBot(long botId) {
    if (userCenter.isKnownBotId(botId)) {
      return true;
    }

    W3SoloSeriesEventController event = stateManager.getCurrentLadderEvent();
    return event != null && botId == event.getBotId();
  }

  public boolean doesGameExistForChallengeId(long challengeId) {
    return gameRepository.getLatestSoloSeriesGameForChallengeId(challengeId) != null;
  }

  @Nullable
  public Game getActiveSoloSeriesGame() {
    Game game = null;
    // Starts from the latest stored game for the current event's challenge, not from the board.
    game = gameRepository.getLatestSoloSeriesGameForChallengeId(stateManager.getCurrentEventChallengeId());
    // Rejects a null game and any game outside the current ladder event, which also guarantees
    // that the goalIndex unboxed below is non-null.
    if (!isCurrentLadderGame(game)) {
      return null;
    }
    if (game != null) {
      W3SoloSeriesLevelController level = stateManager.getLevelAtIndex(game.getGameData().goalIndex());
      if (level == null) {
        return null;
      }
      long gameId = game.getGameId();
      long activeGameId = level.getGameId();
      // A finished game whose id is not newer than the level's recorded game id counts as already
      // handled. Example: level id 500 with finished game 500 gives null, while finished game 501
      // is still returned.
      if (game.isGameOver() && gameId <= activeGameId) {
        return null;
      }
      // process the gameover if we detect something is wrong
      if (hasMissingGameOverMove(game)) {
        String trackError = "processing_missing_gameover_move";
        taxonomyHelper.trackError(trackError);
        GameLogicCallbacks.simulateEntireGame(gameId);
      }
    }
    return game;
  }

  /**
   * Flags a game that hit its move limit without a processed game over. Example: a rule with
   * moveCount 20 gives 10 player moves, so minMoveCount is 20. Exactly 20 stored moves, with a
   * last move that is not a resign, no positive delay and no used or rejected desperate buy,
   * returns true. Any other count, such as 19 or 21, returns false.
   */
  private boolean hasMissingGameOverMove(@NonNull Game game) {
    try {
      List<Move> moveList = moveRepository.getMoves(game.getGameId());
      int minMoveCount = getPlayerMovesPerLevelForGame(game) * 2;
      if (moveList.size() <= 0 || minMoveCount <= 0) {
        return false;
      }
      // the game has reached the move count where it should have ended, make sure nothing else explains it
      if (moveList.size() == minMoveCount) {
        // the final move is a resign move
        if (moveList.get(minMoveCount - 1).isResignMove()) {
          return false;
        }
        // delayed game over
        Integer gameOverDelayRuleMoveCount = getGameOverDelayRule(game);
        if (gameOverDelayRuleMoveCount != null && gameOverDelayRuleMoveCount > 0) {
          return false;
        }
        // desperate buy was used
        GameData gameData = game.getGameData();
        if (gameData.usedDesperateBuy() != null && gameData.usedDesperateBuy()) {
          return false;
        }
        // desperate buy was rejected
        if (gameData.rejectedDesperateBuy() != null && gameData.rejectedDesperateBuy()) {
          return false;
        }
        // the game should be over but no game over has been processed
        return true;
      }
    } catch (GameNotFoundException e) {
      // ignore
    }
    return false;
  }

  /**
   * The Long challenge id is unboxed and compared by value against the event's long. The goal
   * index only has to be present; it is not checked against any level.
   */
  private boolean isCurrentLadderGame(@Nullable Game game) {
    W3SoloSeriesEventController currentEvent = stateManager.getCurrentLadderEvent();
    if (game != null && currentEvent != null) {
      Long gameChallengeId = game.getGameData().challengeId();
      Integer gameGoalIndex = game.getGameData().goalIndex();
      long currentEventChallengeId = currentEvent.getChallengeId();

      return (gameGoalIndex != null && gameChallengeId != null) && gameChallengeId == currentEventChallengeId;
    }

    return false;
  }

  /**
   * Returns the solo series game
   * @return game object
   */
  @Nullable
  public Game getSoloSeriesGame() {
    // An active ladder game wins. Otherwise the on-board solo game is returned only when it is
    // outside the current ladder, so a current-ladder game rejected above, such as an already
    // recorded finished game, stays null here too.
    Game game = getActiveSoloSeriesGame();
    if (game == null) {
      game = getCurrentSoloSeriesGameboardGame();
      if (game == null) {
        return null;
      }

      if (isCurrentLadderGame(game)) {
        return null;
      }
    }
    return game;
  }

  /**
   * Returns the first non-null gameOverDelay in rule order. Rules whose move-count rule has no
   * delay are skipped, so this can pick a different rule than getPlayerMovesPerLevelForGame. A
   * null game, no rules or no delay all give null.
   */
  public static Integer getGameOverDelayRule(@Nullable Game game) {
    if (game == null) {
      return null;
    }
    List<RuleDefinitionUnion> extraRuleDefinitions = game.getGameData().extraRules();
    if (extraRuleDefinitions != null) {
      for (RuleDefinitionUnion extraRuleDefinitionUnion : extraRuleDefinitions) {
        if (extraRuleDefinitionUnion != null && extraRuleDefinitionUnion.moveCountGameOverRule() != null &&
            extraRuleDefinitionUnion.moveCountGameOverRule().gameOverDelay() != null) {
          return extraRuleDefinitionUnion.moveCountGameOverRule().gameOverDelay();
        }
      }
    }
    return null;
  }

  /**
   * Takes the first rule that carries a move-count game-over rule and halves its count with
   * integer division, so 20 and 21 both give 10. Otherwise it falls back to the configured moves
   * per level.
   */
  public int getPlayerMovesPerLevelForGame(@Nullable Game game) {
    if (game == null) {
      return eosConfig.getPlayerMovesPerLevel();
    }

    List<RuleDefinitionUnion> extraRuleDefinitions = game.getGameData().extraRules();
    if (extraRuleDefinitions == null || extraRuleDefinitions.isEmpty()) {
      return eosConfig.getPlayerMovesPerLevel();
    }

    for (RuleDefinitionUnion extraRuleDefinitionUnion : extraRuleDefinitions) {
      if (extraRuleDefinitionUnion != null && extraRuleDefinitionUnion.moveCountGameOverRule() != null) {
        // /2 to get the player moves per level instead of the bot and player total moves count
        return extraRuleDefinitionUnion.moveCountGameOverRule().moveCount() / 2;
      }
    }
    return eosConfig.getPlayerMovesPerLevel();
  }

  /**
   * Reads the client_authoritative flag from the game's bot behavior JSON; a missing game,
   * behavior object or key means false.
   */
  public boolean isClientAuthoritativeGame(@Nullable Game game) {
    if (game == null) {
      return false;
    }
    JsonObject botBehavior = game.getGameData().botBehavior();
    if (botBehavior == null) {
      return false;
    }

    JsonElement clientAuthoritativeElement = botBehavior.get("client_authoritative");
    if (clientAuthoritativeElement != null) {
      return clientAuthoritativeElement.getAsBoolean();
    }

    return false;
  }
}

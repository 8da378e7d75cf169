/*
 * Answers questions about the Solo Series game that is on the gameboard or latest in local
 * storage. Each check compares a game's challenge id and goal index with the event and level state
 * held by the state manager. isGameForCurrentChallengeAndLevel is the shared test that
 * getActiveSoloSeriesGame and hasActiveSoloSeriesGame build on. When the latest game holds exactly
 * twice the configured player moves per level and its last move is not a resign, it is simulated
 * through the native game logic so that it reaches game over. Bot name, picture and behaviour come
 * from the level controller that a game's goal index selects.
 */
package com.meldelix.wwf3.soloseries;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SoloSeriesActiveGameManager {
  /**
   * Only written through setCreatingGame; no method of this class reads or changes it otherwise.
   */
  private boolean creatingGame = false;
  private Words2GameCenter gameCenter;
  private Words2UserCenter userCenter;
  private LocalStorage localStorage;
  private W3SoloSeriesProtocol protocol;
  private SoloSeriesStateManager stateManager;
  private W3SoloSeriesEOSConfig eosConfig;
  private W3SoloProgressionTaxonomyHelper taxonomyHelper;

  @Inject
  SoloSeriesActiveGameManager(Words2GameCenter gameCenter,
                              Words2UserCenter userCenter,
                              LocalStorage localStorage,
                              W3SoloSeriesProtocol protocol,
                              SoloSeriesStateManager stateManager,
                              W3SoloSeriesEOSConfig eosConfig,
                              W3SoloProgressionTaxonomyHelper taxonomyHelper) {
    this.gameCenter = gameCenter;
    this.userCenter = userCenter;
    this.localStorage = localStorage;
    this.protocol = protocol;
    this.stateManager = stateManager;
    this.eosConfig = eosConfig;
    this.taxonomyHelper = taxonomyHelper;
  }

  /**
   * Looks up the game center's current game id and keeps the game only if it is a solo progression
   * game. A GameNotFoundException and a non-solo game both give null, so callers need only a null
   * check.
   */
  public Game getCurrentSoloSeriesGameboardGame() {
    try {
      Game currentGame = gameCenter.getGame(gameCenter.getCurrentGameId());

      if (currentGame != null && currentGame.isSoloProgression()) {
        return currentGame;
      }
    } catch (GameNotFoundException e) {
      // Do nothing.
    }
    return null;
  }

  /**
   * Tells the protocol the gameboard game's id when the game belongs to the current event and
   * equals the game id stored on the level at its goal index. A missing challenge id or goal index
   * stays at -1, which fails the > 0 or >= 0 check, so such games are skipped.
   */
  protected void attemptToUpdateGameBoardWithGoalMetaData() {
    Game currGame = getCurrentSoloSeriesGameboardGame();
    if (currGame != null) {
      long currChallengeId = -1;
      if (currGame.getGameData().challengeId() != null) {
        currChallengeId = currGame.getGameData().challengeId();
      }
      int currGoalIndex = -1;
      if (currGame.getGameData().goalIndex() != null) {
        currGoalIndex = currGame.getGameData().goalIndex();
      }
      if (currChallengeId > 0 && currGoalIndex >= 0) { // we have a Solo Series game on the gameboard

        // only for a game from the current active event
        if (currChallengeId == this.stateManager.getCurrentEventChallengeId()) {
          // look up the level for the game's goal index
          W3SoloSeriesLevelController levelController = stateManager.getLadderLevels().get(currGoalIndex);

          long currLevelGameId = levelController.getGameId();

          // only store the game id if its the same one for the current level controller
          if (currGame.getGameId() == currLevelGameId) {
            protocol.onGameIdWrittenToGoalMetaData(currLevelGameId);
          }
        }
      }
    }
  }

  /**
   * Reads from the state manager's current level, not from the gameboard game, so it reflects that
   * level whichever game is shown.
   */
  public JsonObject getCurrentBotBehavior() {
    return this.stateManager.getCurrentLevel().getBotConfig();
  }

  /**
   * Null when no Solo Series game is on the gameboard or its level can't be resolved.
   */
  public String getCurrentGameBotUrl() {
    W3SoloSeriesLevelController controller = getCurrentGameLevelController();
    return controller != null ? controller.getPictureUrl() : null;
  }

  public String getCurrentGameBotName() {
    W3SoloSeriesLevelController controller = getCurrentGameLevelController();
    return controller != null ? controller.getBotName() : null;
  }

  /**
   * Looks the challenge up by the game's own challenge id, which here is not limited to the
   * current event. It then indexes that challenge's levels by goal index, which must be at most
   * size - 1. For example, with 5 levels goal index 4 is accepted and 5 gives null.
   */
  private W3SoloSeriesLevelController getCurrentGameLevelController() {
    W3SoloSeriesLevelController levelController = null;
    Game currGame = getCurrentSoloSeriesGameboardGame();
    if (currGame != null) {
      Long gameDataChallengeId = currGame.getGameData().challengeId();
      Integer gameDataGoalIndex = currGame.getGameData().goalIndex();

      if (gameDataChallengeId != null && gameDataGoalIndex != null) {
        W3SoloSeriesEventController challengeController = stateManager.getChallenge(gameDataChallengeId);
        if (challengeController != null &&
            challengeController.getLevels() != null &&
            gameDataGoalIndex <= challengeController.getLevels().size() - 1) {
          levelController = challengeController.getLevels().get(gameDataGoalIndex);
        }
      }
    }
    return levelController;
  }

  /**
   * Ids the user center knows as bots always count. Otherwise only the current ladder event's bot
   * id matches, and with no current event the result is false.
   */
  public boolean isSoloSeriesBot(long botId) {
    boolean isSSBot = false;
    if (!userCenter.isKnownBotId(botId)) {
      W3SoloSeriesEventController activeEvent = stateManager.getCurrentLadderEvent();
      if (activeEvent != null) {
        if (botId == activeEvent.getBotId()) {
          isSSBot = true;
        }
      }
    } else {
      isSSBot = true;
    }
    return isSSBot;
  }

  /**
   * The latest Solo Series game the storage holds, as the game center hands it out; null if none.
   */
  private Game getLatestLocalSoloSeriesGame() {
    // The storage object is a different Game type, so its id is used to fetch the game center's
    // version. A stored game that the game center doesn't know gives null instead of an exception.
    com.meldelix.words2.game.data.Game latest = localStorage.getLatestSoloSeriesGame();
    try {
      return latest != null ? gameCenter.getGame(latest.getGameId()) : null;
    } catch (GameNotFoundException e) {
      return null;
    }
  }

  /**
   * True only when the latest local Solo Series game carries this challenge id; its level is not
   * checked.
   */
  public boolean isLatestSSGameForChallengeId(long challengeId) {
    boolean isLatest = false;
    Game latestLocalSoloSeriesGame = getLatestLocalSoloSeriesGame();
    if (latestLocalSoloSeriesGame != null) {
      Long gameDataChallengeId = latestLocalSoloSeriesGame.getGameData().challengeId();
      if (gameDataChallengeId != null && gameDataChallengeId == challengeId) {
        isLatest = true;
      }
    }
    return isLatest;
  }

  /**
   * Returns the latest local game only when it matches the current challenge and open level and is
   * either not over or has a game id above the current level's stored game id. For example, a
   * finished game with id 120 is not active when the level holds 120, but one with id 121 is.
   */
  public Game getActiveSoloSeriesGame() {
    Game activeGame = null;

    Game latestLocalSoloSeriesGame = getLatestLocalSoloSeriesGame();
    if (isGameForCurrentChallengeAndLevel(latestLocalSoloSeriesGame)) {
      if (latestLocalSoloSeriesGame != null) {
        W3SoloSeriesLevelController currentLevel = stateManager.getCurrentLevel();
        if (currentLevel != null) {
          long latestGameId = latestLocalSoloSeriesGame.getGameId();
          long currLevelGameId = currentLevel.getGameId();
          if (!latestLocalSoloSeriesGame.isGameOver() || latestGameId > currLevelGameId) {
            // a full set of moves whose last move is not a resign is missing its game over move
            List<com.meldelix.words2.move.data.Move> moveList = localStorage.getMoves(latestGameId);
            // The count covers both sides' moves. For example, with 5 player moves per level the
            // expected size is 10, and only a list of exactly 10 whose 10th move is not a resign
            // triggers the simulation; a config value of 0 never does.
            int expectedSizeDueToJNITransition = (eosConfig.getPlayerMovesPerLevel() * 2);
            boolean simulateGameOverFix = false;
            if (moveList.size() > 0 &&
                expectedSizeDueToJNITransition > 0 &&
                moveList.size() == expectedSizeDueToJNITransition) {
              simulateGameOverFix = !moveList.get(expectedSizeDueToJNITransition - 1).isResignMove();
            }

            // This runs on every call, including each call made through hasActiveSoloSeriesGame,
            // so repeated queries can track the error and simulate again.
            if (simulateGameOverFix) {
              // simulate the game so that it reaches its game over state
              taxonomyHelper.trackError("processing_missing_gameover_move");
              GameLogicCallbacks.simulateEntireGame(latestGameId);
            }

            activeGame = latestLocalSoloSeriesGame;
          }
        }
      } else {
        activeGame = latestLocalSoloSeriesGame;
      }
    }

    return activeGame;
  }

  /**
   * Needs the game's challenge id to equal both the current ladder event's challenge id and the
   * state manager's current event challenge id. Its goal index must also equal the index of that
   * event's current open level. A null game, no event, no open level or a null id gives false.
   */
  public boolean isGameForCurrentChallengeAndLevel(Game game) {
    boolean isGameSameChallengeLevel = false;
    if (game != null) {
      W3SoloSeriesEventController currEventController = stateManager.getCurrentLadderEvent();
      if (currEventController != null) {
        long currChallengeId = currEventController.getChallengeId();
        W3SoloSeriesLevelController currLevel = currEventController.getCurrentOpenLevel();
        if (currLevel != null) {
          int levelIndex = currLevel.getIndex();

          Long gameDataChallengeId = game.getGameData().challengeId();
          Integer gameDataGoalIndex = game.getGameData().goalIndex();

          // verify equality for both challenge id and goal index (level index)
          if (gameDataChallengeId != null &&
              gameDataChallengeId == currChallengeId &&
              gameDataGoalIndex != null &&
              gameDataGoalIndex == levelIndex &&
              // and make sure the game is for the current event's challenge
              stateManager.getCurrentEventChallengeId() == gameDataChallengeId) {
            isGameSameChallengeLevel = true;
          }
        }
      }
    }
    return isGameSameChallengeLevel;
  }

  /**
   * Runs the full getActiveSoloSeriesGame check, with its possible error tracking and simulation,
   * so it is not a cheap read.
   */
  public boolean hasActiveSoloSeriesGame() {
    return getActiveSoloSeriesGame() != null;
  }

  // Whether a new Solo Series game is currently being created.
  /**
   * The device's game language when solo series is offered in it, else UNSUPPORTED.
   */
  public GameLanguage getSoloSeriesCreateGameLanguage() {
    GameLanguage language = LocalizationManager.getDeviceUIGameLanguage();
    // Eligibility is decided by the language code that the config is given.
    return eosConfig.isLanguageEligible(language.toLanguageCode()) ? language : GameLanguage.UNSUPPORTED;
  }

  /** A game whose bot behaviour says "client_authoritative": the client plays the bot's side. */
  public boolean isClientAuthoritativeGame(com.meldelix.words2.game.data.Game game) {
    // A null game or missing bot behaviour gives false, and getAsBoolean is reached only after
    // has() confirms the key exists.
    JsonObject botBehavior = game == null ? null : game.getGameData().botBehavior();
    return botBehavior != null && botBehavior.has("client_authoritative")
        && botBehavior.get("client_authoritative").getAsBoolean();
  }

  public boolean isCreatingGame() {
    return creatingGame;
  }

  public void setCreatingGame(boolean creatingGame) {
    this.creatingGame = creatingGame;
  }
}

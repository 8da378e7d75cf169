package com.meldelix.wwf3.coop.domain;

import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wwf3.coop.CoopZLogHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessageType;
import com.meldelix.wwf3.coop.data.CoopMovePlayedMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopRepository;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * One instance holds the current party, player and results, so every caller shares the same state
 * and relay.
 */
@Singleton
public class CoopManager {

  // Only set when the Adjust SDK is enabled through SafeDK
  public static String LOG_TAG;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/coop/domain/CoopManager;-><clinit>()V");
    // LOG_TAG is assigned only when this SDK check passes, so code reading it must tolerate null.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      final StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/coop/domain/CoopManager;-><clinit>()V");
      safedk_CoopManager_clinit_c04c36d8f22d047c71fcd89ee76dab9f();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/coop/domain/CoopManager;-><clinit>()V");
    }
  }

  static void safedk_CoopManager_clinit_c04c36d8f22d047c71fcd89ee76dab9f() {
    LOG_TAG = CoopManager.class.getSimpleName();
  }

  private final ExceptionLogger mExceptionLogger;

  private final CoopRepository mCoopRepository;

  private final CoopResultsGenerator mCoopResultsGenerator;

  private final CoopUtils mCoopUtils;

  private final IUserCenter mUserCenter;

  private final CoopEOSConfig mCoopEOSConfig;

  private final PublishRelay<CoopMessage> mRelay;

  private CoopParty mCurrentParty;

  private CoopPlayer mCurrentPlayer;

  private CompositeSubscription mCoopGameUpdatesSubscription;

  private User mUser;

  private HashMap<Long, List<CoopProfileCardData>> mCurrentPartyResults;

  private final CoopTaxonomyHelper mCoopTaxonomyHelper;

  private final CoopZLogHelper mCoopZLogHelper;

  private WordsSku mWordsSku;

  @Inject
  public CoopManager(final CoopRepository coopRepository,
                     final CoopUtils coopUtils,
                     final IUserCenter userCenter,
                     final ExceptionLogger exceptionLogger,
                     final CoopResultsGenerator coopResultsGenerator,
                     final CoopEOSConfig coopEOSConfig,
                     final CoopTaxonomyHelper coopTaxonomyHelper,
                     final CoopZLogHelper coopZLogHelper,
                     @Named("COOP_MANAGER_RELAY") final PublishRelay<CoopMessage> relay,
                     final WordsSku wordsSku) {
    mCoopRepository = coopRepository;
    mCoopUtils = coopUtils;
    mUserCenter = userCenter;
    mCoopResultsGenerator = coopResultsGenerator;
    mExceptionLogger = exceptionLogger;
    mCoopEOSConfig = coopEOSConfig;
    mRelay = relay;
    mCoopTaxonomyHelper = coopTaxonomyHelper;
    mCurrentPartyResults = new HashMap<>();
    mCoopZLogHelper = coopZLogHelper;
    mWordsSku = wordsSku;

    mCoopGameUpdatesSubscription = new CompositeSubscription();
  }

  /**
   *
   * @return Boolean evaluating if this feature is enabled for this client.
   */
  public boolean isCoopFeatureEnabled() {
    // For Words1 the feature is always off, whatever the config says; otherwise it needs both the
    // config flag and an English game language.
    if (mWordsSku == WordsSku.Words1) {
      return false;
    } else {
      return mCoopEOSConfig.isCoopEnabled() && LocalizationManager.isDeviceGameLanguageEnglish();
    }
  }

  /**
   *
   * @return Boolean evaluating if this feature has been interacted by this client.
   */
  public boolean isCoopFeatureInteracted() {
    return mCoopRepository.isCoopFeaturedInteracted();
  }

  /**
   * Callback to be used for setting up UI when entering gameboard.
   * @param party The CoopParty on successful match.
   */
  public Observable<CoopMessage> onAttachedToGameboard(final CoopParty party) {
    // A null party skips all setup, but the relay is still returned so callers can subscribe.
    if (party != null) {
      // Set up subscription, so manager can handle game updates for card selection.
      safeSubscribeToNetworkRelay();

      // Sync data from intent
      onPartyDataSync(CoopPartyMessage.create(party, CoopMessageType.USER_PARTY_JOIN));

      // Set TT co-op trigger
      setCoopFeatureInteracted();
    }

    return mRelay;
  }

  public void onRematch() {
    // Both values are read before clearing, because clearPartyDataAndSubscriptions sets
    // mCurrentParty to null.
    final int teamSize = mCurrentParty.teamSize();
    final String createType = mCurrentParty.createType();

    //Clear existing party data and subscriptions
    clearPartyDataAndSubscriptions();

    //Start new network GFW subscription for new party
    safeSubscribeToNetworkRelay();

    // Join results go through the same handler as network messages; a failure becomes
    // UNABLE_TO_JOIN_MATCH, which clears state and is broadcast.
    mCoopRepository.joinAvailableParty(teamSize, createType)
        .subscribe(this::processCoopGameUpdates, e -> handleError(
                new CoopExceptionMessage(CoopExceptionMessage$ErrorType.UNABLE_TO_JOIN_MATCH, e)) );
  }

  /**
   * Resigns the current gfw party. Any disconnects will be gracefully handled (ignored) without leaking details to the user.
   */
  public synchronized void leaveCurrentGame() {
    if (null != mCurrentParty) {
      // Resign runs on the executor scheduler; success is ignored and failures only reach the
      // exception logger, so party state is not cleared here.
      mCoopRepository.resignFromPartyById(mCurrentParty.id()).subscribeOn(W2Schedulers.executorScheduler()).subscribe(CoopManager::onResignResponse, mExceptionLogger::caughtException);
    } else {
      // there is no party, meaning we might have forcefully detached from gameboard or experienced a gfw disconnect
      Log.e(LOG_TAG, "leaveCurrentGame: Attempting to leave a game after detaching from gameboard");
    }
  }

  /**
   * Static so it can serve as a method reference; Actions.empty() only returns a no-op action, so
   * nothing happens.
   */
  static void onResignResponse(final Response response) {
    // The resign response needs no handling
    Actions.empty();
  }

  /**
   * Callback to be used to clean up data when gameboard has been detached.
   */
  public synchronized void onDetachedFromGameboard() {
    //Clean up party data and subscriptions
    clearPartyDataAndSubscriptions();
  }

  /**
   *  Clean up persistent data specific to current user in case of Logout
   */
  public void logout() {
    // Unlike clearPartyDataAndSubscriptions, this also wipes the repository's persisted data.
    clearCurrentPartyData();
    clearSubscriptions();
    mCoopRepository.clearPersistentData();
  }

  /**
   * Retrieves the generated results of the current co-op game
   * Note: the returned HashMap is the shared instance that is replaced or cleared by this manager,
   *       so using this method is not thread safe.
   * @return Generated results for current co-op game
   */
  public HashMap<Long, List<CoopProfileCardData>> getCurrentPartyResults() {
    return mCurrentPartyResults;
  }

  /**
   * Helper method to generate party results,
   * 1) Fetches User information asynchronously via Pvp4 stats,
   * 2) Generate party results
   */
  private Observable<HashMap<Long, List<CoopProfileCardData>>> generatePartyResults(String gameLang) {
    // Deferred so mCurrentParty and mCurrentPlayer are read at subscription time, not when the
    // observable is built.
    return Observable.defer(() ->
        mCoopRepository.fetchPVPUserStats(mCoopUtils.getGWFIdsFromParty(mCurrentParty))
            // Generate Results
            .map(usersStatsMap -> {
              // Results are stored as a side effect, so later calls reuse them until party data is
              // cleared.
              mCurrentPartyResults = mCoopResultsGenerator
                  .generateResults(gameLang, mCurrentParty, usersStatsMap, mCurrentPlayer);
              return mCurrentPartyResults;
            }));
  }

  /**
   * Retrieves the current party results, if available, else generates party results. Note: can be
   *  called more than once concurrently by multiple subscribers.
   */
  public Observable<HashMap<Long, List<CoopProfileCardData>>> getOrGeneratePartyResults(String gameLang) {
    // Cached results are emitted first, and first() unsubscribes after one item, so generation
    // only runs when the cache is empty. If generation emits nothing, first() signals an error.
    final Observable<HashMap<Long, List<CoopProfileCardData>>> currentPartyResults = mCurrentPartyResults.isEmpty() ?
        Observable.empty() : Observable.just(mCurrentPartyResults);
    return Observable.concat(currentPartyResults, generatePartyResults(gameLang)).first();
  }

  /**
   * Getter method to get the lobby countdown time in seconds
   * @return Timer value in seconds
   */
  public int getLobbyCountdownTime() {
    // With no party, a null end time is passed on and CoopUtils decides the countdown.
    final String lobbyEndTime = (null == mCurrentParty) ? null : mCurrentParty.lobbyEndTime();
    return mCoopUtils.getLobbyCountdownTime(lobbyEndTime);
  }

  /**
   * Helper method to subscribe and listen to updates from game lobbyClass.
   * Upon fatal error, unsubscribes from network, and forwards game updates upstream.
   */
  private void safeSubscribeToNetworkRelay() {
    // Clear any existing subscriptions and party data to safely subscribe to new lobby GFW updates
    clearPartyDataAndSubscriptions();

    // Added after the clear, so only one network stream feeds processCoopGameUpdates at a time.
    // Any stream error is treated as FATAL, which clears state and is broadcast.
    mCoopGameUpdatesSubscription.add(mCoopRepository.getCoopNetworkMessages()
        .subscribeOn(W2Schedulers.executorScheduler())
        .subscribe(this::processCoopGameUpdates, e -> handleError(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.FATAL, e))));
  }

  /**
   * Process the incoming game updates and perform the necessary action (switch-based)
   * @param newCoopMessage Coop Message based on network info
   */
  private synchronized void processCoopGameUpdates(final CoopMessage newCoopMessage) {
    // Each case casts to a fixed message class, so a message type paired with another class throws
    // ClassCastException.
    switch (newCoopMessage.messageType()) {
      case USER_DISCONNECTED:
      case USER_JOINED:
      case USER_PARTY_JOIN:
      case USER_PARTY_RESIGN:
      case MATCH_RESIGN:
      case PARTY_DATA_SYNC:
        // Party messages are not forwarded here; onPartyDataSync republishes them only when the
        // party changed.
        final CoopPartyMessage coopPartyMessage = (CoopPartyMessage)newCoopMessage;
        onPartyDataSync(coopPartyMessage);
        break;
      case NEW_BOARD:
        final CoopBoardMessage newBoardMessage = (CoopBoardMessage)newCoopMessage;
        //We print the assigned board Id
        new StringBuilder()
            .append("CoopManager -> ")
            .append("Assigned new board Data sync with ID : ")
            .append(newBoardMessage.assignedBoardId());
        // NEW_BOARD is never forwarded to the relay; it only requests board data, and only when a
        // party exists.
        if (null != mCurrentParty) {
          mCoopRepository.publishGameboardDataById(mCurrentParty.id(), newBoardMessage.assignedBoardId());
        }
        break;
      case BOARD_DATA_SYNC:
        final CoopBoardMessage boardDataSyncMessage = (CoopBoardMessage)newCoopMessage;
        // Send board data to team selection so it can update views
        mRelay.call(newCoopMessage);
        //We print the assigned board Id
        new StringBuilder()
            .append("CoopManager -> ")
            .append("New board Data sync with ID : ")
            .append(boardDataSyncMessage.assignedBoardId());
        break;
      case MOVE_PLAYED:
        final CoopMovePlayedMessage coopMovePlayedMessage = (CoopMovePlayedMessage)newCoopMessage;
        // The polling rate is recomputed on every move so it can switch to the faster rate near
        // the end of the game.
        adjustGWFPollingRates(coopMovePlayedMessage.party());
        mRelay.call(newCoopMessage);
        break;
      case ERROR:
        handleError((CoopExceptionMessage)newCoopMessage);
        break;
      default:
        // All other message types get sent to the relay
        mRelay.call(newCoopMessage);
    }
  }

  /**
   * Method to return the GFW network updates upstream
   * @return Observable CoopMessage
   */
  public Observable<CoopMessage> getCoopGameUpdates() {
    // Same relay instance that onAttachedToGameboard returns.
    return mRelay;
  }

  /**
   * Helper method to handle party data and board assignment.
   *
   * @param partyDataMessage Message holding the deserialized party object
   */
  private void onPartyDataSync(final CoopPartyMessage partyDataMessage) {
    final CoopParty newPartyData = partyDataMessage.party();
    // Equal parties are dropped before any side effect, so duplicates neither republish nor
    // trigger state handling again. A first party never equals the null current party.
    if (newPartyData.equals(mCurrentParty)) {
      // Ignore parties that are identical
      return;
    }

    //Print debug new party in lobby data info
    newPartyData.toPrettyString(false);
    adjustGWFPollingRates(newPartyData);
    // Only a join starts network updates on the party's topic.
    if (partyDataMessage.messageType() == CoopMessageType.USER_PARTY_JOIN) {
      mCoopRepository.publishCoopNetworkUpdatesById(newPartyData.id(), newPartyData.zoomTopic(), false);
    }

    // Order matters: state handling runs while mCurrentParty still holds the previous party, and
    // it is replaced afterwards.
    if (mCurrentParty == null) {
      //This is the first time we get the party, so we need to set up some specific things
      mCoopZLogHelper.startCoopPerfTracking(newPartyData.id());
      mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
      handleGameStateChange(newPartyData);
    } else {
      //Handle game state change if it has changed
      if (newPartyData.gameState() != mCurrentParty.gameState()) {
        handleGameStateChange(newPartyData);
      }
    }

    //Update the new party data
    mCurrentParty = newPartyData;
    //Publish the updated party to Manager's subscribers
    mRelay.call(partyDataMessage);
  }

  private void adjustGWFPollingRates(CoopParty party) {
    boolean isPartyDuel = mCoopUtils.isPartyDuel(party);
    // Duel parties use their own config values. States other than the two below leave the polling
    // rate unchanged.
    int pollingFrequency = isPartyDuel ? mCoopEOSConfig.getDuelsLobbyPollingFrequency() : mCoopEOSConfig.getLobbyPollingFrequency();
    int moveForSpeedUp = isPartyDuel ? mCoopEOSConfig.getDuelsSpeedUpPointsRemaining() : mCoopEOSConfig.getSpeedUpPointsRemaining();
    int pollingSpeedup = isPartyDuel ? mCoopEOSConfig.getDuelsInGamePollingSpeedupFrequency() : mCoopEOSConfig.getInGamePollingSpeedupFrequency();
    int regularPoll = isPartyDuel ? mCoopEOSConfig.getDuelsInGamePollingFrequency() : mCoopEOSConfig.getInGamePollingFrequency();
    //Handling network polling rate change
    switch (party.gameState()) {
      case SEARCHING_FOR_PLAYERS:
        mCoopRepository.setGWFPollingFrequency(pollingFrequency);
        break;
      case IN_PROGRESS:
        // moveForSpeedUp is the threshold passed in for switching to the faster rate.
        if (mCoopUtils.isGameAlmostComplete(party, moveForSpeedUp)) {
          mCoopRepository.setGWFPollingFrequency(pollingSpeedup);
        } else {
          mCoopRepository.setGWFPollingFrequency(regularPoll);
        }
        break;
    }
  }

  /**
   * Handles the changes in the game state of the current party
   * @param newParty the new state of the party to the current
   */
  void handleGameStateChange(final CoopParty newParty) {
    switch (newParty.gameState()) {
      case SEARCHING_FOR_PLAYERS:
        //WE don't do anything here
        break;
      case IN_PROGRESS:
        //We take the gameWithFriendUserId from the user object
        mCurrentPlayer = mCoopUtils.getPlayerFromTeamsById(newParty.teams(), getUser().getUserId());
        if (null == mCurrentPlayer) {
          handleError(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.NO_ASSIGNED_TEAM,
              new NullPointerException("Cannot find my player ID in partyID" +
                      " : " + newParty.id())));
        } else if (mCurrentPlayer.gameId() == null) {
          // Player found but with no board assigned: NO_ASSIGNED_BOARD is raised instead of
          // publishing board data.
          handleError(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.NO_ASSIGNED_BOARD,
                  new NullPointerException("No game assigned for " +
                  "partyID :" + newParty.id())));
        } else {
          mCoopZLogHelper.onPlayerTransitionToBoardFromLobby();
          // We subscribe for data changes on the current gameBoard Id
          mCoopRepository.publishGameboardDataById(newParty.id(), mCurrentPlayer.gameId());
        }
        break;
      case RESIGNED:
        //We close the party
        clearPartyDataAndSubscriptions();
        break;
      case COMPLETE:
        //Meaning we can close the subscriptions for the party, because there won't be any more updates.
        clearSubscriptions();
        //Match is complete -> track achievement here
        mCoopTaxonomyHelper.trackMatchComplete(newParty.id(), mCoopUtils.getCoopGameTypeForParty(newParty));
        break;

    }
  }


  /**
   * Handles errors thrown by the subscription for various reasons. Zoom errors are only logged, any other
   * error stops the game and is broadcast
   * @param coopExceptionMessage exception message
   */
  private void handleError(final CoopExceptionMessage coopExceptionMessage) {
    final CoopExceptionMessage$ErrorType errorType = coopExceptionMessage.getErrorType();
    // NO_OP errors are dropped entirely, with no log, no cleanup and no broadcast.
    if (errorType == CoopExceptionMessage$ErrorType.NO_OP) {
      return;
    }

    //Log error thrown in Exception Logger
    mExceptionLogger.caughtException(LOG_TAG, coopExceptionMessage);
    // Log the Error to Splunk
    if (mCoopEOSConfig.isSplunkLoggingEnabled() && errorType.getErrorCode() != -1) {
      // Remote logging needs both the config flag and an error code other than -1.
      mCoopZLogHelper.onCoopException(coopExceptionMessage);
    }

    // ZOOM_ERROR is only logged; every other type tears down the party and is broadcast on the
    // relay.
    if (errorType != CoopExceptionMessage$ErrorType.ZOOM_ERROR) {
      //We stop matchmaking, and cleanup
      clearPartyDataAndSubscriptions();
      //Broadcast the error to the rest of the app
      mRelay.call(coopExceptionMessage);
    }

  }

  /**
   * Helper method to send API to mark that co-op has been interacted.
   */
  private void setCoopFeatureInteracted() {
    mCoopRepository.setCoopFeatureInteracted();
  }

  /**
   * Helper method to clear party data, and all existing subscriptions
   */
  private void clearPartyDataAndSubscriptions() {
    clearCurrentPartyData();
    clearSubscriptions();
  }

  /**
   * Helper method to clear current party data
   */
  private void clearCurrentPartyData() {
    mCurrentParty = null;
    mCurrentPlayer = null;
    // mUser is cleared too, so the next getUser call fetches it again.
    mUser = null;
    // Cleared in place, so a map handed out earlier by getCurrentPartyResults is emptied as well.
    mCurrentPartyResults.clear();
  }

  /**
   * Helper method to unsubscribe to board updates, and set GFW polling rate to default
   */
  private void clearSubscriptions() {
    //Flush Perf Tracker
    if (mCoopEOSConfig.isSplunkLoggingEnabled()) {
      // Perf data is flushed before unsubscribing.
      mCoopZLogHelper.sendGamePerfZLog();
    }
    // clear() unsubscribes but leaves the CompositeSubscription usable, so later add calls still
    // subscribe.
    mCoopGameUpdatesSubscription.clear();
    mCoopRepository.clearSubscriptions();
    //Restore GFW polling rate
    mCoopRepository.setGWFPollingFrequency(mCoopEOSConfig.getLobbyPollingFrequency());
  }

  /**
   * Helper method to safely return user object
   * @return User
   */
  private User getUser() {
    // The result is cached. A missing user leaves mUser null, so the lookup is retried on the next
    // call.
    if (mUser == null) {
      try {
        mUser = mUserCenter.getUser();
      } catch (UserNotFoundException ignore) {
        // no-op
      }
    }

    return mUser;
  }

  /**
   * Helper method to check if the game is active, instead of giving it complete visibility on our mCurrentParty
   * @return boolean for if the game is active
   */
  public boolean isGameActive() {
    if (mCurrentParty == null) {
      return false;
    }

    final CoopGameState gameState = mCurrentParty.gameState();
    // Only SEARCHING_FOR_PLAYERS and IN_PROGRESS count as active; a null state counts as inactive.
    return (gameState != null) && ((gameState == CoopGameState.SEARCHING_FOR_PLAYERS) || (gameState == CoopGameState.IN_PROGRESS));
  }

  /**
   * Helper method to get match duration
   * @return Match duration in seconds
   */
  public float getMatchDurationInSeconds() {
    final String createdAt = (null == mCurrentParty) ? null : mCurrentParty.createdAt();
    return mCoopUtils.getMatchDurationInSeconds(createdAt);
  }


  public int getTeamSizeForGameType(final CoopGameType gameType) {
    final int teamSize;
    // Both lightning duel types always use one-player teams; every other type uses the configured
    // size.
    if (gameType == CoopGameType.LIGHTNING_DUEL || gameType == CoopGameType.LIGHTNING_DUEL_QUICKPLAY) {
      teamSize = 1;
    } else {
      teamSize = mCoopEOSConfig.getTeamSize();
    }
    return teamSize;
  }


}

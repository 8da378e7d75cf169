/*
 * Connects the coop party stream from CoopManager to the gameboard through CoopProtocol, and ends
 * the game on stream errors, exception messages, cancellation or a lost connection. onAttached
 * subscribes to the manager's updates, and handleCoopMessage routes each message. Party snapshots
 * go through handlePartySync, which compares them with the last snapshot and fires match, team,
 * score, state and move callbacks only for what changed. Shared state (current party, last valid
 * scores, last emitted move id per user, last game state) is cleared on membership messages and on
 * exit. Most methods that mutate it are synchronized because simulated move scores are emitted
 * from a subscription on a separate scheduler.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.wwf3.coop.ui.dialog.CoopErrorDialogNavigator;
import com.meldelix.wwf3.coop.protocol.CoopProtocol;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.ui.W2GameFragmentHelper;
import com.meldelix.wwf3.coop.data.CoopBoardMessage;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.models.CoopGameState;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import com.meldelix.wwf3.coop.data.CoopMove;
import com.meldelix.wwf3.coop.data.CoopMovePlayedMessage;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopPlayer;
import com.meldelix.wwf3.coop.data.CoopTeam;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchModelGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopMatchStateGB;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopNewMoveGB;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.models.gameboard.CoopTeamsGB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

/**
 * The constructor registers the instance for CONNECTION_LOST, and it is deregistered in
 * clearSubscriptions.
 */
public class CoopGameFragmentHelper implements EventBus.IEventHandler, W2GameFragmentHelper {
    private static String LOG_TAG = CoopGameFragmentHelper.class.getSimpleName();

    /**
     * Gap between simulated move-score emissions: with three queued players, scores appear about
     * 600, 1200 and 1800 ms after subscription.
     */
    private static final long SIMULATED_SCORE_EMISSION_INTERVAL = 600; // ms

    private final EventBus mEventBus;
    private final CompositeSubscription mCompositeSubscription;
    private final CoopManager mCoopManager;
    private final CoopUtils mCoopUtils;
    private final CoopErrorDialogNavigator mCoopErrorDialogNavigator;
    private final CoopOfflineDialogNavigator mOfflineDialogNavigator;
    private final ExceptionLogger mExceptionLogger;
    private final GameCenter mGameCenter;
    private final CoopProtocol mCoopProtocol;
    /**
     * Package-private; the offline dialog's positive-click listener uses it to track the click.
     */
    final CoopTaxonomyHelper mCoopTaxonomyHelper;


    /**
     * Last party snapshot applied. It is null until the first sync after attach or after any
     * reset, and a null value makes the next sync count as entering the party.
     */
    private CoopParty mCurrentParty;
    /**
     * Team scores last passed to onScoresChanged. CoopUtils uses them as the baseline when
     * checking new scores, and they are null after a reset.
     */
    private Map<Long, Integer> mCurrentValidTeamScores;
    /**
     * Read and written only through CoopUtils.shouldEmitMoveScore and tryEmitMoveScore, to decide
     * whether a user's move score still has to be shown.
     */
    private Map<Long, Long> mUserMoveMap; // userId to last move id map;
    /**
     * Game state last handled by handleGameStateChange. Once it is CANCELLED, further states are
     * ignored, and resetCurrentGameData does not clear it.
     */
    private CoopGameState mCoopGameState;

    @Inject
    public CoopGameFragmentHelper(CoopOfflineDialogNavigator offlineDialogNavigator,
                                  CoopErrorDialogNavigator coopErrorDialogNavigator,
                                  EventBus eventBus,
                                  CoopUtils coopUtils,
                                  CoopManager coopManager,
                                  GameCenter game,
                                  ExceptionLogger exceptionLogger,
                                  CoopProtocol coopProtocol,
                                  CoopTaxonomyHelper coopTaxonomyHelper) {
        mEventBus = eventBus;
        mCoopUtils = coopUtils;
        mGameCenter = game;
        mCompositeSubscription = new CompositeSubscription();
        mCoopProtocol = coopProtocol;
        mCoopManager = coopManager;
        mCoopErrorDialogNavigator = coopErrorDialogNavigator;
        mOfflineDialogNavigator = offlineDialogNavigator;
        mExceptionLogger = exceptionLogger;
        // Starts empty and is replaced by CoopUtils.initUserMoveMap when a party is entered.
        mUserMoveMap = new HashMap<>();
        // The only registration is here, so after clearSubscriptions deregisters it this instance
        // gets no further CONNECTION_LOST events.
        mEventBus.registerEvent(Type.CONNECTION_LOST, this);
        mCoopTaxonomyHelper = coopTaxonomyHelper;
    }

    @Override
    public void onAttached() {
        // Added to the composite so that onDetached, exitFromGame or a lost connection cancels it.
        // A stream error is logged and ends the game with the throwable's message.
        mCompositeSubscription.add(
                mCoopManager.getCoopGameUpdates().subscribe(message -> {
                    handleCoopMessage(message);
                }, throwable -> {
                    mExceptionLogger.caughtException(throwable);
                    exitFromGameAndShowErrorDialog(throwable.getMessage());
                }));
        // The cast expects the current game manager to be a CoopGameManager. If there is no
        // current game, the exception is swallowed and the manager is not told about the
        // gameboard, but the update subscription stays active.
        try {
            CoopParty partyData = ((CoopGameManager)mGameCenter.getCurrentGameManager()).getPartyData();
            mCoopManager.onAttachedToGameboard(partyData);
        } catch (GameNotFoundException e) {
            // do nothing
        }
    }

    /**
     * Synchronized so that each message is handled fully before another synchronized method
     * touches the shared state.
     */
    private synchronized void handleCoopMessage(final CoopMessage message) {
        new StringBuilder("handleCoopMessage:  ")
                .append(message.toString());
        switch (message.messageType()) {
            // Membership changes clear the cached party, scores and move map, so the sync that
            // follows is treated as a fresh party entry and resends everything. These types are
            // cast to CoopPartyMessage.
            case PLAYER_JOIN:
            case PLAYER_LEAVE:
            case USER_PARTY_JOIN:
                resetCurrentGameData();
                // falls through
            case PARTY_DATA_SYNC:
                CoopPartyMessage coopPartyMessage = (CoopPartyMessage) message;
                handlePartySync(coopPartyMessage.party(), coopPartyMessage.isFromPolling());
                break;
            case MOVE_PLAYED:
                CoopMovePlayedMessage coopMovePlayedMessage = (CoopMovePlayedMessage) message;
                handleMovePlayed(coopMovePlayedMessage);
                break;
            // A new board is applied as a non-polling party sync, so no move scores are simulated
            // for it.
            case NEW_BOARD_ASSIGNED:
                CoopBoardMessage coopBoardMessage = (CoopBoardMessage) message;
                handlePartySync(coopBoardMessage.party(), false);
                break;
            // Board data skips party comparison and is passed on as the board's string form.
            case BOARD_DATA_SYNC:
                CoopBoardMessage coopBoardMsg = (CoopBoardMessage) message;
                mCoopProtocol.onBoardChanged(coopBoardMsg.board().toString());
                break;
            // Any message type without a case here is ignored.
            case EXCEPTION:
                CoopExceptionMessage coopExceptionMessage = (CoopExceptionMessage)message;
                exitFromGameAndShowErrorDialog(coopExceptionMessage.getMessage());
                break;
        }
    }

    /**
     * Identical snapshots return at once, which also absorbs duplicates from polling and from move
     * messages. Otherwise the first party goes to handlePartyEntered, and later ones fire only the
     * callbacks for teams, scores or state that actually differ.
     */
    private synchronized void handlePartySync(CoopParty newParty, boolean fromPolling) {
        // compare new party with previous one, and decide which side effect should be fired
        if (newParty.equals(mCurrentParty)) {
            return;
        }

        new StringBuilder("handleCoopMessage:  ")
                .append(newParty.toString());

        if (mCurrentParty == null) {
            handlePartyEntered(newParty);
        } else {
            // Fire an event only if there are team changes.
            if (!newParty.teams().equals(mCurrentParty.teams())) {
                // Completed games are left out here because handleGameStateChange sends the teams
                // with full names for COMPLETE.
                if (newParty.gameState() != CoopGameState.COMPLETE) {
                    List<CoopTeam> teams = newParty.teams();
                    // Provide team full names before passing them up the stack.
                    if (newParty.teamSize() == 1) {
                        teams = mCoopUtils.provideTeamsWithFullNames(teams);
                    }
                    mCoopProtocol.onTeamsChanged(
                            CoopTeamsGB.create(teams));
                }
                // Only polling snapshots simulate moves; a MOVE_PLAYED message has already emitted
                // its own move before it reaches here with fromPolling false.
                if (fromPolling && newParty.gameState() == CoopGameState.IN_PROGRESS) {
                    // simulate other user move and score if it's neccessary
                    handleMoveScoresOnPartySync(newParty);
                }
            }
            // Runs on every differing snapshot; CoopUtils decides whether the scores are passed
            // on.
            handleScoreMessage(newParty);

            if (!mCurrentParty.gameState().equals(newParty.gameState())) {
                handleGameStateChange(newParty);
            }
        }
        // Stored last, so every comparison above is made against the previous snapshot.
        mCurrentParty = newParty;
    }

    /*
        Sends the initial match, teams, game state and scores of a newly entered party.
     */
    void handlePartyEntered(CoopParty party) {
        // Replaces any earlier map with one CoopUtils builds from this party, so later emission
        // checks start from this party's moves.
        mUserMoveMap = mCoopUtils.initUserMoveMap(party);
        mCoopProtocol.onMatchChanged(
                CoopMatchModelGB.builder()
                        .matchId(party.id())
                        .teamSize(party.teamSize())
                        .goal(party.coopGoal())
                        .createType(mCoopUtils.getGameboardCreateTypeForParty(party))
                        .build()
        );
        List<CoopTeam> teams = party.teams();
        // Provide team full names before passing them up the stack.
        if (party.teamSize() == 1) {
            teams = mCoopUtils.provideTeamsWithFullNames(teams);
        }
        mCoopProtocol.onTeamsChanged(CoopTeamsGB.create(teams));
        // Called even with no previous party, but it still does nothing if the helper has already
        // seen CANCELLED.
        handleGameStateChange(party);
        // Fire an initial scores changed event.
        handleScoreMessage(party);
    }

    /*
        Passes the party's match state on and reacts to a completed or cancelled match.
        Does nothing once the match has been cancelled.
     */
    void handleGameStateChange(CoopParty party) {
        // CANCELLED acts as a latch, because mCoopGameState is set to it after the exit below and
        // nothing shown resets it.
        if (mCoopGameState == CoopGameState.CANCELLED) {
            return;
        }

        CoopGameState newState = party.gameState();
        mCoopProtocol.onMatchStateChanged(
                CoopMatchStateGB.create(party.gameState()));

        // IN_PROGRESS and any other state only forward the match state shown above.
        switch (newState) {
            case IN_PROGRESS:
                break;
            case COMPLETE:
                // Full names are applied to completed games whatever the team size, unlike during
                // play where only team size 1 gets them.
                List<CoopTeam> winningTeams = mCoopUtils.provideTeamsWithFullNames(party.teams());
                mCoopProtocol.onTeamsChanged(
                        CoopTeamsGB.create(winningTeams));
                mCoopProtocol.onStatsChanged(party.coopResults());
                mEventBus.dispatchEvent(new Event(Type.GAME_COMPLETE));
                break;
            case CANCELLED:
                // exitFromGame also sends CANCELLED to the protocol and resets the party data, so
                // the board receives the cancelled state twice.
                exitFromGameAndShowErrorDialog("Party match is cancelled");
                break;
            default:
                break;
        }
        // Set after the switch, so a cancellation handled above leaves the latch set to CANCELLED.
        mCoopGameState = newState;
    }

    void handleMovePlayed(CoopMovePlayedMessage message) {
        CoopMove move= message.move();
        // The live move is emitted at once, then the party is synced with fromPolling false so the
        // same move is not queued for simulated emission.
        tryEmitMoveScore(move.userId(), move.id(), message.team().id(), move.points());
        handlePartySync(message.party(), false);
    }

    /**
     * Emits move scores, one per interval, for players whose last move has not been emitted yet.
     * @param party party object for current coop game.
     */
    void handleMoveScoresOnPartySync(CoopParty party) {
        // Collects players whose last move CoopUtils still considers unemitted.
        List<CoopPlayer> playersWithNewMovesAndScores = new ArrayList<>();
        for (CoopTeam team : party.teams()) {
            for (CoopPlayer player : team.players()) {
                if (mCoopUtils.shouldEmitMoveScore(player.id(), player.lastMoveId(),
                        player.lastScore(), mUserMoveMap)) {
                    playersWithNewMovesAndScores.add(player);
                }
            }
        }

        // zipWith pairs each player with the next interval tick, so the nth player's score is
        // emitted after about n times 600 ms and the stream completes when the list runs out.
        // tryEmitMoveScore checks again because a MOVE_PLAYED message may emit the same move
        // during the delay. Errors are dropped.
        mCompositeSubscription.add(Observable.from(playersWithNewMovesAndScores)
                .zipWith(
                        Observable.interval(SIMULATED_SCORE_EMISSION_INTERVAL, TimeUnit.MILLISECONDS),
                        (player, time) -> player
                )
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(userScore -> {
                            // show word and emit scores for each user
                            tryEmitMoveScore(userScore.id(), userScore.lastMoveId(),
                                    userScore.teamId(), userScore.lastScore());
                        }, Actions.empty())
        );
    }

    /**
     * Checks if score needs to be emitted to UI layer for current user.
     * @param userId userId for which scores is being checked.
     * @param lastMoveId last move id for given userId.
     * @param teamId team id corresponding to current user.
     * @param scoreForLastMove score to be emitted, corresponding to last move id for given userId.
     */
    synchronized private void tryEmitMoveScore(long userId, Long lastMoveId, long teamId,
                                               Integer scoreForLastMove) {
        // Emit only when CoopUtils decides this move has not been emitted yet; remember it afterwards.
        if (mCoopUtils.shouldEmitMoveScore(userId, lastMoveId, scoreForLastMove, mUserMoveMap)) {
            final CoopNewMoveGB newMoveGB = CoopNewMoveGB.builder()
                    .userId(userId)
                    .teamId(teamId)
                    .points(scoreForLastMove)
                    .build();
            // The stored id is what shouldEmitMoveScore receives for this user on the next check.
            mUserMoveMap.put(userId, lastMoveId);
            mCoopProtocol.onNewMove(newMoveGB);
        }
    }

    /**
     * Fires event to UI with updated team scores.
     * @param party Party for which scores needs to be synced.
     */
    private void handleScoreMessage(CoopParty party) {
        // On the first call the baseline is null. Rejected scores are dropped and the previous
        // baseline stays in place.
        if (mCoopUtils.areUpdatedTeamScoresValid(mCurrentValidTeamScores, party)) {
            mCoopProtocol.onScoresChanged(party.teamScores());
            mCurrentValidTeamScores = party.teamScores();
        }
    }

    /**
     * It neither cancels subscriptions nor clears mCoopGameState.
     */
    private void resetCurrentGameData() {
        mCurrentParty = null;
        mCurrentValidTeamScores = null;
        mUserMoveMap.clear();
    }

    @Override
    public void onDetached() {
        // Subscriptions are cleared before the manager is told that the gameboard has detached.
        clearSubscriptions();
        mCoopManager.onDetachedFromGameboard();
    }

    /**
     * Also deregisters the event handler. A CompositeSubscription that has been unsubscribed
     * immediately unsubscribes anything added later, so this instance cannot subscribe again.
     */
    private synchronized void clearSubscriptions() {
        mEventBus.deregisterHandler(this);
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private synchronized void exitFromGameAndShowErrorDialog(final String errorMessage) {
        // Read the game type before the current party is reset.
        final CoopGameType coopGameType = mCoopUtils.getCoopGameTypeForParty(mCurrentParty);
        exitFromGame();
        // The dialog is posted to the UI thread because this can be reached from stream callbacks.
        UIUtils.runOnUIThreadImmediate(() ->
                    mCoopErrorDialogNavigator.execute(CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.builder()
                            .errorMessage(errorMessage)
                            .coopGameType(coopGameType)
                            .build())
        );
    }

    /**
     * Package-private and final; the offline dialog listener calls it. It does not deregister the
     * event handler.
     */
    synchronized final void exitFromGame() {
        mCompositeSubscription.unsubscribe();
        mCoopProtocol.onMatchStateChanged(
                CoopMatchStateGB.create(CoopGameState.CANCELLED));
        resetCurrentGameData();
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case CONNECTION_LOST:
                // Stops updates and deregisters the handler first, so no further messages or
                // events arrive while the dialog is shown.
                clearSubscriptions();
                // The game type is captured before any exit resets the current party, and both the
                // listener and the dialog data use it.
                final CoopGameType coopGameTypeForParty =
                        mCoopUtils.getCoopGameTypeForParty(mCurrentParty);

                ConfirmationDialogBuilder.FragmentDialogOnClickListener listener =
                        new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                            @Override
                            public void onPositiveClicked() {
                                // Only the positive button acts: it tracks the interaction and
                                // then exits the game. The negative and neutral buttons do
                                // nothing.
                                mCoopTaxonomyHelper.trackDialogInteraction(
                                        "error_no_connection",
                                        "click",
                                        coopGameTypeForParty,
                                        null);
                                exitFromGame();
                            }

                            @Override
                            public void onNegativeClicked() {
                            }

                            @Override
                            public void onNeutralClicked() {
                            }
                        };

                UIUtils.runOnUIThreadImmediate(() -> {
                            mOfflineDialogNavigator.execute(CoopOfflineDialogNavigator$CoopOfflineDialogNavigatorData.builder()
                                    .onClickListener(listener)
                                    .coopGameType(coopGameTypeForParty)
                                    .build());
                        });
                break;
            default:
                break;
        }
    }
}

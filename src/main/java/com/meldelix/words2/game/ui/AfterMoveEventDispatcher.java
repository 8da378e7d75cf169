/*
 * Turns the start of a move submission into an event-bus event chosen by the current game's kind.
 * The constructor registers an observer with GameObservers; when a submission starts, that
 * observer reads the current game manager from GameCenter and dispatches on the injected EventBus.
 * Solo challenges produce SOLO_CHALLENGE_SUBMIT_MOVE_END and other games MOVE_SUBMITTED, while
 * lightning-duel, co-op and plain solo-play games, a null manager and a missing game produce none.
 */
package com.meldelix.words2.game.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.words2.game.domain.SimpleGameCenterObserver;
import com.meldelix.words2.move.data.Move;

import javax.inject.Inject;

public class AfterMoveEventDispatcher {
    static String logTag = null;
    EventBus eventBus;
    GameCenter gameCenter;
    private GameObservers gameObservers;

    // the log tag is only set when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/ui/AfterMoveEventDispatcher;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/game/ui/AfterMoveEventDispatcher;-><clinit>()V");
            initLogTag();
            instance.stopMeasure("Lcom/meldelix/words2/game/ui/AfterMoveEventDispatcher;-><clinit>()V");
        }
    }

    static void initLogTag() {
        logTag = AfterMoveEventDispatcher.class.getSimpleName();
    }

    /**
     * gameCenterObserver is a field initializer, and those run before the constructor body, so the
     * observer already exists when addObserver is called.
     */
    @Inject
    public AfterMoveEventDispatcher(EventBus eventBus, GameObservers gameObservers, GameCenter gameCenter) {
        this.eventBus = eventBus;
        this.gameObservers = gameObservers;
        this.gameCenter = gameCenter;

        this.gameObservers.addObserver(gameCenterObserver);
    }

    /**
     * The manager is read when submission starts, so the event reflects whichever game is current
     * at that moment.
     */
    private IGameCenterObserver gameCenterObserver = new SimpleGameCenterObserver() {
        @Override
        public final void onSubmitMoveStarted(Move move) {
            super.onSubmitMoveStarted(move);
            try {
                GameCenter gameCenter = AfterMoveEventDispatcher.this.gameCenter;
                IGameManager gameManager = gameCenter.getCurrentGameManager();

                if (gameManager == null) {
                    return;
                }
                GameBoardMode mode = gameManager.getGameBoardMode();
                // LIGHTNING_DUEL is grouped with COOP, and both return before any event.
                boolean isCoopGame = mode == GameBoardMode.LIGHTNING_DUEL || mode == GameBoardMode.COOP;

                if (isCoopGame) {
                    return;
                }

                // Solo challenge is checked before solo play: a challenge dispatches the solo
                // event, while a solo-play game that is not a challenge matches neither branch and
                // dispatches nothing.
                if (gameManager.isSoloChallenge()) {
                    eventBus.dispatchEvent(new Event(Event.Type.SOLO_CHALLENGE_SUBMIT_MOVE_END));
                } else if (!gameManager.isSoloPlay()) {
                    eventBus.dispatchEvent(new Event(Event.Type.MOVE_SUBMITTED));
                }

            } catch (GameNotFoundException e) {
                // ignored
            }
        }
    };
}

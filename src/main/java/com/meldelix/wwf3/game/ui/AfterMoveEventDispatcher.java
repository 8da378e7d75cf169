/*
 * Turns the start of a move submission into a follow-up event-bus event for competitive games. The
 * constructor registers an observer with GameObservers, so the dispatcher works as soon as it is
 * built. For each submission the observer looks up the current game manager and posts either a
 * solo-challenge event or a player-versus-player event. Co-op, lightning duel and other solo play
 * post nothing.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.wfframework.appmodel.game.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.domain.IGameCenterObserver;
import com.meldelix.wwf3.game.domain.IGameManager;
import com.meldelix.wfframework.appmodel.game.SimpleGameCenterObserver;
import com.meldelix.words2.move.data.Move;

import javax.inject.Inject;

public class AfterMoveEventDispatcher {
    private static final String logTag = "AfterMoveEventDispatcher";

    private EventBus eventBus;
    private GameObservers gameObservers;
    private GameCenter gameCenter;

    /**
     * Kept in a field so that the instance registered with GameObservers stays reachable from this
     * object.
     */
    private IGameCenterObserver observer = new SimpleGameCenterObserver() {
        @Override
        public final void onSubmitMoveStarted(Move move) {
            super.onSubmitMoveStarted(move);

            try {
                IGameManager gameManager = gameCenter.getCurrentGameManager();
                if (gameManager == null) {
                    return;
                }

                // Despite its name, this flag is true for every mode other than COOP and
                // LIGHTNING_DUEL.
                boolean isNotCoopGame = gameManager.getGameBoardMode() != GameBoardMode.COOP
                        && gameManager.getGameBoardMode() != GameBoardMode.LIGHTNING_DUEL;

                if (!isNotCoopGame) {
                    return;
                }

                // Solo challenge is checked first, so a game that is both a challenge and solo
                // play posts the challenge event.
                if (gameManager.isSoloChallenge()) {
                    eventBus.dispatchEvent(new Event(Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED));
                } else if (!gameManager.isSoloPlay()) {
                    eventBus.dispatchEvent(new Event(Event.Type.AFTER_PVP_MOVE_PLAYED));
                }
            } catch (GameNotFoundException ex) {
                // no current game, so there is nothing to dispatch
            }
        }
    };

    @Inject
    public AfterMoveEventDispatcher(EventBus eventBus, GameObservers gameObservers, GameCenter gameCenter) {
        this.eventBus = eventBus;
        this.gameObservers = gameObservers;
        this.gameCenter = gameCenter;
        // Registration happens last, after eventBus and gameCenter are assigned, because the
        // observer reads both fields.
        this.gameObservers.addObserver(observer);
    }
}

package com.meldelix.words2.economy.domain;

import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wfframework.zoom.messages.EndOfGameZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import javax.inject.Inject;

/**
 * Listens to zoom end of game messages and updates balance
 */
public class EndOfGameZoomListener implements EventBus.IEventHandler {

    /**
     * Only read and set inside synchronized methods, so the zoom stream has at most one active
     * subscription per listener.
     */
    private boolean subscribed;
    private Words2ZoomController zoomController;
    private EconomyEOSConfig eosConfig;
    private InventoryManager inventoryManager;
    private EventBus eventBus;

    @Inject
    public EndOfGameZoomListener(Words2ZoomController zoomController,
                                 EconomyEOSConfig eosConfig,
                                 InventoryManager inventoryManager,
                                 EventBus eventBus) {
        this.zoomController = zoomController;
        this.eosConfig = eosConfig;
        this.inventoryManager = inventoryManager;
        this.eventBus = eventBus;

        // Registered before the first subscribe attempt, so a later config update can still start
        // the subscription if economy is disabled now.
        this.eventBus.registerEvent(Event.Type.EOS_CONFIG_UPDATED, this);

        subscribeToZoomMessages();
    }

    /**
     * Synchronized because it runs both from the constructor and from event dispatch, and the flag
     * check and set must not interleave.
     */
    private synchronized void subscribeToZoomMessages() {
        // Only subscribe once to the zoom messages, and only if economy is enabled
        if (!subscribed && eosConfig.isEconomyEnabled()) {
            zoomController.getZoomMessages()
                    .filter(EndOfGameZoomListener::isEndOfGameMessage)
                    .map(EndOfGameZoomListener::getCoinBalance)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(this::updateCoinBalance, error -> {
                        logError(error);
                        clearSubscribed();
                    }); // Errors are logged and allow a later resubscribe
            this.subscribed = true;
        }
    }

    private static Boolean isEndOfGameMessage(ZoomMessage zoomMessage) {
        return zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_LOSE
                || zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_WIN;
    }

    /**
     * Assumes every message that passed the end-of-game filter is an EndOfGameZoomMessage; optInt
     * yields 0 when the key is missing or not numeric.
     */
    private static Integer getCoinBalance(ZoomMessage zoomMessage) {
        return ((EndOfGameZoomMessage)zoomMessage).data().optInt("coin_balance");
    }

    /**
     * Zero or negative values, including the 0 from a missing key, never reach the inventory.
     */
    private void updateCoinBalance(Integer coinBalance) {
        if (coinBalance > 0) {
            inventoryManager.updateCoinBalanceFromSync(coinBalance);
        }
    }

    /**
     * An error ends the subscription; subscribed is cleared so a later config update resubscribes.
     */
    private static void logError(Throwable error) {
        Log.e("EndOfGameZoomListener", "End of game zoom message stream ended with an error", error);
    }

    private synchronized void clearSubscribed() {
        this.subscribed = false;
    }

    @Override
    public void onEventDispatched(Event e) {
        switch(e.getEventType()) {
            case EOS_CONFIG_UPDATED:
                subscribeToZoomMessages();
                break;
        }
    }
}

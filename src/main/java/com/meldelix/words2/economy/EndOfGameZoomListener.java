/*
 * Keeps the inventory's coin balance in step with balances carried by end-of-game zoom messages.
 * The constructor registers for EOS_ASSIGN_SUCCEEDED events and tries to subscribe at once. The
 * subscription is only made while the economy manager reports itself enabled, so each later EOS
 * event retries it. The zoom stream is filtered, mapped to a balance and subscribed on the IO
 * scheduler. A stream error logs and clears the subscribed flag so the next event can subscribe
 * again. The static helpers supply the end-of-game test, balance extraction and balance update.
 */
package com.meldelix.words2.economy;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.zoom.messages.EndOfGameZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.wwf2.free.CoinBalanceErrorLogger;
import com.meldelix.wwf2.free.CoinBalanceMapper;
import com.meldelix.wwf2.free.CoinBalanceSubscriber;
import com.meldelix.wwf2.free.EndOfGameMessageFilter;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class EndOfGameZoomListener implements EventBus.IEventHandler {

    private Words2ZoomController zoomController;
    private EconomyManager economyManager;
    private InventoryManager inventoryManager;
    private EventBus eventBus;

    /**
     * Guarded by this object's lock. It is true while a live subscription exists, which blocks a
     * second subscription from the constructor or from repeated EOS events.
     */
    private boolean subscribed;

    @Inject
    public EndOfGameZoomListener(Words2ZoomController zoomController,
                                 EconomyManager economyManager,
                                 InventoryManager inventoryManager,
                                 EventBus eventBus){
        this.zoomController = zoomController;
        this.economyManager = economyManager;
        this.inventoryManager = inventoryManager;
        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
        subscribeToZoomMessages();
    }

    private synchronized void subscribeToZoomMessages(){
        if(!subscribed && this.economyManager.isEnabled()){
            this.zoomController.getZoomMessages()
                    .filter(EndOfGameMessageFilter.lambdaFactory$())
                    .map(CoinBalanceMapper.lambdaFactory$())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CoinBalanceSubscriber.lambdaFactory$(this),
                               error -> {
                                   CoinBalanceErrorLogger.lambdaFactory$().call(error);
                                   // Runs on the IO thread and needs the same lock, so it cannot
                                   // clear the flag before the subscribing thread has set it
                                   // below.
                                   clearSubscribed();
                               });
            subscribed = true;
        }
    }

    private synchronized void clearSubscribed(){
        subscribed = false;
    }

    public static Boolean isEndOfGameMessage(ZoomMessage zoomMessage){
        return zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_LOSE
                || zoomMessage.messageType() == ZoomMessageType.END_OF_GAME_WIN;
    }

    public static Integer extractCoinBalance(ZoomMessage zoomMessage){
        // The cast relies on the message having passed the end-of-game check first.
        return ((EndOfGameZoomMessage) zoomMessage).data().optInt("coin_balance");
    }

    public static void applyCoinBalance(EndOfGameZoomListener listener, Integer coinBalance){
        // Non-positive values are skipped: 0 leaves the inventory untouched, while 250 calls
        // updateCoinBalanceFromSync(250).
        if(coinBalance > 0){
            listener.inventoryManager.updateCoinBalanceFromSync(coinBalance);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()){
            case EOS_ASSIGN_SUCCEEDED:
                subscribeToZoomMessages();
                break;
            default:
                break;
        }
    }
}

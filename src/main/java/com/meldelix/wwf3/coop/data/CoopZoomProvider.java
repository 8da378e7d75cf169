/*
 * Turns the zoom controller's message stream into typed coop messages on a shared relay.
 * subscribeZoomMessagesByTopic replaces any earlier subscription and keeps only COOP messages
 * whose topic matches. Each kept message goes to handleZoomMessage, which optionally logs it,
 * parses move and party events from their JSON data onto mMessageRelay, and stamps
 * mLastResponseTime. isZoomResponsive reads that stamp. Stream errors go onto the same relay as
 * ZOOM_ERROR exception messages.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.coop.data.models.messages.CoopExceptionMessage$ErrorType;
import com.meldelix.wwf3.coop.data.models.messages.CoopMessage;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wfframework.zoom.messages.CoopZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.wfframework.zoom.messages.ZoomMessageType;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.wwf3.coop.CoopZLogHelper;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Func1;

@Singleton
public class CoopZoomProvider {
    private final Words2ZoomController mZoomController;
    private final PublishRelay<CoopMessage> mMessageRelay;
    private final Gson mGson;
    private final CoopEOSConfig mCoopEOSConfig;
    private final CoopZLogHelper mCoopZLogHelper;

    private Subscription mZoomRelaySubscription;

    private volatile long mCurrentUserId, mCurrentPartyId, mLastResponseTime;

    private static String LOG_TAG = CoopZoomProvider.class.getSimpleName();

    @Inject
    public CoopZoomProvider(Words2ZoomController zoomController, CoopEOSConfig eosGroupingConfig,
                            CoopZLogHelper coopZLogHelper,
                            @Named("COOP_NETWORK_RELAY") PublishRelay<CoopMessage> messageRelay,
                            @Named("w3_autovalue_gson") Gson gson) {
        mZoomController = zoomController;
        mMessageRelay = messageRelay;
        mCoopZLogHelper = coopZLogHelper;
        mCoopEOSConfig = eosGroupingConfig;
        mGson = gson;
    }

    public synchronized void subscribeZoomMessagesByTopic(@NonNull String topic, long partyId) {
        // Dropping the old subscription first means only one topic is listened to at a time, so
        // calling again with a new topic switches over.
        unsubscribeZoomMessages();
        mCurrentPartyId = partyId;
        // Once an error reaches the subscriber the Rx subscription ends, so after a ZOOM_ERROR no
        // further messages arrive until this method is called again.
        mZoomRelaySubscription = mZoomController.getZoomMessages()
                .subscribeOn(W2Schedulers.executorScheduler())
                .filter(applyZoomMessageFilter(topic))
                .map(message -> (CoopZoomMessage) message)
                .subscribe(this::handleZoomMessage, e -> mMessageRelay.call(new CoopExceptionMessage(CoopExceptionMessage$ErrorType.ZOOM_ERROR, e)));
    }

    /**
     * Compares the time since the last handled message with the threshold: a last message 3000 ms
     * ago against a 5000 ms limit gives true. Before any message, mLastResponseTime is 0, so this
     * returns false for any realistic threshold.
     */
    public boolean isZoomResponsive(float millisForUnresponsiveness) {
        return System.currentTimeMillis() - mLastResponseTime < millisForUnresponsiveness;
    }

    public void unsubscribeZoomMessages() {
        if (mZoomRelaySubscription != null) {
            mZoomRelaySubscription.unsubscribe();
            mZoomRelaySubscription = null;
        }
    }

    private void handleZoomMessage(CoopZoomMessage zoomMessage) {
        if (mCoopEOSConfig.isSplunkLoggingEnabled()) {
            mCoopZLogHelper.onZoomMessageReceived(
                    mCurrentPartyId,
                    zoomMessage.eventType(),
                    mGson.toJson(zoomMessage.data()));
        }

        // Event types outside these five cases are not forwarded, but they still refresh
        // mLastResponseTime below.
        switch (zoomMessage.eventType()) {
            case PARTY_MOVE:
                mMessageRelay.call(mGson.fromJson(zoomMessage.data(), CoopMovePlayedMessage.class));
                break;
            case PARTY_JOIN:
            case PARTY_LEAVE:
            case PARTY_START:
            case PARTY_FINISH:
                mMessageRelay.call(mGson.fromJson(zoomMessage.data(), CoopPartyMessage.class));
                break;
        }
        mLastResponseTime = System.currentTimeMillis();
    }

    private Func1<ZoomMessage, Boolean> applyZoomMessageFilter(final String topic) {
        // The && checks the message type first, so the cast to CoopZoomMessage only runs for COOP
        // messages.
        return zoomMessage -> zoomMessage.messageType() == ZoomMessageType.COOP && ((CoopZoomMessage) zoomMessage).topic().equals(topic);
    }
}

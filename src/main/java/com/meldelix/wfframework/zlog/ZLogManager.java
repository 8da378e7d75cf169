/*
 * Sends log events to WFLogProvider, either one at a time or in batches, after stamping each with
 * the platform and a server-adjusted timestamp. Batched events go into a PublishSubject that is
 * created lazily and groups entries by count or time before sending. flushBuffer completes the
 * subject, releasing its pending entries, and discards it so the next batched event starts a new
 * one. Backgrounding the app triggers a flush through the registered event bus handler.
 */
package com.meldelix.wfframework.zlog;

import android.util.Log;

import com.google.gson.JsonObject;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.network.log.WFBatchedLogRequestBody;
import com.meldelix.wfframework.network.log.WFLogProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@Singleton
public class ZLogManager implements EventBus.IEventHandler {

    private final WFLogProvider logProvider;
    private final ServerTimeProvider serverTimeProvider;
    /**
     * Null until the first batched event and again after each flush; the methods that touch it
     * hold this object's lock.
     */
    private PublishSubject<JsonObject> logBuffer;

    private static final String logTag = ZLogManager.class.getSimpleName();

    @Inject
    public ZLogManager(WFLogProvider logProvider, ServerTimeProvider timeProvider, EventBus eventBus) {
        this.logProvider = logProvider;
        this.serverTimeProvider = timeProvider;
        // Registration routes APP_BACKGROUNDED to onEventDispatched, which flushes pending batched
        // logs.
        eventBus.registerEvent(Event.Type.APP_BACKGROUNDED, this);
    }

    public synchronized void sendZLogBatched(ZLog logEvent) {
        addPlatformInfo(logEvent.jsonValue());
        if (this.logBuffer == null) {
            createBuffer();
        }
        this.logBuffer.onNext(logEvent.jsonValue());

    }

    public void sendZLogImmediate(ZLog logEvent) {
        addPlatformInfo(logEvent.jsonValue());
        // Bypasses the buffer: the single event is sent on the io scheduler, and failures are only
        // logged.
        this.logProvider.logEventSingle(logEvent.jsonValue(), logEvent.level())
                .subscribeOn(Schedulers.io())
                .subscribe(Actions.empty(), ZLogManager::logException);
    }

    public static void logException(Throwable throwable) {
        // String.valueOf turns a null message into the text "null".
        Log.e(logTag, String.valueOf(throwable.getMessage()));
    }

    private void addPlatformInfo(JsonObject logInfo) {
        logInfo.addProperty("platform", "android");
        logInfo.addProperty("timestamp", serverTimeProvider.getClientServerAdjustedTime());
    }

    // Collects logs and sends them as a batch every 10 seconds or every 10 entries
    private synchronized void createBuffer() {
        // If an existing buffer still has a subscriber, it is completed first so its pending
        // entries are emitted before it is replaced.
        if(this.logBuffer != null && this.logBuffer.hasObservers()) {
            this.flushBuffer();
        }
        // A batch is emitted when 10 entries arrive or 10 seconds pass, whichever comes first, so
        // a timed emission can be an empty list.
        this.logBuffer = PublishSubject.create();
        this.logBuffer // subscribed at once: an event sent right after creating the buffer must not be lost
                .buffer(10L, TimeUnit.SECONDS, 10)
                .subscribe(objects -> sendBatch(this, objects), Actions.empty());
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(logTag, String.valueOf(throwable.getMessage()));
    }

    public static void sendBatch(ZLogManager logManager, List<JsonObject> objects) {

        // Empty batches, such as the one a quiet 10-second window produces, are dropped without a
        // request.
        if (!ListUtils.isEmpty(objects)) {
            logManager.logProvider.logEventBatch(WFBatchedLogRequestBody.create(objects))
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), ZLogManager::logThrowable);
        }
    }

    public synchronized void flushBuffer() {
        if (this.logBuffer != null) {
            // Completing the subject makes the buffer operator emit whatever it holds as a final
            // batch, which sendBatch then posts; nulling the field makes the next batched event
            // create a fresh subject.
            this.logBuffer.onCompleted();
            this.logBuffer = null;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case APP_BACKGROUNDED:
                flushBuffer();
                break;
        }
    }
}

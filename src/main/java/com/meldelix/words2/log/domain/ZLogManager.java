/*
 * Sends structured log entries to the log provider, either one at a time right away or gathered
 * into batches. Both paths first stamp each entry with the platform and the server-adjusted time.
 * Batched entries go into a publish subject that is created on first use and cut into lists of at
 * most ten entries or ten seconds. Completing the subject, on a LOG_FLUSH event or a direct
 * flushBuffer call, sends what is left and drops the subject until the next batched log. Network
 * errors are only written to the Android log.
 */
package com.meldelix.words2.log.domain;

import android.util.Log;

import com.google.gson.JsonObject;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wfframework.network.log.WFBatchedLogRequestBody;
import com.meldelix.words2.log.data.WFLogProvider;
import com.meldelix.wfframework.zlog.ZLog;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.functions.Actions;
import rx.subjects.PublishSubject;

@Singleton
public class ZLogManager implements EventBus.IEventHandler {

    private static String TAG = null;

    // The tag is only set when the Adjust SDK is enabled.
    static {
        // Logs the class initializer run and, when the SDK is enabled, times the tag setup around
        // initTag.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/log/domain/ZLogManager;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/log/domain/ZLogManager;-><clinit>()V");
            initTag();
            instance.stopMeasure("Lcom/meldelix/words2/log/domain/ZLogManager;-><clinit>()V");
        }
    }

    static void initTag() {
        TAG = ZLogManager.class.getSimpleName();
    }

    private final WFLogProvider logProvider;
    private final ServerTimeProvider serverTimeProvider;
    /**
     * Null before the first batched log and after each flush; read and replaced only under this
     * object's lock.
     */
    private PublishSubject<JsonObject> batchSubject;

    @Inject
    public ZLogManager(WFLogProvider logProvider,
                       ServerTimeProvider serverTimeProvider, EventBus eventBus) {
        this.logProvider = logProvider;
        this.serverTimeProvider = serverTimeProvider;
        // Registers for LOG_FLUSH, which onEventDispatched turns into a flushBuffer call.
        eventBus.registerEvent(Event.Type.LOG_FLUSH, this);
    }

    public synchronized void sendZLogBatched(ZLog zlog) {
        // Properties are added before queuing, so the timestamp reflects when the log was
        // submitted, not when its batch goes out.
        this.addDefaultProperties(zlog.jsonValue());
        if (this.batchSubject == null) {
            this.createBatchSubject();
        }
        this.batchSubject.onNext(zlog.jsonValue());
    }

    public void sendZLogImmediate(ZLog zlog) {
        this.addDefaultProperties(zlog.jsonValue());
        // The log's level is passed as the request path; a failure only reaches the Android log.
        logProvider.logEventSingle(zlog.jsonValue(), zlog.level())
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(),
                        ZLogManager::logErrorMessage);
    }

    private static void logErrorMessage(Throwable throwable) {
        // String.valueOf writes "null" when the throwable has no message.
        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }

    private void addDefaultProperties(JsonObject jsonObject) {
        jsonObject.addProperty("platform", "android");
        // Gson's addProperty replaces an existing key, so a log that already had platform or
        // timestamp gets these values instead.
        jsonObject.addProperty("timestamp", serverTimeProvider.getClientServerAdjustedTime());
    }

    private synchronized void createBatchSubject() {
        if (this.batchSubject != null && this.batchSubject.hasObservers()) {
            this.flushBuffer();
        }
        this.batchSubject = PublishSubject.create();
        // For example, 25 logs within two seconds give two lists of ten at once and a list of five
        // when the ten-second window ends or the subject completes; errors from the subject are
        // ignored.
        ZLogManager manager = this;
        // Sends a batch every 10 seconds or once 10 logs are buffered.
        this.batchSubject.subscribeOn(W2Schedulers.executorScheduler())
                .buffer(10, TimeUnit.SECONDS, 10)
                .subscribe(manager::sendBatch, Actions.empty());
    }

    private void sendBatch(List<JsonObject> zLogList) {
        // Timer windows in which no log arrived produce empty lists, and those are skipped here.
        if (!ListUtils.isEmpty(zLogList)) {
            logProvider.logEventBatch(WFBatchedLogRequestBody.create(zLogList))
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), ZLogManager::logError);
        }
    }

    private static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()));
    }

    public synchronized void flushBuffer() {
        PublishSubject<JsonObject> batchSubject = this.batchSubject;
        if (batchSubject != null) {
            // Completing the subject makes the buffer emit its partial list before ending, so
            // pending logs are sent; clearing the field then lets the next batched log start a new
            // subject.
            batchSubject.onCompleted();
            this.batchSubject = null;
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only LOG_FLUSH is handled; other event types are ignored.
        switch (event.getEventType()) {
            case LOG_FLUSH:
                this.flushBuffer();
                break;
            default:
                break;
        }
    }
}

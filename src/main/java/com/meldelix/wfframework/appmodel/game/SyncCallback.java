/*
 * Receives the result of a remote sync request and processes it on an RxJava I/O thread.
 * onPostExecute chains SyncResultFunc, SyncResultMapper and SyncResultSubscriber. The fields
 * record the sync cursors, both poll types, the triggering intent and the retry count. The
 * processing classes read them through this object, and the error path reads them as well. Errors
 * go to the game center's sync error handler together with the service poll type, retry count and
 * intent. onComplete does nothing.
 */
package com.meldelix.wfframework.appmodel.game;

import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;

import java.util.Date;

import rx.Observable;
import rx.schedulers.Schedulers;

class SyncCallback extends SimpleRemoteServiceCallback<RemoteServiceSyncResult, Void> {

    final GameCenter gameCenter;

    final Date lastSyncGameDate;
    final long lastSyncChatMessageId;
    final Date lastSyncReadChatsDate;
    final long lastSyncMoveId;
    final IRemoteService.PollType pollType;
    final SyncService.SyncServicePollType pPollType;
    final Intent intent;
    final int retryCount;

    SyncCallback(GameCenter gameCenter, Context appContext, AppModelCallback callback, Date lastSyncGameDate, long lastSyncChatMessageId, Date lastSyncReadChatsDate, long lastSyncMoveId, IRemoteService.PollType pollType, SyncService.SyncServicePollType pPollType, Intent intent, int retryCount) {
        super(appContext, callback);

        this.gameCenter = gameCenter;
        this.lastSyncGameDate = lastSyncGameDate;
        this.lastSyncChatMessageId = lastSyncChatMessageId;
        this.lastSyncReadChatsDate = lastSyncReadChatsDate;
        this.lastSyncMoveId = lastSyncMoveId;
        this.pollType = pollType;
        this.pPollType = pPollType;
        this.intent = intent;
        this.retryCount = retryCount;

    }

    @Override
    public void onPostExecute(int requestId, final RemoteServiceSyncResult syncResult) {
        // defer delays SyncResultFunc.call until subscription, so storage and notification work
        // runs on the io scheduler rather than the calling thread.
        Observable.defer(new SyncResultFunc(this, syncResult))
         .map(new SyncResultMapper(this))
         .subscribeOn(Schedulers.io())
         .subscribe(new SyncResultSubscriber(this));
    }

    @Override
    public void onComplete(int requestId, RemoteServiceSyncResult syncResult) {
    }

    @Override
    public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
        // Only the sync-service poll type, retry count and intent are passed on; the error message
        // string is dropped.
        gameCenter.handleErrorOnSync(this.pPollType, this.retryCount, this.intent, errorCode);
    }

}

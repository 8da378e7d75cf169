/*
 * Keeps an in-memory milestone list and a synced flag, both guarded by this object's lock, and
 * sends sync and activation requests through the XPromoProvider. Sync sets the flag only when the
 * server answers. Activation first needs the signed-in user's id. clear() resets the memory state
 * and the device storage together. Server failures are logged through ExceptionLogger and never
 * reach callers.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.network.xpromo.WFXPromoSyncResult;
import com.meldelix.wfframework.network.xpromo.XPromoProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The player's cross-promotion milestones, the server calls that sync and activate them, and the
 * flags kept on the device.
 */
@Singleton
public class XPromoRepository {
    private final XPromoProvider xPromoProvider;
    private final XPromoStorageService storageService;
    private final IUserCenter userCenter;
    private final ExceptionLogger exceptionLogger;

    /**
     * Guarded by this; callers only ever get a copy of it.
     */
    private final List<XPromoMilestone> milestones = new ArrayList<>();
    /**
     * False until a sync completes, and false again after clear().
     */
    private boolean dataSynced;

    @Inject
    public XPromoRepository(XPromoProvider xPromoProvider, XPromoStorageService storageService,
                            IUserCenter userCenter, ExceptionLogger exceptionLogger) {
        this.xPromoProvider = xPromoProvider;
        this.storageService = storageService;
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
    }

    public XPromoStorageService getStorageService() {
        return storageService;
    }

    public synchronized boolean isDataSynced() {
        return dataSynced;
    }

    public synchronized List<XPromoMilestone> getMilestones() {
        // Returns a copy, so callers can iterate or change it without holding the lock or touching
        // the stored list.
        return new ArrayList<>(milestones);
    }

    /**
     * Asks the server for the player's cross-promotion data; the data counts as synced once it
     * answered.
     */
    public void syncData(List<Long> participatedGWFIds) {
        xPromoProvider.fetchXPromoSyncData(participatedGWFIds, new IRemoteServiceCallback<WFXPromoSyncResult>() {
            @Override
            public void onComplete(int commandID, WFXPromoSyncResult result) {
                // Takes the same lock as isDataSynced and clear, so the flag write is consistent
                // with their reads and resets.
                synchronized (XPromoRepository.this) {
                    dataSynced = true;
                }
            }

            @Override
            public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
                // On failure the flag keeps its previous value; nothing is retried here.
                exceptionLogger.log("XPromoRepository", "sync failed: " + errorMessage);
            }

            @Override
            public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, WFXPromoSyncResult result) {
            }
        });
    }

    /**
     * Tells the server the player took up the milestone; without a signed-in player nothing is
     * sent.
     */
    public void activateMilestone(XPromoMilestone milestone) {
        final long userId;
        try {
            // Read before any request, so a signed-out player causes no server call.
            userId = userCenter.getUserId();
        } catch (UserNotFoundException e) {
            // The missing user is logged as a caught exception and the method returns without
            // sending anything.
            exceptionLogger.caughtException(e);
            return;
        }
        // The milestone's game id, name and title are sent as the activation; the result string is
        // not used.
        xPromoProvider.activateXPromoMilestone(userId, milestone.gameId(), milestone.milestoneName(), milestone.title(),
                new IRemoteServiceCallback<String>() {
                    @Override
                    public void onComplete(int commandID, String result) {
                    }

                    @Override
                    public void onError(int commandID, RemoteServiceErrorCode errorCode, String errorMessage) {
                        // The failure is only logged and nothing is retried.
                        exceptionLogger.log("XPromoRepository", "activation failed: " + errorMessage);
                    }

                    @Override
                    public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset, boolean gdbDataReset, String result) {
                    }
                });
    }

    public synchronized void clear() {
        // Empties memory and the stored flags in one locked call; storageService.clear() commits
        // through SharedPreferences.apply, so the disk write finishes in the background.
        milestones.clear();
        dataSynced = false;
        storageService.clear();
    }
}

/*
 * Applies one sync result to the app. It writes games, chats and moves through a local storage
 * transaction and updates the current user and server properties. It then posts the matching
 * notifications and updates presence and claimable items. Finally it refreshes observers with the
 * sets of changed game IDs. The sets start empty and are filled only by SyncResultTransaction, so
 * every later step reads what that transaction recorded. The refresh-in-progress flag is cleared
 * however the method exits.
 */
package com.meldelix.wfframework.appmodel.game;

import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.base.remoteservice.ThreadMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func0;

class SyncResultFunc implements Func0<Observable<Boolean>> {

    final SyncCallback syncCallback;
    final RemoteServiceSyncResult syncResult;

    SyncResultFunc(SyncCallback syncCallback, RemoteServiceSyncResult syncResult) {
        this.syncCallback = syncCallback;
        this.syncResult = syncResult;
    }

    @Override
    public Observable<Boolean> call() {
        // The finally block resets mRefreshStateInProgress even if a step throws; an exception
        // still reaches the subscriber.
        try {
            // Collections filled by the sync transaction and passed to the observers
            Set<Long> gamesToUpdate = new HashSet<Long>();
            Set<Long> notificationsToPost = new HashSet<Long>();
            Set<Long> incompleteGamesUpdated = new HashSet<Long>();
            Set<Long> completeGamesUpdated = new HashSet<Long>();
            // Holds ID-to-ID pairs filled by the transaction and passed unchanged to the
            // observers.
            LongSparseArray<Long> phantomGames = new LongSparseArray<Long>();
            Set<Game> gamesToDeleteAfterNotificationSoundEnd = new HashSet<Game>();
            Set<Long> chatOnlyGamesToPost = new HashSet<Long>();
            Set<Long> nudgeOnlyGamesToPost = new HashSet<Long>();

            // Update current/pending games in local storage from Remote Service
            if ((!ListUtils.isEmpty(syncResult.getGames())) ||
                    (!ListUtils.isEmpty(syncResult.getChatMessages())) ||
                    (!ListUtils.isEmpty(syncResult.getMoves())) ||
                    (!ListUtils.isEmpty(syncResult.getLastReadChatMessages()))) {

                // This block runs only if the result has at least one game, chat message, move or
                // last-read chat entry. For a Timer poll it records a tracking count and schedules
                // the next sync, so an empty timer sync schedules nothing here.
                if (syncCallback.pollType == IRemoteService.PollType.Timer) {
                    syncCallback.gameCenter.mZTrackManager.ztCount("notification_android", "c2dm", "24h_no_delivery",
                            null, null, null, null);
                    // schedule the next sync only, if we receive games/chats/moves.
                    syncCallback.gameCenter.mSyncServiceManager.scheduleSync(syncCallback.mApplicationContext);
                }

                // Without new data the transaction never runs, so all the sets stay empty and the
                // notification step falls through to local or misc notifications.
                syncCallback.gameCenter.mLocalStorage.performTransaction(new SyncResultTransaction(this, gamesToUpdate,
                        notificationsToPost, gamesToDeleteAfterNotificationSoundEnd,
                        nudgeOnlyGamesToPost, phantomGames,
                        incompleteGamesUpdated, completeGamesUpdated,
                        chatOnlyGamesToPost));
            }

            // User lookup failures are only logged, so the rest of the sync still runs.
            try {
                syncCallback.gameCenter.mLocalStorage.updateCurrentUserFromSync(syncResult.getUser());
                syncCallback.gameCenter.storeServerProperties(syncResult.getUser());
            } catch (UserNotFoundException e) {
                Log.e(GameCenter.LOG_TAG, "Error", e);
            }

            try {
                User user = syncResult.getUser();
                // The daily-drip event is sent only when the synced user matches the current user.
                if (user != null && user.getUserId() == syncCallback.gameCenter.mUserCenter.getUserId()){
                    syncCallback.gameCenter.mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.DAILY_DRIP_PACKAGE_NAME_UPDATED, syncResult.getDailyDripPackageName()));
                }
            } catch (UserNotFoundException e) {
                Log.e(GameCenter.LOG_TAG, "Error", e);
            }

            List<LocalNotification> notifications = null;
            if (syncResult.getLocalNotifications() != null) {
                notifications = syncResult.getLocalNotifications();
            }

            // Send notifications if applicable
            if(((syncCallback.pollType == IRemoteService.PollType.EmptyDB && syncCallback.pPollType == SyncService.SyncServicePollType.C2dm)
                    || syncCallback.pollType == IRemoteService.PollType.Timer
                    || syncCallback.pollType == IRemoteService.PollType.Game
                    || syncCallback.pPollType == SyncService.SyncServicePollType.SSPoll)
                    && syncCallback.intent != null) {
                // Reached only when an intent exists and the poll is Timer or Game, the service
                // poll is SSPoll, or an EmptyDB poll came from C2dm. Game notifications take
                // priority over server local notifications, which take priority over misc ones.
                if (notificationsToPost.size() > 0) {
                    Boolean onlyChatNotification = false;
                    Boolean onlyNudgeNotification = false;
                    // A notification counts as chat-only when both sets hold the same IDs. For
                    // example, if notificationsToPost is {5,7} and chatOnlyGamesToPost is {5,7},
                    // it is chat-only; if chatOnlyGamesToPost is {5}, the set is mixed and
                    // sendNotifications handles it.
                    if ((chatOnlyGamesToPost.size() > 0) && (chatOnlyGamesToPost.size() == notificationsToPost.size()) && chatOnlyGamesToPost.containsAll(notificationsToPost)) {
                        onlyChatNotification = true;
                    }

                    if ((nudgeOnlyGamesToPost.size() > 0) && (nudgeOnlyGamesToPost.size() == notificationsToPost.size()) && nudgeOnlyGamesToPost.containsAll(notificationsToPost)) {
                        onlyNudgeNotification = true;
                    }

                    if (onlyChatNotification) {
                        syncCallback.gameCenter.sendChatNotification(chatOnlyGamesToPost, syncCallback.intent);
                    } else if(onlyNudgeNotification) {
                        boolean nudgeSent = false;
                        // Tries one nudge per game and stops at the first success. A missing game
                        // or user is printed and the next game is tried.
                        for(Long gameId: nudgeOnlyGamesToPost) {
                            try {
                                nudgeSent = syncCallback.gameCenter.generateLocalNudgeNotification(gameId, syncCallback.intent);
                                if (nudgeSent) {
                                    break;
                                }
                            } catch (GameNotFoundException e) {
                                e.printStackTrace();
                            } catch (UserNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        syncCallback.gameCenter.sendNotifications(notificationsToPost, syncCallback.intent);
                    }
                } else if (notifications != null && notifications.size() > 0) {
                    // Server-supplied local notifications are used only when the sync produced no
                    // game notifications.
                    syncCallback.gameCenter.sendLocalNotifications(notifications, syncCallback.intent);
                } else {
                    // if no game or chat message notification then is there any other notification to post?
                    syncCallback.gameCenter.postMiscNotifications(syncCallback.intent);
                }
            }

            // Update current user in user center
            syncCallback.gameCenter.mUserCenter.getCurrentUserData(null, ThreadMode.CurrentThread);

            // Update presence
            LongSparseArray<Long> presence = syncResult.getPresence();
            // Presence is applied only when the map has entries.
            if(presence != null && presence.size() > 0) {
                syncCallback.gameCenter.mUserCenter.setLastOnlineTime(presence);
            }

            // Update ClaimableItemInventory
            List<ClaimableItem> claimableItemsSync = syncResult.getClaimableItems();
            if (!ListUtils.isEmpty(claimableItemsSync)) {
                syncCallback.gameCenter.mClaimableManager.updateClaimableItemInventory(claimableItemsSync);
            }

            // Then refresh Game Center observers
            synchronized (syncCallback.gameCenter.mObservers) {
                // Observers receive the sets filled by the transaction; these sets are empty when
                // no new data arrived.
                for( IGameCenterObserver observer : syncCallback.gameCenter.mObservers ) {
                    observer.onRefresh( notificationsToPost, incompleteGamesUpdated, completeGamesUpdated, gamesToUpdate, phantomGames, gamesToDeleteAfterNotificationSoundEnd );
                }
            }

            // Load and EmptyDB polls also announce the first games update on the shared event bus.
            if(syncCallback.pollType == IRemoteService.PollType.Load || syncCallback.pollType == IRemoteService.PollType.EmptyDB) {
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMES_SYNC_FIRST_UPDATE));
            }
        } finally {
            syncCallback.gameCenter.mRefreshStateInProgress = false;
        }

        // Any run that completes normally emits true; failures surface as an error instead.
        return Observable.just(true);
    }

}

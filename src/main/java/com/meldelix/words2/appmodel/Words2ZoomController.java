/*
 * Keeps one Zoom client session alive while the device is online and the app is in the foreground,
 * and routes commands through it. init() registers connectivity and foreground listeners and
 * EventBus handlers, then calls connectIfNeeded(). A failed attempt goes to scheduleReconnect(),
 * which retries on a Timer after a growing delay. When the socket reports connected, the event
 * handler starts a fixed-rate heartbeat, resets the backoff and drains commands queued while no
 * session was available. The session, queue, friend ids and backoff counters are reached from
 * listener, Timer, executor, Rx io and drain threads, and several of the methods that change them
 * are synchronized on the instance.
 */
package com.meldelix.words2.appmodel;

import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.EventBus.ParametizedEvent;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.zoom.ZoomClientSession;
import com.meldelix.wfframework.zoom.ZoomClientSessionFactory;
import com.meldelix.wfframework.zoom.commands.ZoomAddFriendsCommand;
import com.meldelix.wfframework.zoom.commands.ZoomCommand;
import com.meldelix.wfframework.zoom.commands.ZoomSendMessageCommand;
import com.meldelix.wfframework.zoom.commands.ZoomSetFriendsCommand;
import com.meldelix.wfframework.zoom.commands.ZoomStartSessionCommand;
import com.meldelix.wfframework.zoom.commands.ZoomStartSessionCommand.ZoomStartSessionDataBuilder;
import com.meldelix.wfframework.zoom.messages.ZoomMessage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityLifecycleListener$ForegroundListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class Words2ZoomController implements EventBus.IEventHandler {

    private static final String logTag = Words2ZoomController.class.getSimpleName();

    // values to use the next time we should reconnect
    private long currentReconnectDelay;

    /**
     * Counts reconnects scheduled since the last ZOOM_SOCKET_CONNECTED event, which resets it to
     * 0.
     */
    private int reconnectAttempts;
    /**
     * A new Timer, with its own thread, for each scheduled attempt; cancelReconnect() cancels it
     * and drops the reference.
     */
    private Timer reconnectTimer;

    /**
     * Makes init() run its registrations only once until tearDown() clears the flag.
     */
    private boolean started;

    /**
     * Package-private so the connectivity listener can check isForeground() directly.
     */
    ActivityLifecycleListener mActivityLifecycleListener;
    private Words2ConnectivityManager mConnectivityManager;
    private ExceptionLogger mExceptionLogger;

    private ActivityLifecycleListener$ForegroundListener foregroundListener;
    private ConnectionChangedListener connectionChangedListener;

    /**
     * Null means there is no session; the listeners close and null it directly, and
     * ZOOM_SOCKET_DISCONNECTED nulls it without closing.
     */
    ZoomClientSession zoomClientSession;
    private ZoomClientSessionFactory zoomClientSessionFactory;
    /**
     * Commands waiting for an available session, capped at commandMaxQueueSize; tearDown() sets
     * the field to null and init() recreates it.
     */
    private ConcurrentLinkedQueue<Words2ZoomController$ZoomCommandAndRetryCount> pendingCommands;
    /**
     * Account ids already sent as Zoom friends; addZoomFriendsListId uses it to skip duplicates,
     * and setZoomFriendsList replaces it wholesale.
     */
    private List<Long> zoomFriendsIds;

    /**
     * Handle for the heartbeat schedule; the heartbeat task checks that it is non-null and not
     * cancelled before sending.
     */
    ScheduledFuture socketCheckFuture;
    /**
     * A pool with a single thread, so heartbeat runs never overlap each other.
     */
    private final ScheduledExecutorService scheduledExecutor;
    private final Runnable socketCheckRunnable = new Words2ZoomController$1(this);

    /**
     * Every new session is created with this same relay, so getZoomMessages subscribers keep
     * receiving messages across reconnects.
     */
    private PublishRelay<ZoomMessage> zoomMessageRelay;

    /**
     * These limits are read from Words2Config once, at class load, in the static block below.
     */
    private static final int maxReconnectRetryAttempts;
    private static final int reconnectDelayMultiplier;
    private static final long reconnectStartDelayMillis;
    private static final int commandRetryInterval;
    private static final int socketCheckInterval;
    /**
     * Once the queue holds this many commands, further commands that cannot be sent are dropped
     * without notice.
     */
    private static final int commandMaxQueueSize;
    private static final String className;

    /**
     * Resolves the singleton through the app component rather than through a static field.
     */
    public static Words2ZoomController getInstance() {
        return W2ComponentProvider.get().provideAppModelZoomController();
    }

    /**
     * Only stores its collaborators and sets the backoff to its starting delay; nothing is
     * registered and no connection starts until init() is called.
     */
    @Inject
    Words2ZoomController(ZoomClientSessionFactory zoomClientSessionFactory, @Named("zoom_relay") PublishRelay<ZoomMessage> zoomMessageRelay, ActivityLifecycleListener activityLifecycleListener, Words2ConnectivityManager connectivityManager, ExceptionLogger exceptionLogger) {
        this.mActivityLifecycleListener = activityLifecycleListener;
        this.mConnectivityManager = connectivityManager;
        this.mExceptionLogger = exceptionLogger;

        this.reconnectAttempts = 0;
        this.currentReconnectDelay = reconnectStartDelayMillis;

        this.zoomClientSessionFactory = zoomClientSessionFactory;
        this.zoomClientSession = null;
        this.scheduledExecutor = Executors.newScheduledThreadPool(1);
        this.pendingCommands = new ConcurrentLinkedQueue<>();
        this.zoomFriendsIds = new ArrayList<>();
        this.zoomMessageRelay = zoomMessageRelay;
    }

    /**
     * Listeners and EventBus handlers are registered before connectIfNeeded(), so the handler is
     * already in place when the new session reports its socket state.
     */
    public void init() {
        if (!this.started) {
            this.started = true;

            // Recreated here because tearDown() sets the queue to null.
            if (this.pendingCommands == null) {
                this.pendingCommands = new ConcurrentLinkedQueue<>();
            }

            this.connectionChangedListener = new Words2ZoomController$2(this);

            this.foregroundListener = new Words2ZoomController$3(this);

            this.mConnectivityManager.addConnectivityListener(this.connectionChangedListener);
            this.mActivityLifecycleListener.addListener(this.foregroundListener);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_CONNECTED, this);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_SOCKET_DISCONNECTED, this);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_STARTED_TYPING, this);
            EventBus.getInstance().registerEvent(Event.Type.ZOOM_CLIENT_FINISHED_TYPING, this);

            connectIfNeeded();
        }
    }

    /**
     * Exposes the relay only as an Observable, so callers can subscribe but cannot push messages.
     */
    public Observable<ZoomMessage> getZoomMessages() {
        return this.zoomMessageRelay;
    }

    /**
     * cancel(true) may interrupt a heartbeat that is in progress; the future stays referenced, so
     * the heartbeat task sees isCancelled().
     */
    public synchronized void cancelSocketConnectionCheck() {
        if (this.socketCheckFuture != null) {
            this.socketCheckFuture.cancel(true);
        }
    }

    /**
     * Any earlier schedule is cancelled first, so only one heartbeat schedule is live. The initial
     * delay of 0 sends one heartbeat at once.
     */
    public synchronized void scheduleSocketConnectionCheck() {
        if (this.socketCheckFuture != null) {
            this.socketCheckFuture.cancel(true);
        }
        this.socketCheckFuture = this.scheduledExecutor.scheduleAtFixedRate(this.socketCheckRunnable, 0, (long) socketCheckInterval, TimeUnit.SECONDS);
    }

    /**
     * Reverses init(): it closes the session, discards every queued command, removes both
     * listeners, stops heartbeat and reconnect timers, and deregisters from the EventBus.
     */
    public void tearDown() {
        if (this.zoomClientSession != null) {
            this.zoomClientSession.closeSession();
            this.zoomClientSession = null;
        }

        if (this.pendingCommands != null) {
            this.pendingCommands.clear();
            this.pendingCommands = null;
        }

        this.started = false;

        if (this.connectionChangedListener != null) {
            this.mConnectivityManager.removeConnectivityListener(this.connectionChangedListener);
            this.connectionChangedListener = null;
        }
        cancelSocketConnectionCheck();
        cancelReconnect();

        if (this.foregroundListener != null) {
            this.mActivityLifecycleListener.removeListener(this.foregroundListener);
            this.foregroundListener = null;
        }

        EventBus.getInstance().deregisterHandler(this);
    }

    /**
     * Schedules another attempt only while online, in the foreground and with reconnectAttempts at
     * most the maximum, so a maximum of 3 allows four attempts (counts 0 to 3). The delay is
     * multiplied before scheduling: with a start of 1000 ms and a multiplier of 2, the waits are
     * 2000, 4000, 8000 and 16000 ms. After that, nothing is scheduled until a socket-connected
     * event resets the counters.
     */
    private synchronized void scheduleReconnect() {
        if (isConnectedAndForeground() && this.reconnectAttempts <= maxReconnectRetryAttempts) {
            // Drops any pending attempt so that at most one reconnect timer is waiting.
            cancelReconnect();

            this.reconnectAttempts++;
            this.currentReconnectDelay *= (long) reconnectDelayMultiplier;

            // A new Timer is needed each time because a cancelled java.util.Timer cannot schedule
            // further tasks.
            this.reconnectTimer = new Timer();
            this.reconnectTimer.schedule(new Words2ZoomController$4(this), currentReconnectDelay);
        }
    }

    final synchronized void cancelReconnect() {
        if (this.reconnectTimer != null) {
            this.reconnectTimer.cancel();
            this.reconnectTimer = null;
        }
    }

    /**
     * startZoomSession() returns true whenever a session object exists, even one whose socket is
     * not yet up; the socket-connected event confirms the link. When offline or in the background,
     * scheduleReconnect()'s own check makes the call do nothing, and the listeners call back here
     * once conditions return.
     */
    final synchronized void connectIfNeeded() {
        if (isConnectedAndForeground()) {
            if (startZoomSession()) {
                // We successfully started a session!
            } else {
                scheduleReconnect();
            }
        } else {
            scheduleReconnect();
        }
    }

    /**
     * Creates a session and issues a start command with the current user's account id, the app id
     * and the tracking client id, asking for friend notifications and not hiding the user. If a
     * session already exists, it returns true without doing anything.
     */
    private synchronized boolean startZoomSession() {
        boolean isSessionStarted = false;

        try {
            if (this.zoomClientSession == null) {
                this.zoomClientSession = this.zoomClientSessionFactory.create(this.zoomMessageRelay);

                ZoomStartSessionCommand startSessionCommand = new ZoomStartSessionCommand.ZoomStartSessionDataBuilder(
                        Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId(),
                        Words2Application.getInstance().getMeldelixWordsAppId(),
                        Words2Application.getInstance().getZTrackClientId()).getFriendNotifications(true)
                        .shouldHide(false).build();
                this.zoomClientSession.issueCommand(startSessionCommand);
            }
            isSessionStarted = true;
        } catch (UserNotFoundException e) {
            // No current user: the partly built session is dropped without logging, and the caller
            // falls back to scheduleReconnect().
            discardSession();
            isSessionStarted = false;
        } catch (Exception e) {
            this.mExceptionLogger.caughtException(new Exception("There was a problem with reconnecting connection", e));
            discardSession();
            isSessionStarted = false;
        }

        return isSessionStarted;
    }

    /**
     * The field is cleared before closeSession() runs, so isAvailable() already reads false even
     * if closing throws.
     */
    private void discardSession() {
        ZoomClientSession session = this.zoomClientSession;
        this.zoomClientSession = null;
        if (session != null) {
            session.closeSession();
        }
    }

    private boolean isConnectedAndForeground() {
        return this.mConnectivityManager.isConnected() && this.mActivityLifecycleListener.isForeground();
    }

    /**
     * Returns false only when no session is available, and then the command is not queued; a send
     * that fails inside issueCommand() still returns true, because issueCommand() queues it.
     */
    private boolean trySendCommand(ZoomCommand zoomCommand) {
        boolean commandSent = false;

        if (isAvailable()) {
            issueCommand(zoomCommand);
            commandSent = true;
        }

        return commandSent;
    }

    /**
     * Sends at once when a session is available. If the send throws, or no session exists, the
     * command is queued and a connect is attempted. Being synchronized, it cannot run while
     * another synchronized method is replacing the session.
     */
    public synchronized void issueCommand(ZoomCommand zoomCommand) {
        if (isAvailable()) {
            try {
                this.zoomClientSession.issueCommand(zoomCommand);
            } catch (Exception e) {
                this.mExceptionLogger.caughtException(e);
                // We failed to send the command. Add it to the pending commands queue.
                if (this.pendingCommands.size() < commandMaxQueueSize) {
                    Words2ZoomController$ZoomCommandAndRetryCount retry = new Words2ZoomController$ZoomCommandAndRetryCount(this, zoomCommand, commandRetryInterval);
                    this.pendingCommands.add(retry);
                }
            }
        } else {
            // Add the command to the pending commands queue
            connectIfNeeded();

            if (this.pendingCommands.size() < commandMaxQueueSize) {
                Words2ZoomController$ZoomCommandAndRetryCount retry = new Words2ZoomController$ZoomCommandAndRetryCount(this, zoomCommand, commandRetryInterval);
                this.pendingCommands.add(retry);
            }
        }
    }

    // adds the given user's account to zoom's friends list if it is not there yet
    public void addZoomFriendsListId(final Long friendId) {
        // Looks up the friend's account id on the Rx io scheduler. The contains-and-add runs under
        // the instance lock, so two concurrent calls for the same id send only one
        // ZoomAddFriendsCommand. An unknown friend id is logged and yields false; any other error
        // goes to the exception logger.
        Observable.defer(() -> {
            try {
                Long zoomAccountId = Words2Application.getInstance().getUserCenter().getUser(friendId.longValue()).getMeldelixAccountId();
                boolean isNewFriend;
                synchronized (this) {
                    isNewFriend = !zoomFriendsIds.contains(zoomAccountId) && this.zoomFriendsIds.add(zoomAccountId);
                }
                if (isNewFriend) {

                    List<Long> zoomFriendsIdsToAdd = new ArrayList<>();
                    zoomFriendsIdsToAdd.add(zoomAccountId);
                    trySendCommand(new ZoomAddFriendsCommand(String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()), zoomFriendsIdsToAdd));
                }

                return Observable.just(true);
            } catch (UserNotFoundException e) {
                Log.e(logTag, "Could not find user with id=" + friendId, e);
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.io())
          .subscribe(
                  result -> { return; },
                  this.mExceptionLogger::caughtException
          );
    }

    // sends the account ids of all app friends to zoom as its friends list
    public void setZoomFriendsList() {
        // Loads every app friend's account id and stores that list as the new friend set. It then
        // copies the list under the lock into oldFriendsList, so the command carries a snapshot
        // that later changes to zoomFriendsIds cannot alter.
        Observable.defer(() -> {
            List<Long> allFriendsIds = Words2Application.getInstance().getUserCenter().getAllAppFriendsMeldelixAccountIds();
            List<Long> oldFriendsList = new ArrayList<>();
            synchronized (this) {
                zoomFriendsIds = allFriendsIds;
                oldFriendsList.addAll(zoomFriendsIds);
            }
            try {
                trySendCommand(new ZoomSetFriendsCommand(String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId()), oldFriendsList));
                return Observable.just(true);
            } catch (UserNotFoundException e) {
                mExceptionLogger.caughtException(e);
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.io())
          .subscribe(
                  result -> { return; },
                  this.mExceptionLogger::caughtException
          );
    }

    /**
     * Builds a payload such as {"type":"user_is_typing","conversation_id":"c1","is_typing":true},
     * URL-encodes it and sends it to toUninsID; if no session is available, trySendCommand() drops
     * it.
     */
    public void sendTypingIndicatorMessage(long toUninsID, String channelID, boolean bool) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "user_is_typing");
            jsonObject.put("conversation_id", channelID);
            jsonObject.put("is_typing", bool);

            trySendCommand(new ZoomSendMessageCommand(URLEncoder.encode(jsonObject.toString()), Long.valueOf(toUninsID)));
        } catch (JSONException e) {
            Log.e(logTag, "Could not send typing indicator message", e);
        }
    }

    /**
     * Requires both a session object and an open socket; a session that exists but has not yet
     * connected counts as unavailable.
     */
    public boolean isAvailable() {
        return this.zoomClientSession != null && this.zoomClientSession.isConnected();
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only the two socket events are handled; the two typing event types that init() registers
        // reach the default branch and do nothing.
        switch (event.getEventType()) {
            case ZOOM_SOCKET_CONNECTED:
                if (this.pendingCommands != null && !this.pendingCommands.isEmpty()) {
                    // Drains on a separate thread so the event dispatch returns without waiting
                    // for the queued sends.
                    new Thread(this::drainPendingCommands).start();
                }
                scheduleSocketConnectionCheck();
                this.reconnectAttempts = 0;
                this.currentReconnectDelay = reconnectStartDelayMillis;
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
                break;
            case ZOOM_SOCKET_DISCONNECTED:
                // The session is dropped without being closed. The event's Boolean parameter
                // chooses the next step: true reconnects at once, false goes through the backoff.
                this.zoomClientSession = null;
                if ((Boolean) ((ParametizedEvent) event).getParamObject()) {
                    connectIfNeeded();
                } else {
                    scheduleReconnect();
                }
                EventBus.getInstance().dispatchEvent(new Event(Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED));
                break;
            default:
                break;
        }
    }

    /**
     * The loop is bounded by the queue size at the start, so entries re-added during the pass are
     * not retried again in the same pass. It stops at the first failed send. For example, with A,
     * B and C queued, A sends, B fails and goes to the tail, and the queue ends as C, B. Entries
     * whose shouldRetry() is false are removed and dropped.
     */
    private void drainPendingCommands() {
        int remaining = this.pendingCommands.size();
        while (remaining-- > 0 && !this.pendingCommands.isEmpty()) {
            Words2ZoomController$ZoomCommandAndRetryCount pendingCommand = this.pendingCommands.poll();
            if (pendingCommand != null && pendingCommand.shouldRetry()) {
                boolean commandSent = trySendCommand(pendingCommand.getCommand());

                // We failed to send the command. Re-add it, decrement the num retries, and exit.
                // Next time we have a viable session, we will call drainPendingCommands()
                if (!commandSent) {
                    pendingCommand.decrementRetry();
                    this.pendingCommands.add(pendingCommand);
                    break;
                }
            }
        }
    }

    static {
        // The int casts drop any fractional part of a configured value, so a multiplier of 1.5
        // would act as 1 and the reconnect delay would never grow.
        maxReconnectRetryAttempts = Words2Config.getZoomMaxSocketReconnectRetryAttempts();
        reconnectDelayMultiplier = (int) Words2Config.getZoomSocketReconnectAttemptDelayMultiplier();
        reconnectStartDelayMillis = Words2Config.getZoomSocketReconnectAttemptStartDelayInMillis();
        commandRetryInterval = (int) Words2Config.getZoomCommandRetryInerval();
        socketCheckInterval = (int) Words2Config.getZoomSocketCheckInterval();
        commandMaxQueueSize = Words2Config.getZoomCommandMaxQueueSize();
        className = Words2ZoomController.class.getSimpleName();
    }
}

/*
 * Decides which registered popup receiver may show a dialog, using a popup config optimization
 * from EOS, a priority list and per-popup view records kept in ConfigManager. Receivers register
 * under an id; once loading reaches LOADED_DATA, attemptShowPopup runs queryPopups, which walks
 * the priority list, filters by frequency, cooldown and view cap, asks each receiver through
 * onQuery and queues those that want to show. showNextQueuedPopup asks the head of the queue again
 * and posts the show to the main thread, where showPopup displays it and updates the stored view
 * record. Public entry points such as tryToShowPopup, popupDismissed and the suppress calls post
 * tasks to a private HandlerThread instead of working inline. The state and loadingState fields
 * gate which steps may run, and foregrounding, the first games sync and games list visibility
 * events move them along.
 */
package com.meldelix.wfframework.popups;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.user.LapsedUserManager;
import com.meldelix.wwf2.free.PopupDismissTask;
import com.meldelix.wwf2.free.PopupReceiverRecord;
import com.meldelix.wwf2.free.PopupShowQueuedTask;
import com.meldelix.wwf2.free.PopupShowTask;
import com.meldelix.wwf2.free.PopupSuppressTask;
import com.meldelix.wwf2.free.PopupSyncUpdateTask;
import com.meldelix.wwf2.free.PopupUnsuppressTask;
import com.meldelix.wwf3.popups.domain.PopupPriorities;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class PopupManager implements EventBus.IEventHandler {
    /**
     * Gate for attemptShowPopup: querying only starts from IDLE or IDLE_QUERY_IMMEDIATE_ONLY, and
     * the latter limits queries to immediate receivers.
     */
    private PopupManager$State state = PopupManager$State.IDLE;
    /**
     * Popup config keyed by EOS variable name; queryPopups skips any priority id with no entry
     * here.
     */
    private HashMap<String, PopupData> popupDataMap;
    /**
     * Registered receivers keyed by popup id; the same id must also appear in the priority list
     * and in the config map for queryPopups to reach it.
     */
    private ConcurrentHashMap<String, PopupReceiverRecord> receiverRecords;
    /**
     * Ids that answered WANT_TO_SHOW in the latest pass, in priority order; cleared at the start
     * of each queryPopups call.
     */
    private LinkedBlockingQueue<String> popupQueue;
    /**
     * Priority order copied from PopupPriorities; refreshDialogPriorities replaces the whole list
     * at once.
     */
    private List<String> dialogPriorities;
    /**
     * Created by loadPopupData; refreshDialogPriorities and attemptShowPopup read it, so config
     * must be loaded before either runs.
     */
    private PopupPriorities priorities;
    private PopupManager$LoadingState loadingState = PopupManager$LoadingState.UNSET;
    /**
     * Immediate-only flag of the latest query, reused when re-querying and when asking queued
     * receivers again.
     */
    private boolean queryImmediateOnly;
    /**
     * Session start in epoch seconds, the same unit as the stored lastShownTime; Session-frequency
     * popups show only if last shown before this moment.
     */
    private long sessionStartTime;
    private static String TAG = PopupManager.class.getSimpleName();
    private final EventBus eventBus;
    private final EOSManager eosManager;
    private final ExceptionLogger exceptionLogger;
    private final ConfigManager configManager;
    private final WFApplication wfApplication;
    private final IUserCenter userCenter;
    private final Handler handler;
    private final PopupTaxonomyHelper taxonomyHelper;
    /**
     * Set by the GAMESLIST_VISIBLE and GAMESLIST_HIDDEN events and read in showPopup on the main
     * thread, hence the atomic.
     */
    private AtomicBoolean mGamesListVisible = new AtomicBoolean(false);

    @Inject
    PopupManager(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger, ConfigManager configManager,
                 WFApplication wfApplication, IUserCenter userCenter,
                 PopupTaxonomyHelper taxonomyHelper) {
        this.eventBus = eventBus;
        this.eosManager = eosManager;
        this.exceptionLogger = exceptionLogger;
        this.configManager = configManager;
        this.wfApplication = wfApplication;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;

        // Background thread for posted tasks; a Handler runs them one at a time in post order.
        HandlerThread mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        handler = new Handler(mHandlerThread.getLooper());
        this.popupDataMap = new HashMap<>();
        this.receiverRecords = new ConcurrentHashMap<>();
        this.popupQueue = new LinkedBlockingQueue<>();
        this.dialogPriorities = new ArrayList<>();

        // add event listeners
        this.eventBus.registerEvent(new Event.Type[]{Event.Type.GAMES_SYNC_FIRST_UPDATE, Event.Type.APP_FOREGROUNDED,
                Event.Type.GAMESLIST_HIDDEN, Event.Type.GAMESLIST_VISIBLE}, this);
        // Without a logged-in user only immediate receivers may be queried, until APP_FOREGROUNDED
        // finds a user.
        if(!userCenter.hasLoggedInUser()) {
            setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
        }
    }

    public static PopupManager getInstance(){
        return WFComponentProvider.get().providePopUpManager();
    }

    /**
     * Only the first call after construction or logout stamps the session start and moves to
     * INITIALIZED; later calls do nothing.
     */
    public void init() {
        if(loadingState == PopupManager$LoadingState.UNSET) {
            sessionStartTime = System.currentTimeMillis()/1000L;
            setLoadingState(PopupManager$LoadingState.INITIALIZED);
        }
    }

    private void setLoadingState(PopupManager$LoadingState state) {
        loadingState = state;
        new StringBuilder("loading state change: ").append(loadingState.toString());
    }

    private void setState(PopupManager$State state) {
        new StringBuilder("state change: ").append(this.state).append(" to ").append(state);
        this.state = state;
    }

    public PopupManager$State getState() {
        return this.state;
    }

    /**
     * Clears the persisted view records and the last-shown stamp, drops loaded config and returns
     * to UNSET, so init and loading must run again; registered receivers stay, with their query
     * states reset.
     */
    public void onLogout() {
        resetQueryStates();
        // clear all old data on logout
        configManager.setString("PopupViewRecord", "");
        configManager.setLong("lastPopUpShownTime", 0);
        popupDataMap = new HashMap<>();
        popupQueue = new LinkedBlockingQueue<>();
        dialogPriorities = new ArrayList<>();
        priorities = null;
        sessionStartTime = 0;
        setLoadingState(PopupManager$LoadingState.UNSET);
        setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
    }

    /**
     * Rejects a null receiver and a duplicate id, keeping the first registration; the receiver's
     * immediacy is read once here and stored in the record.
     */
    public void registerPopupQuery(String id, PopupManager$IPopupReceiver receiver) {
        if (receiver == null) {
            Log.e(TAG, "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
        } else {
            if (!receiverRecords.containsKey(id)) {
                new StringBuilder("registerPopupQuery: ").append(id).append(" - Adding dialog for:").append(receiver.getClass().getName());
                receiverRecords.put(id, new PopupReceiverRecord(this, receiver, receiver.isPopupImmediate()));
            } else {
                Log.e(TAG, "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
            }
        }
    }

    /**
     * Logs when the id is unknown but still calls remove, which leaves the map unchanged in that
     * case; a queued id whose record is gone is later skipped by showNextQueuedPopup.
     */
    public void deregisterPopUpQuery(String id) {
        if (!receiverRecords.containsKey(id)) {
            Log.e(TAG, "deregisterPopUpQuery - ERROR: not able to deregister popup because it has not been registered");
        }
            new StringBuilder("deregisterPopUpQuery - Removing ").append(id).append(" from popup list");
            receiverRecords.remove(id);
    }

    /**
     * Rebuilds the config map from the wwf2_popup_config optimization: only variables whose value
     * starts with '{' are parsed, each into one PopupData named by its key. The map is cleared
     * first so dropped variables disappear, and priorities is rebuilt even when the optimization
     * is missing.
     */
    private void loadPopupData() {
        LapsedUserManager.sharedInstance().load(false);

        popupDataMap.clear();

        Optimization popupConfig = eosManager.getOptimization("wwf2_popup_config");
        if (popupConfig != null) {
            Map<String, String> variables = popupConfig.getVariables();
            Iterator<Entry<String, String>> iter = variables.entrySet().iterator();
            while (iter.hasNext()) {
                String name, value;
                Entry<String, String> pair = iter.next();
                name = pair.getKey();
                value = pair.getValue();
                new StringBuilder().append(name).append(" = ").append(value);

                if (value.startsWith("{")) {
                    JSONObject data;
                    try {
                        data = new JSONObject(value);
                        PopupData popupData = new PopupData(name, data);
                        popupDataMap.put(name, popupData);
                    }
                    catch (JSONException e) {
                        // A malformed value is reported and skipped; the other variables still
                        // load.
                        exceptionLogger.caughtException(new Exception("Bad JSON in EOS variable."));
                    }
                }
            }

            new StringBuilder("populatePopupData - added ").append(Integer.toString(popupDataMap.size())).append(" items.");
        }

        priorities = new PopupPriorities();
    }

    @Override
    public void onEventDispatched(Event event) {

        switch (event.getEventType()) {
            case GAMESLIST_HIDDEN:
                mGamesListVisible.set(false);
                break;

            case GAMESLIST_VISIBLE:
                mGamesListVisible.set(true);
                break;

            case GAMES_SYNC_FIRST_UPDATE:
                // Handled on the background thread through a posted task instead of inline.
                handler.post(PopupSyncUpdateTask.lambdaFactory$(this));
                break;

            case APP_FOREGROUNDED:
                // Foregrounding starts a new session whatever the current state, SUSPENDED
                // included: Session-frequency popups become eligible again, every receiver is
                // asked again, config is reloaded, and the state returns to IDLE or, without a
                // user, IDLE_QUERY_IMMEDIATE_ONLY.
                sessionStartTime = System.currentTimeMillis()/1000L; // seconds
                resetQueryStates();
                loadPopupData();
                refreshDialogPriorities();
                setState(userCenter.hasLoggedInUser() ? PopupManager$State.IDLE : PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
                break;
        }
    }

    /**
     * Acts only from INITIALIZED or WAITING_FOR_EOS: once EOS has updated at least once it loads
     * config and priorities and reaches LOADED_DATA; otherwise it records WAITING_FOR_EOS and does
     * nothing more until it is called again.
     */
    public void tryFinishLoading() {
        // popup data and priorities are loaded once EOS has updated
        if (loadingState == PopupManager$LoadingState.INITIALIZED || loadingState == PopupManager$LoadingState.WAITING_FOR_EOS) {
            if (EOSManager.getInstance().hasUpdatedSuccessfullyAtLeastOnce()) {
                loadPopupData();
                refreshDialogPriorities();
                setLoadingState(PopupManager$LoadingState.LOADED_DATA);
            } else {
                setLoadingState(PopupManager$LoadingState.WAITING_FOR_EOS);
            }
        }
    }

    /**
     * Posts the attempt to the background handler so the caller's thread never runs queries.
     */
    public synchronized void tryToShowPopup() {
        // if popup is ready, try to show it. if loading is not ready yet, skip this step
        handler.post(PopupShowTask.lambdaFactory$(this));
    }

    /**
     * Starts a query pass only from an idle state, capturing queryImmediateOnly before the state
     * becomes QUERYING. If data is not loaded, a receiver is already showing or popups are
     * disabled, the previous idle state is restored: IDLE_QUERY_IMMEDIATE_ONLY with loadingState
     * INITIALIZED ends back in IDLE_QUERY_IMMEDIATE_ONLY.
     */
    public static void attemptShowPopup(PopupManager manager) {
        // special query state which only queries popups that are marked as "immediate"
        boolean queryImmediateOnly = (manager.state == PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);

        if (manager.state == PopupManager$State.IDLE || manager.state == PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY) {

            manager.setState(PopupManager$State.QUERYING);

            new StringBuilder("tryToShowPopup loadingState: ").append(manager.loadingState.toString()).append(" state: ").append(manager.state.toString());

            boolean showedPopup = false;

            // The loading check comes first, so priorities is only read once loadPopupData has
            // created it.
            if ((manager.loadingState == PopupManager$LoadingState.LOADED_DATA || manager.loadingState == PopupManager$LoadingState.GAMES_DB_UPDATED_AFTER_SYNC) &&
                    !manager.isShowingPopup() &&
                    manager.priorities.getEnablePopups()) {

                    manager.setState(PopupManager$State.QUERYING);
                    manager.queryPopups(queryImmediateOnly, true);
                    // Means a query pass ran, not that a popup appeared; queryPopups sets the
                    // final state itself.
                    showedPopup = true;
            }

            if (!showedPopup) {
                if (queryImmediateOnly) {
                    manager.setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
                }
                else {
                    manager.setState(PopupManager$State.IDLE);
                }
            }
        } else {
            new StringBuilder("tryToShowPopup blocked, state is ").append(manager.state);
        }
    }


    /**
     * Copies into a fresh list so dialogPriorities changes in one assignment; both callers run
     * loadPopupData just before, so priorities is set.
     */
    private void refreshDialogPriorities() {
        List<String> priorityList = new ArrayList<>();
        priorityList.addAll(priorities.getDialogPriorities());
        dialogPriorities = priorityList;
    }

    /**
     * One pass over dialogPriorities that skips ids without config or receiver, non-immediate
     * receivers in immediate-only mode, and popups blocked by cooldown or frequency. Receivers
     * still UNSET are asked through onQuery, and each WANT_TO_SHOW id is queued once. With
     * randomizePopups true a MAY_WANT_TO_SHOW answer can trigger a second pass or a deferral; the
     * second pass passes false, so it never recurses again.
     */
    private void queryPopups(boolean immediateOnly, boolean randomizePopups) {
        // Iterate through popups in priority order and queue those that may and want to show
        this.queryImmediateOnly = immediateOnly;
        this.popupQueue.clear();
        boolean receiverMayWantToShow = false;

        int popupCount = dialogPriorities.size();
        // Loaded once per pass; showPopup writes the records back after each show.
        JSONObject popupViewRecords = loadViewRecords();

        for (int i = 0; i < popupCount; i++) {
            boolean canShowPopup = true;

            String pId = dialogPriorities.get(i);

            new StringBuilder().append(pId).append(" - check if should show");

            PopupData myPopupData = popupDataMap.get(pId);
            if (myPopupData == null) {
                new StringBuilder().append(pId).append(" - myPopupData is null - not showing");
                continue;
            }

            PopupReceiverRecord myPopup = receiverRecords.get(pId);
            if (myPopup == null) {
                new StringBuilder().append(pId).append(" - myPopup is null - not showing");
                continue;
            }

            // when querying immediate only, skip receivers that are not immediate
            if (immediateOnly && !myPopup.immediate) {
                new StringBuilder().append(pId).append(" - not querying as querying immediate only and receiver is not immediate");
                continue;
            }

            // check the dialog parameters to see if we should be querying the dialog
            JSONObject viewRecord = popupViewRecords.optJSONObject(myPopupData.getName());
            // A popup never shown has no record and passes these checks, leaving only the
            // receiver's own answer.
            if (viewRecord != null) {
                int timesShown = viewRecord.optInt("timesShown", 0);
                long lastShownTime = viewRecord.optInt("lastShownTime", 0);
                long lastViewCapReachedTime = viewRecord.optInt("lastViewCapReachedTime", 0);
                PopupData$PopupFrequency freq = myPopupData.getFrequency();

                // get the midnight offset if needed (and have everything as a long)
                long daysSinceLastShown;
                long daysSinceLastCapReached;
                // With resetAtMidnight, today's midnight is used as now and showPopup also stores
                // midnight as lastShownTime, so whole calendar days are counted: a show at any
                // hour yesterday gives (midnight today - midnight yesterday) / 86400 = 1.
                // Otherwise whole 86400-second periods are counted and floored: 2 days and 500
                // seconds gives 2.
                if (myPopupData.resetAtMidnight()) {
                    DateTime midnight = new DateTime().withTimeAtStartOfDay();
                    long midnightMS = midnight.getMillis() / 1000L;
                    daysSinceLastShown = (midnightMS - lastShownTime) / (24 * 60 * 60);
                    daysSinceLastCapReached = (midnightMS - lastViewCapReachedTime) / (24 * 60 * 60);
                } else {
                    long nowMS = System.currentTimeMillis() / 1000L;
                    daysSinceLastShown = (nowMS - lastShownTime) / (24 * 60 * 60);
                    daysSinceLastCapReached = (nowMS - lastViewCapReachedTime) / (24 * 60 * 60);
                }

                // check if we have reached the cap and are still in cooldown
                int cooldown = myPopupData.getCooldown();
                // A view cap reached inside the cooldown blocks the popup whatever its frequency:
                // cooldown 3 with the cap hit 2 days ago is blocked. A stored cap time of 0 gives
                // a huge day count and never blocks.
                if (cooldown > 0 && daysSinceLastCapReached < cooldown) {
                    canShowPopup = false;
                } else {
                    switch (freq) {
                        case Session:
                            // Eligible only if last shown before the current session started.
                            if (sessionStartTime > lastShownTime) {
                                canShowPopup = true;
                            } else {
                                canShowPopup = false;
                            }
                            break;
                        case Day:
                            // Needs at least one counted day since the last show; Week needs
                            // seven.
                            if (daysSinceLastShown >= 1) {
                                canShowPopup = true;
                            } else {
                                canShowPopup = false;
                            }
                            break;
                        case Week:
                            if (daysSinceLastShown >= 7) {
                                canShowPopup = true;
                            } else {
                                canShowPopup = false;
                            }
                            break;
                        case Lifetime:
                            // Checks the stored count, which showPopup sets to 0 whenever a show
                            // reaches the view cap.
                            if (timesShown > 0) {
                                canShowPopup = false;
                            } else {
                                canShowPopup = true;
                            }
                            break;
                        default:
                            // Any other frequency value imposes no limit.
                            canShowPopup = true;
                            break;
                    }
                }
            }

            if (!canShowPopup) {
                new StringBuilder().append(pId).append(" - canShowPopup returned false - not showing");
                continue;
            }
            // May not actually want to show it. Query it.
            PopupManager$IPopupReceiver receiver = myPopup.getReceiver();
            // A record can outlive its receiver; such ids are skipped.
            if (receiver == null) {
                new StringBuilder().append(pId).append(" - received destroyed - not showing");
                continue;
            }

            // Only UNSET records are asked, and cached answers from earlier passes are reused
            // until resetQueryStates or a show sets them back to UNSET. IN_PROGRESS marks the
            // record while onQuery runs.
            if (myPopup.queryState == PopupManager$QueryState.UNSET) {
                myPopup.queryState = PopupManager$QueryState.IN_PROGRESS;
                new StringBuilder().append(pId).append(" - state is UNSET - query the receiver");

                PopupManager$QueryState queryState = receiver.onQuery(pId, queryImmediateOnly);
                // The receiver may deregister inside onQuery, so the answer is stored only if the
                // id is still registered; an UNSET reply is stored as DOESNT_WANT_TO_SHOW, so
                // later passes do not ask again.
                if (receiverRecords.containsKey(pId)) {
                    if (queryState == PopupManager$QueryState.UNSET) {
                        receiverRecords.get(pId).queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
                        new StringBuilder().append(pId).append(" - on query complete UNSET - set to DOESNT_WANT_TO_SHOW");
                    } else {
                        new StringBuilder().append(pId).append(" - on query complete - new state ").append(queryState);
                        receiverRecords.get(pId).queryState = queryState;
                    }
                } else {
                    Log.e(TAG, "queryPopupStates - ERROR: Received result on unregistered popup.");
                }
            }

            // MAY_WANT_TO_SHOW is never queued; on the first pass it only marks that a later
            // re-query may be worthwhile.
            if (myPopup.queryState == PopupManager$QueryState.MAY_WANT_TO_SHOW) {
                if (randomizePopups) {
                    receiverMayWantToShow = true;
                }
                new StringBuilder().append(pId).append(" - MAY_WANT_TO_SHOW - not showing");
            } else if (myPopup.queryState == PopupManager$QueryState.DOESNT_WANT_TO_SHOW) {
                new StringBuilder().append(pId).append(" - DOESNT_WANT_TO_SHOW - not showing");
            } else if (!popupQueue.contains(pId) && myPopup.queryState == PopupManager$QueryState.WANT_TO_SHOW) {
                new StringBuilder().append(pId).append(" - queuing for display - ").append(myPopup.queryState);
                // add to the end of the queue
                popupQueue.add(pId);
                taxonomyHelper.trackPopupQueued(pId);

                // A queued popup with canShowNextPopUp false ends the pass, so lower-priority
                // popups are neither queried nor queued behind it.
                if (myPopupData.getCanShowNextPopUp() == false) {
                    new StringBuilder().append(pId).append(" will not show next. break.");
                    break;
                } else {
                    new StringBuilder().append(pId).append(" can show next. continue querying");
                }

            }
        }

        // Stays true when nothing was queued or every queued receiver declined when asked again; a
        // posted show makes it false and leaves the state at PROCESSING_QUEUE until the main
        // thread shows the popup.
        boolean mayShowPopup = true;
        if (popupQueue.size() > 0) {
            setState(PopupManager$State.PROCESSING_QUEUE);
            mayShowPopup = !showNextQueuedPopup() && (state != PopupManager$State.SHOWING_POPUP);
        }

        if (mayShowPopup) {
            // If the games database already updated after the sync, MAY_WANT_TO_SHOW receivers are
            // queried again at once; otherwise PROCESS_MAY_WANT_TO_SHOW holds the pass until
            // handleSyncFirstUpdate runs it again.
            if (receiverMayWantToShow) {
                if (this.loadingState == PopupManager$LoadingState.GAMES_DB_UPDATED_AFTER_SYNC) {
                    // games DB has already updated after sync, query again right away
                    setState(PopupManager$State.QUERYING);
                    queryPopups(queryImmediateOnly, false);
                } else {
                    setState(PopupManager$State.PROCESS_MAY_WANT_TO_SHOW);
                }
            } else {
                // A pass that shows nothing ends in IDLE_QUERY_IMMEDIATE_ONLY even if it began
                // from IDLE, so later attempts query only immediate receivers until foregrounding
                // restores IDLE.
                setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
            }
        }
    }

    /**
     * Polls ids in queue order and asks each receiver again, since its answer may have changed
     * since queuing. The first one still answering WANT_TO_SHOW has its show posted to the main
     * looper, and true is returned; ids whose record or receiver is gone are dropped without a
     * report, and each decline is marked DOESNT_WANT_TO_SHOW and reported. Returns false once the
     * queue empties without a show.
     */
    private boolean showNextQueuedPopup() {
        if (popupQueue.size() == 0) {
            return false;
        }

        boolean doesWantToShow = false;
        while (popupQueue.size() > 0) {
            // nothing is taken from the queue while a popup is showing
            if (state == PopupManager$State.SHOWING_POPUP) {
                continue;
            }
            String pId = popupQueue.poll();
            if (pId == null) {
                continue;
            }
            PopupReceiverRecord myReceiverRecord = receiverRecords.get(pId);
            if (myReceiverRecord == null) {
                continue;
            }
            PopupManager$IPopupReceiver receiver = myReceiverRecord.getReceiver();
            if (receiver == null) {
                continue;
            }

            PopupManager$QueryState queryState = receiver.onQuery(pId, queryImmediateOnly);
            if (queryState == PopupManager$QueryState.WANT_TO_SHOW) {
                doesWantToShow = true;
            } else {
                myReceiverRecord.queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
                doesWantToShow = false;
            }

            // Showing needs an Activity, so the show is posted to the main looper and happens
            // after this method has returned.
            if (doesWantToShow) {
                final String popupId = pId;

                // flow control forces us to do this on the UI thread
                new Handler(Looper.getMainLooper()).post(PopupShowQueuedTask.lambdaFactory$(this, popupId));

                break;
            } else {
                exceptionLogger.caughtException(new Exception("Something bad happened when trying to show " + pId));
            }
        }

        return doesWantToShow;
    }

    /**
     * Runs on the main thread. With no usable activity it returns without changing state. If the
     * games list is hidden, or the popup's receiver was deregistered after the show was posted,
     * the already-polled popup is dropped and the manager suspends.
     */
    public static void showPopup(PopupManager manager, String id) {
        Activity topActivity = manager.wfApplication.getCurrentActivity();
        if (topActivity == null || topActivity.isFinishing()){
            return;
        }

        if(!manager.mGamesListVisible.get()){
            manager.setState(PopupManager$State.SUSPENDED);
            return;
        }

        // SHOWING_POPUP blocks attemptShowPopup and is the state finishShowingPopup acts on.
        manager.setState(PopupManager$State.SHOWING_POPUP);
        PopupReceiverRecord receiverRecord = manager.receiverRecords.get(id);
        if (receiverRecord == null) {
            manager.setState(PopupManager$State.SUSPENDED);
            return;
        }
        PopupManager$IPopupReceiver receiver = receiverRecord.getReceiver();
        receiver.onShowPopup(id, topActivity);

        // Without config data the receiver is still shown, but no view record, timestamp or
        // tracking is written.
        PopupData popupData = manager.popupDataMap.get(id);
        if (popupData != null) {
            // Reset query state so it can query again
            receiverRecord.queryState = PopupManager$QueryState.UNSET;

            JSONObject popupViewRecords = manager.loadViewRecords();
            JSONObject viewRecord = popupViewRecords.optJSONObject(popupData.getName());
            if (viewRecord == null) {
                viewRecord = new JSONObject();
            }

            int timesShown = viewRecord.optInt("timesShown", 0);
            long lastViewCapReachedTime = 0L;
            long lastShownTime = viewRecord.optInt("lastShownTime", 0);

            long nowMS;
            // Uses the same clock rule as queryPopups, so the stored lastShownTime matches what
            // that check compares against.
            if (popupData.resetAtMidnight()) {
                DateTime midnight = new DateTime().withTimeAtStartOfDay();
                nowMS = midnight.getMillis() / 1000L;
            } else {
                nowMS = System.currentTimeMillis() / 1000L;
            }
            long daysSinceLastShown = (nowMS - lastShownTime) / (24 * 60 * 60);
            int cooldown = popupData.getCooldown();
            // After a gap of at least cooldown days the count restarts at 1; otherwise it grows.
            // With viewCap 3 and cooldown 2, shows on three days in a row give 1, 2, 3; the third
            // reaches the cap, so timesShown is stored as 0 and lastViewCapReachedTime as now, and
            // queryPopups blocks the popup until 2 days have passed.
            if (daysSinceLastShown >= cooldown && cooldown > 0) {
                // we have elapsed the cooldown. Reset the time mark
                timesShown = 1;
            } else {
                timesShown++;
            }

            // check view cap
            int viewCap = popupData.getViewCap();
            // A viewCap of 0 or less disables the cap; lastViewCapReachedTime is written as 0 on
            // every show that does not reach the cap.
            if (timesShown >= viewCap && viewCap > 0) {
                timesShown = 0;
                lastViewCapReachedTime = nowMS;
            }

            try {
                viewRecord.put("timesShown", timesShown);
                viewRecord.put("lastShownTime", nowMS);
                viewRecord.put("lastViewCapReachedTime", lastViewCapReachedTime);
                popupViewRecords.put(popupData.getName(), viewRecord);
                String jsonString = "";
                if (popupViewRecords.length() != 0) {
                    jsonString = popupViewRecords.toString();
                }
                // The whole record set is rewritten as one string on every show.
                manager.configManager.setString("PopupViewRecord", jsonString);
            } catch (JSONException e) {
                manager.exceptionLogger.caughtException(new Exception("Error writing view records to JSON."));
            }

            // time stamp config when shown
            manager.configManager.setLong("lastPopUpShownTime", System.currentTimeMillis() / 1000L);
        }

        if (popupData != null) {
            manager.taxonomyHelper.trackPopupStart(popupData.getName());
        }
    }

    /**
     * Tracks completion for the named popup, then queues the same dismissal handling as the form
     * without a name.
     */
    public void popupDismissed(String popupName) {
        taxonomyHelper.trackPopupComplete(popupName);
        popupDismissed();
    }

    public void popupDismissed() {
        // Dismissal runs on the background handler, after any work already posted there.
        handler.post(PopupDismissTask.lambdaFactory$(this));
    }

    /**
     * Acts only while a popup is showing. showNextQueuedPopup only posts the next show, so the
     * state is still PROCESSING_QUEUE when the condition is checked and the manager becomes
     * SUSPENDED here; a posted show that then runs sets SHOWING_POPUP again in showPopup.
     */
    public static void finishShowingPopup(PopupManager manager) {
        if (manager.state == PopupManager$State.SHOWING_POPUP) {
            manager.setState(PopupManager$State.PROCESSING_QUEUE);
            if(!manager.showNextQueuedPopup() || manager.state != PopupManager$State.SHOWING_POPUP){
                manager.setState(PopupManager$State.SUSPENDED);
            }
        }
    }

    /**
     * Makes every receiver answer onQuery again on its next pass, dropping cached MAY_WANT_TO_SHOW
     * and DOESNT_WANT_TO_SHOW answers.
     */
    private void resetQueryStates() {
        Iterator<PopupReceiverRecord> prs = receiverRecords.values().iterator();
        while (prs.hasNext()) {
            PopupReceiverRecord pr = prs.next();
            pr.queryState = PopupManager$QueryState.UNSET;
        }
    }

    /**
     * SUSPENDED blocks attemptShowPopup until foregrounding, the sync handler or
     * setImmediateOnlyState moves the state back to an idle value.
     */
    public static void suspendPopups(PopupManager manager) {
        manager.setState(PopupManager$State.SUSPENDED);
    }

    public void suppressPopups() {
        // Posted to the background handler, so suppression takes effect after work already queued
        // there.
        handler.post(PopupSuppressTask.lambdaFactory$(this));
    }

    public static void setImmediateOnlyState(PopupManager manager) {
        manager.setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
    }

    public void unsuppressPopups() {
        // Posted to the same handler, so suppress and unsuppress calls apply in the order they
        // were made.
        handler.post(PopupUnsuppressTask.lambdaFactory$(this));
    }

    /**
     * True when any live receiver reports a popup on screen; records whose receiver is gone are
     * skipped. attemptShowPopup uses this to avoid querying while a popup is up.
     */
    public boolean isShowingPopup() {
        Iterator<PopupReceiverRecord> prs = receiverRecords.values().iterator();
        while (prs.hasNext()) {
            PopupReceiverRecord pr = prs.next();

            PopupManager$IPopupReceiver r = pr.getReceiver();
            if (r != null && r.isShowingPopup()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns all view records as one JSON object keyed by popup name, each entry holding
     * timesShown, lastShownTime and lastViewCapReachedTime in seconds. An empty stored string
     * gives an empty object; unparsable content is reported, erased, and also gives an empty
     * object.
     */
    private JSONObject loadViewRecords() {
        String viewRecords = configManager.getString("PopupViewRecord", "");
        if (!viewRecords.isEmpty()) {
            try {
                return new JSONObject(viewRecords);
            } catch (JSONException e) {
                exceptionLogger.caughtException(new Exception("Bad JSON reading view records."));
                configManager.setString("PopupViewRecord", "");
            }
        }

        return new JSONObject();
    }

    /**
     * Handles the first games sync. From UNSET it initializes; from INITIALIZED it tries to load
     * and, with the games list visible, either posts a show attempt or moves to
     * IDLE_QUERY_IMMEDIATE_ONLY. From LOADED_DATA it records GAMES_DB_UPDATED_AFTER_SYNC and runs
     * a query deferred in PROCESS_MAY_WANT_TO_SHOW; from WAITING_FOR_EOS or
     * GAMES_DB_UPDATED_AFTER_SYNC neither branch acts.
     */
    public static void handleSyncFirstUpdate(PopupManager manager) {
        // Deregisters this manager from the event type before acting on it.
        manager.eventBus.deregisterEvent(Event.Type.GAMES_SYNC_FIRST_UPDATE, manager);

        if (manager.loadingState == PopupManager$LoadingState.UNSET) {
            manager.init();
        }

        if (manager.loadingState == PopupManager$LoadingState.INITIALIZED) {
            manager.tryFinishLoading();
            if (manager.mGamesListVisible.get() && manager.loadingState == PopupManager$LoadingState.LOADED_DATA) {
                manager.tryToShowPopup();
            }  else if(manager.mGamesListVisible.get() && manager.state != PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY){
                manager.setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
            }
        } else if (manager.loadingState == PopupManager$LoadingState.LOADED_DATA) {
            manager.setLoadingState(PopupManager$LoadingState.GAMES_DB_UPDATED_AFTER_SYNC);

            // if we got deferred in the PROCESS_MAY_WANT_TO_SHOW state, let's reprocess the popups
            if (manager.mGamesListVisible.get() && manager.state == PopupManager$State.PROCESS_MAY_WANT_TO_SHOW) {
                manager.setState(PopupManager$State.QUERYING);
                manager.queryPopups(manager.queryImmediateOnly, false);
            } else if (manager.state != PopupManager$State.SHOWING_POPUP) {
                // Reached from any state but SHOWING_POPUP when the deferral branch did not apply,
                // SUSPENDED included.
                manager.setState(PopupManager$State.IDLE_QUERY_IMMEDIATE_ONLY);
            }
        }
    }
}

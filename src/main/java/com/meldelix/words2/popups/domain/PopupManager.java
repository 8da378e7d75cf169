/*
 * Decides which registered popup, if any, to show when an app event such as an ad dismissal or a
 * new session arrives, and records how often each popup has been shown. Receivers register under
 * an id for one or more popup events. A query walks the priority list and asks each receiver
 * whether it wants to show. It filters by the frequency, cooldown and view-cap rules kept in a
 * persisted JSON view record, then queues the winners. Queries, queue processing and suppression
 * changes run on a private handler thread, while showing a queued popup and running present-after
 * callbacks are posted to the main thread. One state field gates everything: a query starts only
 * from IDLE or IDLE_LOGGED_OUT, and popupDismissed moves SHOWING_POPUP on to the next queued popup
 * or back to a resting state.
 */
package com.meldelix.words2.popups.domain;


import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;
import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
   * Also names the background handler thread.
   */
  private static String logTag = PopupManager.class.getSimpleName();
  private final Words2Application application;
  private final EOSManager eosManager;
  private final IUserCenter userCenter;
  private RNHelper rnHelper;
  private final EventBus eventBus;
  private final ConfigManager configManager;
  private AdsManager adsManager;
  private ForceUpdateManager forceUpdateManager;
  private final ExceptionLogger exceptionLogger;
  private final ActivityLifecycleListener lifecycleListener;
  private final PopupTaxonomyHelper taxonomyHelper;
  /**
   * Backed by its own HandlerThread; loading, session start, query passes, dismissal handling and
   * suppression changes are posted here, so they run one at a time in posting order.
   */
  private final Handler handler;
  /**
   * Popup rules keyed by EOS variable name and rebuilt by loadPopupData; an id missing here is
   * never queued and never passes isPopupAllowed.
   */
  private HashMap<String, PopupData> popupDataById;
  /**
   * Event to (id to container). Each event a receiver registers for gets its own container, so one
   * id can hold different query states under different events.
   */
  private ConcurrentHashMap<PopupManager$PopupEvent, ConcurrentHashMap<String, PopupManager$PopupContainer>> popupContainers;
  /**
   * Ids that answered WANT_TO_SHOW in the current pass, in priority order; cleared at the start of
   * each showPopupsForEvent and drained by processQueuedPopups.
   */
  private LinkedBlockingQueue<String> queuedPopupIds;
  /**
   * Callbacks waiting until no popup is showing; each presentPendingAfterPopup call starts at most
   * one, and the rest wait for a later dismissal or React Native popup close.
   */
  private LinkedBlockingQueue<PopupManager$PresentAfterPopupsContainer> presentAfterQueue;
  /**
   * Order in which receivers are queried; a registered id absent from this list is never asked.
   */
  private List<String> dialogPriorityList;
  private boolean hasPendingPopup;
  private PopupPriorities mPopupPriorities;
  private boolean loggedIn;
  private PopupManager$State state = PopupManager$State.IDLE;
  private PopupManager$LoadingState loadingState = PopupManager$LoadingState.NOT_LOADED;
  /**
   * Last event a show was attempted for; onPopupClosed drains the queue against this event's
   * containers, and the splash-dismissed retry reuses it.
   */
  private PopupManager$PopupEvent pendingEvent = PopupManager$PopupEvent.DEFAULT;
  private boolean gameboardShowingDialog;
  /**
   * Set on the thread that dispatches bus events and read on the handler thread.
   */
  private AtomicBoolean popupsSuppressed = new AtomicBoolean(false);
  /**
   * Flag last passed to showPopupsForEvent, reused when a pass is repeated after data arrives.
   */
  private boolean immediateOnly;
  /**
   * Epoch seconds, compared against lastShownTime for SESSION frequency popups; 0 after logout.
   */
  private long sessionStartTime;
  /**
   * Id last shown through presentPopup, sent to React Native whenever any popup is dismissed.
   */
  private String currentPopupId = null;
  /**
   * While true, query passes and after-popups are held back; the observer registered below reacts
   * when it turns false.
   */
  private RNObservableBoolean rnShowingPopup;
  private RNObservable.RNObserver<Boolean> rnShowingObserver;
  /**
   * Mirrors state == SHOWING_POPUP through setState.
   */
  private RNObservableBoolean nativeShowingPopup;

  /**
   * When false, processQueuedPopups starts nothing, and shouldDeferPopups defers outside the
   * SUPPRESSED state.
   */
  private boolean startUpPopupsEnabled = true;

  /**
   * Starts the background looper before anything can post to it, then registers for bus events. A
   * manager built without a logged-in user starts in IDLE_LOGGED_OUT instead of IDLE.
   */
  @Inject
  PopupManager(EventBus eventBus, EOSManager eosManager, ExceptionLogger exceptionLogger, ConfigManager configManager, Words2Application application,
               IUserCenter userCenter, PopupTaxonomyHelper taxonomyHelper, AdsManager adsManager, ActivityLifecycleListener lifecycleListener,
               RNHelper rnHelper, ForceUpdateManager forceUpdateManager) {
    this.eventBus = eventBus;
    this.eosManager = eosManager;
    this.exceptionLogger = exceptionLogger;
    this.configManager = configManager;
    this.application = application;
    this.userCenter = userCenter;
    this.taxonomyHelper = taxonomyHelper;
    this.adsManager = adsManager;
    this.forceUpdateManager = forceUpdateManager;
    this.lifecycleListener = lifecycleListener;
    this.rnHelper = rnHelper;

    HandlerThread myHandlerThread = new HandlerThread(logTag);
    myHandlerThread.start();
    this.handler = new Handler(myHandlerThread.getLooper());

    // Populate defaults
    popupDataById = new HashMap<>();
    popupContainers = new ConcurrentHashMap<>();
    queuedPopupIds = new LinkedBlockingQueue<>();
    presentAfterQueue = new LinkedBlockingQueue<>();
    dialogPriorityList = new ArrayList<>();

    this.rnShowingPopup = new RNObservableBoolean("popups.isRnShowingPopup", Boolean.FALSE, false);
    this.rnShowingObserver = (enabled) -> onRnPopupStateChanged(enabled);
    this.rnShowingPopup.addObserver(rnShowingObserver);
    this.nativeShowingPopup = new RNObservableBoolean("popups.isNativeShowingPopup", false);

    this.eventBus.registerEvent(new Event.Type[]{
            Event.Type.LOADING_FINISHED,
            Event.Type.SESSION_STARTED,
            Event.Type.POPUPS_UNSUPPRESSED,
            Event.Type.POPUPS_SUPPRESSED,
            Event.Type.AD_DISMISSED_1,
            Event.Type.AD_DISMISSED_2,
            Event.Type.AD_DISMISSED_3,
            Event.Type.NO_AD_SHOWN_1,
            Event.Type.NO_AD_SHOWN_2,
            Event.Type.NO_AD_SHOWN_3
    }, this);

    if (!this.userCenter.hasLoggedInUser()) {
      setState(PopupManager$State.IDLE_LOGGED_OUT);
    }
  }

  /**
   * Only the change to false matters: after-popups held back while a React Native popup was up get
   * their chance on the handler thread.
   */
  private void onRnPopupStateChanged(final Boolean enabled) {
    if (!enabled) {
      // if rn popups are done, then check for newly queued after popups.
      handler.post(() -> presentPendingAfterPopup());
    }
  }

  /**
   * Session start is stored in epoch seconds; processLoadingEvent also calls this when
   * LOADING_FINISHED arrives before anyone else has.
   */
  public void init() {
    // Only start loading from the initial state
    if (this.loadingState == PopupManager$LoadingState.NOT_LOADED) {
      this.sessionStartTime = System.currentTimeMillis() / 1000;
      setLoadingState(PopupManager$LoadingState.LOADING);
    }
  }

  private void setLoadingState(PopupManager$LoadingState state) {
    this.loadingState = state;
    new StringBuilder("loading state change: ").append(this.loadingState.toString());
  }

  /**
   * Every state change passes through here, which is what keeps nativeShowingPopup equal to state
   * == SHOWING_POPUP.
   */
  private void setState(PopupManager$State state) {
    new StringBuilder("state change: ").append(this.state).append(" to ").append(state);
    this.state = state;

    // Set the sync "window"
    nativeShowingPopup.set(state == PopupManager$State.SHOWING_POPUP);
  }

  /**
   * When the gameboard's dialog closes and a popup was waiting on it, the stored pendingEvent is
   * retried through setPendingEvent.
   */
  public void setIsGameboardShowingDialog(boolean isShowing) {
    this.gameboardShowingDialog = isShowing;
    if (this.hasPendingPopup && !this.gameboardShowingDialog) {
      this.hasPendingPopup = false;
      setPendingEvent(this.pendingEvent);
    }
  }

  public boolean isGameboardShowingDialog() {
    return this.gameboardShowingDialog;
  }

  public PopupManager$State getState() {
    return this.state;
  }

  /**
   * Clears the persisted view record and last shown time, and drops loaded rules and queues.
   * Registered containers are kept; only their answers are reset, so receivers are asked again.
   * NOT_LOADED lets init start loading again.
   */
  public void onLogout() {
    resetQueryStates();
    this.configManager.setString("PopupViewRecord", "");
    this.configManager.setLong("lastPopUpShownTime", 0);
    this.popupDataById = new HashMap<>();
    this.queuedPopupIds = new LinkedBlockingQueue<>();
    this.presentAfterQueue = new LinkedBlockingQueue<>();
    this.dialogPriorityList = new ArrayList<>();
    this.mPopupPriorities = null;
    this.sessionStartTime = 0;
    setLoadingState(PopupManager$LoadingState.NOT_LOADED);
    setState(PopupManager$State.IDLE_LOGGED_OUT);
  }

  /**
   * The default registration covers both DEFAULT and ON_GAMES_LIST_ENTERED.
   */
  public void registerPopupQuery(String id, PopupManager$IPopupReceiver receiver) {
    registerPopupQuery(id, receiver, java.util.Arrays.asList(PopupManager$PopupEvent.DEFAULT, PopupManager$PopupEvent.ON_GAMES_LIST_ENTERED));
  }

  public void registerPopupQuery(String id, PopupManager$IPopupReceiver receiver, PopupManager$PopupEvent event) {
    registerPopupQuery(id, receiver, Collections.singletonList(event));
  }

  /**
   * A null receiver is rejected. Events are handled in list order, and the method returns at the
   * first event that already holds the id. For example, registering X for [A, B] when B already
   * holds X leaves X added under A only.
   */
  public void registerPopupQuery(String id, PopupManager$IPopupReceiver receiver, List<PopupManager$PopupEvent> events) {
    if (receiver == null) {
      Log.e(logTag, "registerPopupQuery - ERROR: Not able to register popup because receiver is null.");
      return;
    }

    // Locking the outer map keeps two registrations from each creating a fresh inner map for the
    // same event, and it pairs with the snapshot in getContainerList.
    synchronized (this.popupContainers) {
      for (final PopupManager$PopupEvent popupEvent : events) {
        // Get the collection
        ConcurrentHashMap<String, PopupManager$PopupContainer> map = this.popupContainers.get(popupEvent);

        // Create a collection if we do not have one
        if (map == null) {
          map = new ConcurrentHashMap<>();
        }
        // Make sure the to-be registered id is unique
        if (map.containsKey(id)) {
          Log.e(logTag, "registerPopupQuery - ERROR: Not able to register popup because this id is not unique");
          return;
        }

        new StringBuilder("registerPopupQuery: ")
                .append(id)
                .append(" - ")
                .append(popupEvent)
                .append(" Adding dialog for: ")
                .append(receiver.getClass().getName());

        // map the id to the container
        map.put(id, new PopupManager$PopupContainer(this, receiver, receiver.isPopupImmediate()));

        // Map the collection to the event
        this.popupContainers.put(popupEvent, map);
      }
    }
  }

  /**
   * Removes the id from every event it was registered under, and logs an error only if no event
   * had it.
   */
  public void deregisterPopUpQuery(String id) {
    boolean isFound = false;
    synchronized (this.popupContainers) {
      for (Map.Entry<PopupManager$PopupEvent, ConcurrentHashMap<String, PopupManager$PopupContainer>> entry : this.popupContainers.entrySet()) {
        PopupManager$PopupEvent popupEvent = entry.getKey();
        ConcurrentHashMap<String, PopupManager$PopupContainer> map = entry.getValue();

        if (map.containsKey(id)) {
          isFound = true;
          new StringBuilder("deregisterPopUpQuery - Removing ")
                  .append(id)
                  .append(" from ")
                  .append(popupEvent)
                  .append(" popup list");

          map.remove(id);
        }
      }
    }

    if (!isFound) {
      Log.e(logTag, "deregisterPopUpQuery - ERROR: not able to deregister popup because it has not been registered: " + id);
    }
  }

  /**
   * Queues the callback first. It then starts a PRESENT_AFTER_POPUPS attempt when idle or
   * deferring; otherwise the callback waits for a dismissal or a React Native popup close.
   */
  public void presentAfterPopups(PopupManager$PresentAfterPopupsContainer presentAfterPopupsContainer) {
    new StringBuilder("adding presentAfterPopups: ")
            .append(presentAfterPopupsContainer.getDebugName());
    presentAfterQueue.add(presentAfterPopupsContainer);

    if (state == PopupManager$State.IDLE
            || state == PopupManager$State.IDLE_LOGGED_OUT
            || shouldDeferPopups()) {
      tryToShowPopup(PopupManager$PopupEvent.PRESENT_AFTER_POPUPS);
    }
  }

  /**
   * Entries not starting with '{' are skipped, and malformed JSON is reported and skipped, so one
   * bad entry does not block the rest. mPopupPriorities is recreated even when the optimization is
   * missing, so it is non-null after every load.
   */
  private void loadPopupData() {
    // Make sure the data is properly initialized.
    LapsedUserManager.sharedInstance().load(false);

    this.popupDataById.clear();
    Optimization optimization = this.eosManager.getOptimization("wwf2_popup_config");
    if (optimization != null) {
      Map<String, String> variables = optimization.getVariables();
      for (Map.Entry<String, String> variableEntry : variables.entrySet()) {
        String popupName = variableEntry.getKey();
        String popupEntry = variableEntry.getValue();
        new StringBuilder().append(popupName).append(" = ").append(popupEntry);
        if (popupEntry.startsWith("{")) {
          try {
            JSONObject json = new JSONObject(popupEntry);
            PopupData popupData = new PopupData(popupName, json);
            this.popupDataById.put(popupName, popupData);
          } catch (JSONException e) {
            this.exceptionLogger.caughtException(new Exception("Bad JSON in EOS variable."));
          }
        }
      }
      new StringBuilder("populatePopupData - added ").append(Integer.toString(this.popupDataById.size())).append(" items.");
    }
    this.mPopupPriorities = new PopupPriorities();
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case LOADING_FINISHED:
        // Loading and session starts are handled on the handler thread. Every other event here is
        // handled on the thread that dispatched it.
        this.handler.post(this::processLoadingEvent);
        break;
      // A new session resets every receiver's answer, reloads rules and priorities, and restarts
      // the SESSION clock. The state returns to idle only when nothing is showing and popups are
      // not suppressed.
      case SESSION_STARTED:
        this.handler.post(() -> {
          this.sessionStartTime = System.currentTimeMillis() / 1000;
          resetQueryStates();
          loadPopupData();
          refreshDialogPriorities();

          loggedIn = userCenter.hasLoggedInUser();
          if (!isShowingPopup() && !popupsSuppressed.get()) {
            setState(loggedIn ? PopupManager$State.IDLE : PopupManager$State.IDLE_LOGGED_OUT);
          }
        });
        break;

      case POPUPS_SUPPRESSED:
        popupsSuppressed.set(true);
        break;
      case POPUPS_UNSUPPRESSED:
        popupsSuppressed.set(false);
        break;
      // With ads enabled, unsuppressPopups posts restoreDefaultState before setPendingEvent posts
      // the show. Both run in order on the same handler, so the attempt sees an idle state. React
      // Native hears about the dismissal either way.
      case AD_DISMISSED_3:
      case AD_DISMISSED_1:
      case AD_DISMISSED_2:
        if (adsManager.shouldShowAds()) {
          unsuppressPopups();
          setPendingEvent(popupEventFor(event.getEventType()));
        }
        rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
        break;
      // Notifies React Native only when ads are off, and starts no popup attempt.
      case NO_AD_SHOWN_3:
        if (!adsManager.shouldShowAds()) {
          rnHelper.sendEvent("onAdDismissed", "InterstitialDismiss");
        }
        break;
      case NO_AD_SHOWN_1:
        if (!adsManager.shouldShowAds()) {
          unsuppressPopups();
          setPendingEvent(popupEventFor(event.getEventType()));
        }
        break;
      case NO_AD_SHOWN_2:
        if (!adsManager.shouldShowAds()) {
          unsuppressPopups();
          setPendingEvent(popupEventFor(event.getEventType()));
        }
        break;
      // Registered only while a splash overlay blocked a show; deregistering makes this a one-shot
      // retry of the pending event.
      case MAIN_ACTIVITY_SPLASH_DISMISSED:
        this.eventBus.deregisterEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
        tryToShowPopup(this.pendingEvent);
        break;
    }
  }

  /**
   * Shows the receiver at once on the calling thread, skipping popup data, frequency rules and the
   * view record. While the state is QUERYING, showPopupForEvent refuses to start a pass.
   */
  public void forcePopup(String invokedId, PopupManager$IPopupReceiver receiver) {
    setState(PopupManager$State.QUERYING);

    if (!isShowingPopup()) {
      final Activity activity = application.getCurrentActivity();
      if (activity != null && !activity.isFinishing()) {

        setState(PopupManager$State.SHOWING_POPUP);
        receiver.onShowPopup(invokedId, activity);
      }
    }
  }

  /**
   * Shows a registered popup by id on the calling thread, with no frequency check or view-record
   * update. It remembers the id for the dismissal event. It does nothing when no container has the
   * id or no activity is current.
   */
  public void presentPopup(String invokedId) {
    PopupManager$PopupContainer container = getPopupContainer(invokedId);
    if (container != null) {
      final Words2UXBaseActivity currentActivity = this.application.getCurrentActivity();
      if(currentActivity != null) {
        this.currentPopupId = invokedId;
        container.getReceiver().onShowPopup(invokedId, currentActivity);
        setState(PopupManager$State.SHOWING_POPUP);
        this.taxonomyHelper.trackPopupQueued(invokedId);
      }
    }
  }

  /**
   * Returns the first container found across events; when the id sits under several events, the
   * one returned depends on ConcurrentHashMap iteration order.
   */
  public PopupManager$PopupContainer getPopupContainer(String invokedId) {
    for (Map.Entry<PopupManager$PopupEvent, ConcurrentHashMap<String, PopupManager$PopupContainer>> entry : this.popupContainers.entrySet()) {
      ConcurrentHashMap<String, PopupManager$PopupContainer> map = entry.getValue();
      if (map.get(invokedId) != null) {
        return map.get(invokedId);
      }
    }
    return null;
  }

  /**
   * The event is stored before posting, so a show blocked by state still leaves it for
   * onPopupClosed or a splash retry.
   */
  private void setPendingEvent(PopupManager$PopupEvent event) {
    this.pendingEvent = event;
    tryToShowPopup(this.pendingEvent);
  }

  /**
   * Only the AD_DISMISSED types and NO_AD_SHOWN_1/2 have their own popup events; anything else
   * maps to DEFAULT, which tryToShowPopup ignores.
   */
  private static PopupManager$PopupEvent popupEventFor(Event.Type type) {
    switch (type) {
      case AD_DISMISSED_1:
        return PopupManager$PopupEvent.AFTER_AD_1;
      case AD_DISMISSED_2:
        return PopupManager$PopupEvent.AFTER_AD_2;
      case AD_DISMISSED_3:
        return PopupManager$PopupEvent.AFTER_AD_3;
      case NO_AD_SHOWN_1:
        return PopupManager$PopupEvent.NO_AD_SHOWN_1;
      case NO_AD_SHOWN_2:
        return PopupManager$PopupEvent.NO_AD_SHOWN_2;
    }
    return PopupManager$PopupEvent.DEFAULT;
  }

  /**
   * Runs on the handler thread. From LOADING it tries to finish loading. From LOADED it advances
   * to COMPLETE, and if popups are suppressed and a pass is WAITING_FOR_DATA, it reruns the
   * DEFAULT pass with the stored immediateOnly flag.
   */
  private void processLoadingEvent() {
    // Deregistering first stops later LOADING_FINISHED events from reaching this manager.
    this.eventBus.deregisterEvent(Event.Type.LOADING_FINISHED, this);
    if (this.loadingState == PopupManager$LoadingState.NOT_LOADED) {
      // Covers the event arriving before init was called, so loading still starts with a session
      // time.
      init();
    }
    if (this.loadingState == PopupManager$LoadingState.LOADING) {
      tryFinishLoading();
      if (this.popupsSuppressed.get() && this.loadingState == PopupManager$LoadingState.LOADED) {
        tryToShowPopup(PopupManager$PopupEvent.DEFAULT);
      } else if (this.popupsSuppressed.get() && this.state != PopupManager$State.IDLE_LOGGED_OUT) {
        setState(PopupManager$State.IDLE_LOGGED_OUT);
      }
    } else if (this.loadingState == PopupManager$LoadingState.LOADED) {
      setLoadingState(PopupManager$LoadingState.COMPLETE);
      if (this.popupsSuppressed.get() && this.state == PopupManager$State.WAITING_FOR_DATA) {
        setState(PopupManager$State.QUERYING);
        showPopupsForEvent(PopupManager$PopupEvent.DEFAULT, this.immediateOnly, false);
      } else if (this.state != PopupManager$State.SHOWING_POPUP) {
        setState(PopupManager$State.IDLE_LOGGED_OUT);
      }
    }
  }

  /**
   * Popup data is built only once EOS has updated successfully at least once; otherwise the state
   * becomes WAITING_FOR_EOS and a later call retries. LOADED and COMPLETE are left alone, so data
   * is not rebuilt here.
   */
  public void tryFinishLoading() {
    if (this.loadingState == PopupManager$LoadingState.LOADING || this.loadingState == PopupManager$LoadingState.WAITING_FOR_EOS) {
      if (EOSManager.getInstance().hasUpdatedSuccessfullyAtLeastOnce()) {
        loadPopupData();
        refreshDialogPriorities();
        setLoadingState(PopupManager$LoadingState.LOADED);
      } else {
        setLoadingState(PopupManager$LoadingState.WAITING_FOR_EOS);
      }
    }
  }

  /* Check States and try show a popup.
  *  should be called any time state is changed to reflect updated popup window state */
  public synchronized void tryToShowPopup(PopupManager$PopupEvent event) {
    // DEFAULT never starts an attempt, so callers passing it are no-ops.
    if (event == PopupManager$PopupEvent.DEFAULT) {
      return;
    }

    // Nothing is attempted while a forced update blocks the app, and the event is not kept for
    // later.
    if (this.forceUpdateManager.isBlockedForForcedUpdate()) {
      return;
    }

    // The pass itself runs on the handler thread, in order with other posted state changes.
    this.handler.post(() -> showPopupForEvent(event));
  }

  /**
   * Stores the event first so later retries reuse it. Outside the two idle states no pass starts,
   * but deferral still lets queued after-popups through.
   */
  private void showPopupForEvent(PopupManager$PopupEvent event) {
    this.pendingEvent = event;
    if (this.state != PopupManager$State.IDLE && this.state != PopupManager$State.IDLE_LOGGED_OUT) {
      if (shouldDeferPopups()) {
        // if there are after presents, show them now.
        presentPendingAfterPopup();
        return;
      }
      new StringBuilder("tryToShowPopup blocked, state is ").append(this.state);
      return;
    }

    boolean abortNow = false;

    new StringBuilder("tryToShowPopup - Event: ").append(event);

    // True only when the state was IDLE_LOGGED_OUT. It is passed as immediateOnly, so a logged-out
    // pass asks only receivers registered as immediate, and it picks which idle state to return
    // to.
    final boolean isInIdleState = this.state == PopupManager$State.IDLE_LOGGED_OUT;
    setState(PopupManager$State.QUERYING);

    new StringBuilder("tryToShowPopup loadingState: ").append(this.loadingState.toString())
            .append(" state: ")
            .append(this.state.toString())
            .append(" event: ")
            .append(event);

    // Queries only in the foreground with data loaded. mPopupPriorities is non-null here because
    // LOADED is set only by tryFinishLoading after loadPopupData builds it, COMPLETE only follows
    // LOADED, and logout resets both.
    if (!this.lifecycleListener.isBackground()
            && (this.loadingState == PopupManager$LoadingState.LOADED || this.loadingState == PopupManager$LoadingState.COMPLETE)) {
      if (!this.rnShowingPopup.get() && !isShowingPopup() && this.mPopupPriorities.getEnablePopups()) {
        // Determine how to special-case splashes and overlays and should we show them?
        Words2UXActivity singleUXActivity = this.lifecycleListener.getSingleUXActivity();
        Activity activity = application.getCurrentActivity();

        // Only a live Words2UXActivity can host the popup.
        boolean activityExists = activity != null && !activity.isFinishing() && activity instanceof Words2UXActivity;

        if (activityExists) {
          // While the splash overlay is up, the show waits for MAIN_ACTIVITY_SPLASH_DISMISSED and
          // the state falls back to idle below.
          if (singleUXActivity != null && singleUXActivity.isShowingSplashOverlay()) {
            eventBus.registerEvent(Event.Type.MAIN_ACTIVITY_SPLASH_DISMISSED, this);
          } else if (!W2ComponentProvider.get().provideDeepLinkManager().handlingDeepLink()) {
            setState(PopupManager$State.QUERYING);
            showPopupsForEvent(event, isInIdleState, true);
            // showPopupsForEvent has already chosen the next state, so the reset below must not
            // overwrite it.
            abortNow = true;
          }
        }
      }
    }

    if (!abortNow) {
      setState(isInIdleState ? PopupManager$State.IDLE_LOGGED_OUT : PopupManager$State.IDLE);
    }
  }

  /**
   * Called right after loadPopupData, which ensures mPopupPriorities is set; the new list does not
   * share storage with PopupPriorities.
   */
  private void refreshDialogPriorities() {
    List<String> prioritiesList = new ArrayList<>();
    prioritiesList.addAll(mPopupPriorities.getDialogPriorities());
    this.dialogPriorityList = prioritiesList;
  }

  /**
   * Runs one pass for the event and chooses the next state. If anything was queued or an
   * after-popup waits, it tries to start one and returns in PROCESSING_QUEUE on success; showPopup
   * on the main thread later sets SHOWING_POPUP or a resting state.
   */
  private void showPopupsForEvent(PopupManager$PopupEvent event, boolean immediateOnly, boolean trackMaybe) {
    boolean maybeWantsToShow = false;
    this.immediateOnly = immediateOnly;
    // Drops ids from any earlier pass, so the queue holds only this pass's winners.
    this.queuedPopupIds.clear();

    Map<String, PopupManager$PopupContainer> containers = this.popupContainers.get(event);

    if (containers != null) {
      maybeWantsToShow = queryContainers(event, containers, immediateOnly, trackMaybe);
    } else {
      new StringBuilder("No listeners for PopupEvent: ")
              .append(event);
    }

    boolean canShowPopup = this.queuedPopupIds.size() > 0 || this.presentAfterQueue.size() > 0;

    // Infer popup is shown, so leaving this method
    if (canShowPopup) {
      setState(PopupManager$State.PROCESSING_QUEUE);

      // process queued popups will automatically present after
      if (processQueuedPopups(event) || presentPendingAfterPopup() || this.state == PopupManager$State.SHOWING_POPUP) {
        return;
      }
    }

    // With data COMPLETE the pass is repeated with trackMaybe false, so the repeat cannot report
    // maybe again and recursion stops one level down. Otherwise WAITING_FOR_DATA lets
    // processLoadingEvent resume it.
    if (maybeWantsToShow) {
      if (this.loadingState == PopupManager$LoadingState.COMPLETE) {
        // Now that we've waited for the data, now re-query with new data
        setState(PopupManager$State.QUERYING);
        showPopupsForEvent(event, this.immediateOnly, false);
      } else {
        setState(PopupManager$State.WAITING_FOR_DATA);
      }
    } else {
      setState(computeIdleState());
    }
  }

  /**
   * On the gameboard the resting state is SUPPRESSED, so no pass starts there until
   * restoreDefaultState or a session start moves it back to idle.
   */
  private PopupManager$State computeIdleState() {
    if (!this.application.isOnGameboard()) {
      return loggedIn ? PopupManager$State.IDLE : PopupManager$State.IDLE_LOGGED_OUT;
    }

    return PopupManager$State.SUPPRESSED;
  }

  /**
   * Walks ids in priority order, not registration order, so dialogPriorityList decides both who is
   * asked and the order of queuedPopupIds. The view record is read once per pass. Returns true
   * only if a receiver answered MAY_WANT_TO_SHOW while tracking was on.
   */
  private boolean queryContainers(PopupManager$PopupEvent event, Map<String, PopupManager$PopupContainer> containers, boolean immediateOnly, boolean shouldTrackWantsToShowPopups) {
    boolean hasMaybePopup = false;

    int len = this.dialogPriorityList.size();

    JSONObject jsonObject = loadViewRecord();

    for (int i = 0; i < len; i++) {
      final String invokeId = this.dialogPriorityList.get(i);
      String logMessage = invokeId + " - ";

      new StringBuilder(logMessage)
              .append("check if should show for event ")
              .append(event);

      final PopupData myPopupData = this.popupDataById.get(invokeId);
      if (myPopupData == null) {
        new StringBuilder(logMessage).append("myPopupData is null - not showing");
        continue;
      }

      // Only query on our listener maps
      final PopupManager$PopupContainer container = containers.get(invokeId);
      if (container == null) {
        new StringBuilder(logMessage).append("PopupReceiver is null - not showing");
        continue;
      }

      // In an immediate-only pass, non-immediate receivers are not asked and keep their stored
      // state.
      if (immediateOnly && !container.immediate) {
        new StringBuilder(logMessage).append("not querying")
                .append(" as querying immediate only")
                .append(" and receiver is not immediate");
        continue;
      }

      if (!isPopupAllowed(myPopupData, jsonObject)) {
        new StringBuilder(logMessage).append("canShowPopup returned false - not showing");
        continue;
      }

      final PopupManager$IPopupReceiver receiver = container.getReceiver();
      if (receiver == null) {
        // Garbage collected.
        new StringBuilder(logMessage).append("received destroyed - not showing");
        continue;
      }

      // A receiver is asked only while UNSET; a session start, logout or a show resets it, and
      // later passes reuse the stored answer.
      if (container.queryState == PopupManager$QueryState.UNSET) {
        // If onQuery returns, queryReceiverState replaces this QUERYING marker with the answer.
        container.queryState = PopupManager$QueryState.QUERYING;
        new StringBuilder(logMessage).append("state is UNSET - query the receiver");
        queryReceiverState(invokeId, containers, receiver);
      }

      if (container.queryState == PopupManager$QueryState.MAY_WANT_TO_SHOW) {
        new StringBuilder(logMessage).append("MAY_WANT_TO_SHOW - not showing");
        // if a popup maybe wants to show - there is a potential for new data to come in and change
        // that state to a yes/no
        if (shouldTrackWantsToShowPopups) {
          hasMaybePopup = true;
        }
        continue;
      }

      if (container.queryState == PopupManager$QueryState.DOESNT_WANT_TO_SHOW) {
        new StringBuilder(logMessage).append("DOESNT_WANT_TO_SHOW - not showing");
        continue;
      }

      // Example: priorities [A, B, C] all want to show; if A's data has getCanShowNextPopUp false,
      // only A is queued and B and C are not examined this pass.
      if (!this.queuedPopupIds.contains(invokeId) && container.queryState == PopupManager$QueryState.WANT_TO_SHOW) {
        new StringBuilder(logMessage).append("queuing for display - ")
                .append(container.queryState);
        this.queuedPopupIds.add(invokeId);
        this.taxonomyHelper.trackPopupQueued(invokeId);

        // Check to see if we can add more popups.
        if (!myPopupData.getCanShowNextPopUp()) {
          new StringBuilder(logMessage).append("will not show next. break.");
          break;
        } else {
          new StringBuilder(logMessage).append("can show next. continue querying");
          continue;
        }
      }
    }
    return hasMaybePopup;
  }

  // Queries the receiver and stores the resulting query state
  private static void queryReceiverState(String id, Map<String, PopupManager$PopupContainer> containers, PopupManager$IPopupReceiver receiver) {
    // The receiver answers synchronously. UNSET is stored as DOESNT_WANT_TO_SHOW, so the receiver
    // is not asked again until a reset.
    final PopupManager$QueryState state = receiver.onQuery(id);
    // Make sure this key has not been removed while processing the rest of this method
    if (containers.containsKey(id)) {
      if (state == PopupManager$QueryState.UNSET) {
        containers.get(id).queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        new StringBuilder(id).append(" - on query complete UNSET")
                .append(" - set to ")
                .append("DOESNT_WANT_TO_SHOW");
      } else {
        new StringBuilder(id).append(" - on query complete")
                .append(" - new state ").append(state);
        containers.get(id).queryState = state;
      }
    } else {
      Log.e(logTag, "queryPopupStates - ERROR: Received result on unregistered popup.");
    }
  }

  // Self starting if ok to do so. return true if it triggers anything
  private boolean processQueuedPopups(PopupManager$PopupEvent event) {
    // Each queued id is asked again here. The first still answering WANT_TO_SHOW is shown, and ids
    // behind it stay queued for onPopupClosed.
    boolean arePopupsStarting = false;

    // With startup popups disabled the queue is left intact but nothing starts.
    if (this.startUpPopupsEnabled && this.queuedPopupIds.size() != 0) {
      // Get the list
      Map<String, PopupManager$PopupContainer> containers = this.popupContainers.get(event);
      if (containers == null) {
        new StringBuilder("processWantToShowQueue for PopupEvent: ").append(event)
                .append(" has no containers");
        return false;
      }

      // Ids whose container is gone or whose receiver was collected are dropped without a report.
      for (; this.queuedPopupIds.size() > 0; ) {
        // Our event will start soon, so don't roll anything yet.
        if (this.state == PopupManager$State.SHOWING_POPUP) {
          break;
        }
        // 1. Keep trying to start a popup until one is started
        // 2. Only start popups is 'other' states allow it.
        String invokeId = this.queuedPopupIds.poll();
        if (invokeId == null) {
          continue;
        }

        PopupManager$PopupContainer container = containers.get(invokeId);
        // simple check for container and receiver validity.
        if (container != null && container.getReceiver() != null) {
          if (container.getReceiver().onQuery(invokeId) == PopupManager$QueryState.WANT_TO_SHOW) {
            arePopupsStarting = true;
            final PopupManager$PopupEvent onPostPopupEvent = event;
            //start activity AFTER this current block of execution is done.
            final String onPostInvokeId = invokeId;
            // showPopup runs on the main thread after this handler task ends; until then the state
            // stays PROCESSING_QUEUE.
            new Handler(Looper.getMainLooper()).post(() -> showPopup(onPostPopupEvent, onPostInvokeId));
            break;
          } else {
            // Failsafe. The popup should have answered differently.
            container.queryState = PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
            // Since we just marked this popup as not wanting to show and entered an unexpected condition we should
            // log this
            this.exceptionLogger.caughtException(new Exception("Something bad happened when trying to show " + invokeId));
          }
        }
      }
    }
    return arePopupsStarting;
  }

  // present after popups. return true if it triggers anything
  private boolean presentPendingAfterPopup() {
    // Nothing is presented while a React Native or native popup is up. At most one callback is
    // taken per call, from the head of the queue, and run on the main thread; the loop repeats
    // only if poll finds the queue emptied meanwhile.
    if (hasPendingAfterPopup() && !this.rnShowingPopup.get() && this.state != PopupManager$State.SHOWING_POPUP) {
      for (; hasPendingAfterPopup(); ) {
        PopupManager$PresentAfterPopupsContainer container = this.presentAfterQueue.poll();
        if (container != null) {
          new Handler(Looper.getMainLooper()).post(() -> presentAfterPopup(container));
          return true;
        }
      }
    }
    return false;
  }

  /**
   * On the gameboard, pending callbacks count only if at least one allows the gameboard; elsewhere
   * any queued callback counts.
   */
  private boolean hasPendingAfterPopup() {
    if (presentAfterQueue.size() == 0) {
      return false;
    }

    if (this.application.isOnGameboard()) {
      for (PopupManager$PresentAfterPopupsContainer container : this.presentAfterQueue) {
        if (container.canShowOnGameboard()) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Records completion for the id, then runs the shared dismissal path.
   */
  public void popupDismissed(String invokeId) {
    new StringBuilder("Popup Dismissed - ").append(invokeId);
    this.taxonomyHelper.trackPopupComplete(invokeId);
    popupDismissed();
  }

  /**
   * The state change happens later on the handler thread, while the React Native event is sent
   * right away on the caller's thread.
   */
  public void popupDismissed() {
    this.handler.post(this::onPopupClosed);

    if (this.currentPopupId != null) {
      this.rnHelper.sendEvent("scheduledPopupDismissed", this.currentPopupId);
    }
  }

  /**
   * Acts only from SHOWING_POPUP, so a second dismissal for the same popup changes nothing. Queued
   * ids for the pending event are tried before after-popups.
   */
  private void onPopupClosed() {
    if (this.state == PopupManager$State.SHOWING_POPUP) {
      setState(PopupManager$State.PROCESSING_QUEUE);
      boolean noMorePopups = !processQueuedPopups(this.pendingEvent) && !presentPendingAfterPopup();
      // Returns to the idle state only when no further popup was started.
      if (noMorePopups) {
        // Never reset state if start another popup. Would cause state always to be half in half out and
        // make show etc. work unreliably.
        setState(computeIdleState());
      }
    }
  }

  /**
   * Makes every receiver be asked again on its next pass.
   */
  private void resetQueryStates() {
    List<PopupManager$PopupContainer> containerList = getContainerList();
    for (PopupManager$PopupContainer container : containerList) {
      container.queryState = PopupManager$QueryState.UNSET;
    }
  }

  private void suppressPopupState() {
    setState(PopupManager$State.SUPPRESSED);
  }

  /**
   * Posted so suppression is ordered with attempts already queued on the handler thread.
   */
  public void suppressPopups() {
    this.handler.post(this::suppressPopupState);
  }

  /**
   * Uses the loggedIn value captured at the last session start.
   */
  private void restoreDefaultState() {
    setState(loggedIn ? PopupManager$State.IDLE : PopupManager$State.IDLE_LOGGED_OUT);
  }

  public void unsuppressPopups() {
    this.handler.post(this::restoreDefaultState);
  }

  /**
   * Asks every live receiver under every event on the caller's thread; collected receivers are
   * skipped.
   */
  public boolean isShowingPopup() {
    List<PopupManager$PopupContainer> containerList = getContainerList();
    for (PopupManager$PopupContainer container : containerList) {
      PopupManager$IPopupReceiver receiver = container.getReceiver();
      if (receiver != null) {
        if (receiver.isShowingPopup()) {
          new StringBuilder("isShowingPopup: ").append(receiver);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Applies the frequency, cooldown and view-cap rules for one id against the stored record; false
   * when the id has no popup data.
   */
  public boolean canShowPopup(String invokeId) {
    return isPopupAllowed(this.popupDataById.get(invokeId), loadViewRecord());
  }

  // Returns the view record data for the given popups that have popup data
  public WritableMap getPopupData(List<String> registeredPopups) {
    // Ids without popup data are left out, and ids never shown report zeros; times go out as
    // doubles.
    JSONObject jsonObject = loadViewRecord();
    WritableMap retMap = new WritableNativeMap();
    for (String invokeId : registeredPopups) {
      PopupData data = this.popupDataById.get(invokeId);
      if (data == null) {
        continue;
      }
      JSONObject dataObject = jsonObject.optJSONObject(data.getName());
      if (dataObject == null) {
        dataObject = new JSONObject();
      }
      int timesShown = dataObject.optInt("timesShown", 0);
      int lastShownTime = dataObject.optInt("lastShownTime", 0);
      int lastViewCapReachedTime = dataObject.optInt("lastViewCapReachedTime", 0);

      WritableMap dataMap = new WritableNativeMap();
      dataMap.putString("key", invokeId);
      dataMap.putInt("timeShown", timesShown);
      dataMap.putDouble("lastShownTime", lastShownTime);
      dataMap.putDouble("lastViewCapReachedTime", lastViewCapReachedTime);

      retMap.putMap(invokeId, dataMap);
    }
    return retMap;
  }

  // Returns a list of all PopupReceiver
  private List<PopupManager$PopupContainer> getContainerList() {
    // use a set to avoid duplicates.
    Set<PopupManager$PopupContainer> tempSet = new HashSet<>();
    // A snapshot taken under the registration lock lets callers iterate and change query states
    // without holding it.
    synchronized (this.popupContainers) {
      for (ConcurrentHashMap<String, PopupManager$PopupContainer> key : this.popupContainers.values()) {
        tempSet.addAll(key.values());
      }
    }
    return new ArrayList<>(tempSet);
  }


  /******************************************* Popup Requirement Checking *************************************************/

  // Load JSON object with view records. Log error and clear stored data if the JSON is corrupt.
  private JSONObject loadViewRecord() {
    // After a wipe, every popup counts as never shown.
    String jsonStr = this.configManager.getString("PopupViewRecord", "");
    if (!jsonStr.isEmpty()) {
      try {
        return new JSONObject(jsonStr);
      } catch (JSONException e) {
        this.exceptionLogger.caughtException(new Exception("Bad JSON reading view records."));
        this.configManager.setString("PopupViewRecord", "");
      }
    }
    return new JSONObject();
  }

  /**
   * A popup with no record passes. Otherwise the cooldown is checked first, then the frequency;
   * frequencies other than the four listed impose no limit.
   */
  private boolean isPopupAllowed(PopupData data, JSONObject jsonObject) {
    if (data == null) {
      return false;
    }

    // no data yet. all clear!
    JSONObject dataObject = jsonObject.optJSONObject(data.getName());
    if (dataObject == null) {
      return true;
    }

    int timesShown = dataObject.optInt("timesShown", 0);

    // Stored times are epoch seconds read back through optInt.
    long lastShownTime = dataObject.optInt("lastShownTime", 0);
    long lastViewCapReachedTime = dataObject.optInt("lastViewCapReachedTime", 0);
    PopupData$PopupFrequency frequency = data.getFrequency();

    long currentTime;
    long daysSinceShown;
    long daysSinceViewCap;
    // With resetAtMidnight, today and the stored time are both local midnights, so days count
    // calendar days. Example: shown at 23:00 and checked at 08:00 next day gives 0 days without
    // reset (32400 / 86400) but 1 day with it, so a DAY popup passes only in the reset case.
    if (data.resetAtMidnight()) {
      currentTime = (new DateTime().withTimeAtStartOfDay().getMillis() / 1000L);
      daysSinceShown = (currentTime - lastShownTime) / 86400L;
      daysSinceViewCap = (currentTime - lastViewCapReachedTime) / 86400L;
    } else {
      currentTime = System.currentTimeMillis() / 1000L;
      daysSinceShown = (currentTime - lastShownTime) / 86400L;
      daysSinceViewCap = (currentTime - lastViewCapReachedTime) / 86400L;
    }

    // Time to close the loop on this popup.
    int cooldown = data.getCooldown();
    // Example: cooldown 3 with the cap reached 1 day ago gives 1 < 3, so it is blocked. A stored
    // cap time of 0 counts days from the epoch and passes.
    if (cooldown > 0 && daysSinceViewCap < (long) cooldown) {
      return false;
    }

    switch (frequency) {
      //once per session
      case SESSION: {
        // Example: session started at 5000 s; a show at 4999 passes, while one at 5000 or later
        // blocks it for the rest of the session.
        if (this.sessionStartTime > lastShownTime) {
          // new session! lastShownTime happend before session, proceed.
        } else {
          return false;
        }
        break;
      }
      //DAILY
      case DAY: {
        if (daysSinceShown >= 1) {
          // proceed.
        } else {
          return false;
        }
        break;
      }
      //WEEKLY
      case WEEK: {
        if (daysSinceShown >= 7) {
          // proceed.
        } else {
          return false;
        }
        break;
      }
      //ONCE PER INSTALL
      case LIFE_TIME: {
        // showPopup never resets timesShown for LIFE_TIME, so one show blocks it until the record
        // is cleared by logout or corruption.
        if (timesShown > 0) {
          return false;
        }
        break;
      }
    }

    return true;
  }

  public void setStartUpPopupsEnabled(boolean enabled) {
    this.startUpPopupsEnabled = enabled;
  }

  /**
   * True when startup popups are disabled outside SUPPRESSED, or whenever the gameboard is up; a
   * deferred attempt only presents after-popups.
   */
  private boolean shouldDeferPopups() {
    return (!this.startUpPopupsEnabled && this.state != PopupManager$State.SUPPRESSED) || this.application.isOnGameboard();
  }

  /**
   * Runs on the main thread. SHOWING_POPUP blocks new passes during onShow, and popupDismissed
   * later moves the state on.
   */
  private void presentAfterPopup(final PopupManager$PresentAfterPopupsContainer presentAfterPopupsContainer) {
    new StringBuilder("presenting present after popup - ").append(presentAfterPopupsContainer.getDebugName());

    // our current behavior here. set state to playing a popup.
    // once this popup is dismissed - will return to idle state.
    setState(PopupManager$State.SHOWING_POPUP);

    presentAfterPopupsContainer.onShow();
  }

  // Show the popup queued for the given event, and make sure it exists
  private void showPopup(PopupManager$PopupEvent event, String popupId) {
    // Runs on the main thread, posted by processQueuedPopups. With no live activity nothing is
    // shown and the state stays PROCESSING_QUEUE.
    Activity activity = this.application.getCurrentActivity();
    if (activity != null && !activity.isFinishing()) {
      Map<String, PopupManager$PopupContainer> containers = this.popupContainers.get(event);
      if (containers == null) {
        new StringBuilder("ShowPopup exiting. Something went wrong. PopupContainers are null")
                .append(" for event: ").append(event)
                .append(" invokeId: ").append(popupId);
        return;
      }

      PopupManager$PopupContainer container = containers.get(popupId);
      if (container != null && container.getReceiver() != null) {
        container.getReceiver().onShowPopup(popupId, activity);

        // The receiver's own isShowingPopup after onShowPopup decides between a resting state and
        // SHOWING_POPUP.
        if (!container.getReceiver().isShowingPopup()) {
          // The receiver's onShow() decided it does not want to show.
          setState(computeIdleState());
        } else {
          setState(PopupManager$State.SHOWING_POPUP);
        }

        // The view record is updated whenever popup data exists, even if the receiver declined.
        // The answer is reset so the receiver is asked again next pass.
        PopupData data = this.popupDataById.get(popupId);

        if (data != null) {
          // Reset the query state
          container.queryState = PopupManager$QueryState.UNSET;

          // We recorded this popup. updated stuff here
          JSONObject jsonObject = loadViewRecord();
          JSONObject dataObject = jsonObject.optJSONObject(data.getName());
          if (dataObject == null) {
            dataObject = new JSONObject();
          }

          int timesShown = dataObject.optInt("timesShown", 0);
          int viewCapReachedTime = dataObject.optInt("lastViewCapReachedTime", 0);
          int lastShownTime = dataObject.optInt("lastShownTime", 0);
          long currentTime;
          if (data.resetAtMidnight()) {
            currentTime = (new DateTime().withTimeAtStartOfDay().getMillis() / 1000L);
          } else {
            currentTime = System.currentTimeMillis() / 1000L;
          }

          long daysSinceLastShown = (currentTime - lastShownTime) / 86400L;
          long newViewReachedTime = 0L;
          int cooldown = data.getCooldown();
          // Example: cooldown 2, timesShown 2 and last shown 3 days ago gives 3 >= 2, so the count
          // restarts at 1; if it was last shown yesterday instead, the count becomes 3.
          int newTimesShown = (daysSinceLastShown >= cooldown && cooldown > 0) ? 1 : timesShown + 1;
          int viewCap = data.getViewCap();
          // Reaching a positive cap stores the cap time and resets the count. For example, with
          // viewCap 3 the third show writes timesShown 0 and the current time as the cap time, and
          // isPopupAllowed then applies the cooldown. LIFE_TIME keeps counting so its
          // timesShown stays above 0.
          if (newTimesShown >= viewCap && viewCap > 0 && data.getFrequency() != PopupData$PopupFrequency.LIFE_TIME) {
            newViewReachedTime = currentTime;
            newTimesShown = 0;
          }
          try {
            dataObject.put("timesShown", newTimesShown);
            // With resetAtMidnight the stored time is that day's midnight, matching how
            // isPopupAllowed measures days. lastViewCapReachedTime is written on every show, as 0
            // unless the cap was just reached.
            dataObject.put("lastShownTime", currentTime);
            dataObject.put("lastViewCapReachedTime", newViewReachedTime);

            jsonObject.put(data.getName(), dataObject);

            String jsonString = "";
            if (jsonObject.length() != 0) {
              jsonString = jsonObject.toString();
            }
            this.configManager.setString("PopupViewRecord", jsonString);

          } catch (JSONException e) {
            this.exceptionLogger.caughtException(new Exception("Error writing view records to JSON."));
          }

          // Always wall-clock seconds, whatever resetAtMidnight says.
          this.configManager.setLong("lastPopUpShownTime", System.currentTimeMillis() / 1000L);

        }

        if (data != null) {
          this.taxonomyHelper.trackPopupStart(data.getName());
        }

      }
    }
  }
}

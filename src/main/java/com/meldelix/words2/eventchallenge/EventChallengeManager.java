/*
 * Tracks the active event challenge of one ChallengeType and drives its reward and
 * goal-notification UI. initialize() runs only when the config, economy, device language and phone
 * checks all pass. It then subscribes to the repository's active-challenge stream, turns each
 * ChallengeController into the subclass's typed controller, and merges it into activeChallenge in
 * onChallengeUpdated. From there each accepted update is pushed through a replaying relay, and
 * challenge state is advanced as it goes. Goal-completion inline notifications and the reward
 * dialog are shown at once when canShowUI() allows, or else queued. The queue is flushed from the
 * interstitial-ad stream, and the dialog waits until every flushed notification has been
 * dismissed. onLogout() tears down the subscriptions and queues so that a later
 * EOS_ASSIGN_SUCCEEDED event can initialize again.
 */
package com.meldelix.words2.eventchallenge;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.ChallengeRewardController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$QueryState;
import com.meldelix.words2.popups.domain.PopupManager$IPopupReceiver;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.InterstitialAdState;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.inventory.ui.InventoryItemDisplayData;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.navigators.GenericRewardDialogData;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.dialog.genericreward.GenericRewardDialog;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.ExceptionLoggerAction2;
import com.meldelix.wwf2.free.GoalNotifAcceptAction;
import com.meldelix.wwf2.free.GoalNotifDismissAction;
import com.meldelix.wwf2.free.InterstitialReadyFilter;
import com.meldelix.wwf2.free.NewlyCompletedAction;
import com.meldelix.wwf2.free.PackageIdFilter;
import com.meldelix.wwf2.free.PendingNotification;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.RewardDialogDataMapper;
import com.meldelix.wwf2.free.RewardDialogShowAction;
import com.meldelix.wwf2.free.RunnableAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * T is the subclass's typed challenge controller; this class is registered as a popup receiver in
 * the constructor and reacts to event-bus events in onEventDispatched.
 */
public abstract class EventChallengeManager<T extends EventChallengeController> implements EventBus.IEventHandler, PopupManager$IPopupReceiver {

    static final String TAG = EventChallengeManager.class.getSimpleName();

    protected final Words2Application application;
    protected final ChallengeRepository challengeRepository;
    protected final Words2ZoomController zoomController;
    protected final EconomyManager economyManager;
    protected final Words2EconomyManager oldEconomyManager;
    protected final EventChallengeConfig eventChallengeConfig;
    protected final ImageLoaderManager imageLoaderManager;
    protected final ExceptionLogger exceptionLogger;
    protected final EventChallengeWebViewNavigatorFactory webViewNavigatorFactory;
    protected final EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory;
    protected final ChallengeManager challengeManager;
    protected final EventBus eventBus;
    protected final EventChallengeTaxonomyHelper taxonomyHelper;
    protected final PopupManager popupManager;
    protected final Words2UserCenter userCenter;
    protected ServerTimeProvider serverTimeProvider;
    /**
     * Selects which challenge the repository reports, both in the observable subscribed by
     * initialize() and in loadActiveChallenge().
     */
    protected ChallengeType challengeType;

    /**
     * Raw list of PendingNotification entries. Every access except onLogout synchronizes on the
     * list itself, because image-loader callbacks add to it and the interstitial subscriber drains
     * it.
     */
    List pendingNotifications;

    /**
     * Current typed controller, or null when there is none; onChallengeUpdated only replaces it
     * with an update carrying the same challenge id.
     */
    T activeChallenge;
    /**
     * Guards initialize() so the subscriptions are registered once; set only when every
     * eligibility check passed, and cleared by onLogout.
     */
    private boolean initialized = false;
    /**
     * Holds every subscription from registerSubscription so onLogout can drop them in one call.
     */
    protected CompositeSubscription subscriptions;

    /**
     * BehaviorRelay, so a subscriber to getUpdatedEventChallenge() immediately receives the latest
     * accepted challenge before later ones.
     */
    private Relay<T, T> updatedChallengeRelay;

    /**
     * At most one deferred reward dialog; a second deferral overwrites the first, and it is
     * cleared once shown or on logout.
     */
    private GenericRewardDialogData pendingRewardDialogData;
    /**
     * Inline notifications shown from the pending queue and not yet dismissed;
     * tryToDisplayPendingRewardDialog waits for this to reach zero so the dialog does not appear
     * over a notification.
     */
    protected int pendingNotificationCount;
    /**
     * Shared by every inline notification this manager creates; only dismissal matters, since it
     * may unblock the deferred reward dialog.
     */
    Words2InlineNotification.VisualListener visualListener = new Words2InlineNotification.VisualListener() {
        @Override
        public final void onDisplayed(Words2InlineNotification notification) {
        }

        @Override
        public final void onDismissed(Words2InlineNotification notification) {
            // Decrements and clamps at zero, so 1 becomes 0 and a dismissal arriving at 0 still
            // leaves 0 instead of -1, which would otherwise block the dialog check forever.
            pendingNotificationCount = Math.max(0, --pendingNotificationCount);
            // Detaches this listener from the dismissed notification so it no longer reports to
            // this manager.
            notification.setVisualListener(null);

            // This dismissal may have been the last thing holding back a deferred reward dialog.
            tryToDisplayPendingRewardDialog();
        }
    };

    /**
     * Only stores collaborators and prepares empty state; nothing is loaded or subscribed until
     * initialize().
     */
    public EventChallengeManager(Words2Application application, ChallengeRepository challengeRepository, Words2ZoomController zoomController,
                                 EconomyManager economyManager, Words2EconomyManager oldEconomyManager, EventChallengeConfig eventChallengeConfig, ImageLoaderManager imageLoaderManager,
                                 ExceptionLogger exceptionLogger, EventChallengeWebViewNavigatorFactory webViewNavigatorFactory, EventRewardDialogNavigatorFactory rewardDialogNavigatorFactory,
                                 ChallengeManager challengeManager, EventBus eventBus, EventChallengeTaxonomyHelper taxonomyHelper, PopupManager popupManager,
                                 Words2UserCenter userCenter, ServerTimeProvider serverTimeProvider, ChallengeType challengeType) {
        this.application = application;
        this.challengeRepository = challengeRepository;
        this.zoomController = zoomController;
        this.economyManager = economyManager;
        this.oldEconomyManager = oldEconomyManager;
        this.eventChallengeConfig = eventChallengeConfig;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.webViewNavigatorFactory = webViewNavigatorFactory;
        this.rewardDialogNavigatorFactory = rewardDialogNavigatorFactory;
        this.challengeManager = challengeManager;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;
        this.popupManager = popupManager;
        this.userCenter = userCenter;
        this.serverTimeProvider = serverTimeProvider;
        this.challengeType = challengeType;

        this.pendingNotifications = new ArrayList();

        // Registers under the name "EventChallengeReward"; onQuery below always answers
        // DOESNT_WANT_TO_SHOW for it.
        popupManager.registerPopupQuery("EventChallengeReward", this);

        this.subscriptions = new CompositeSubscription();

        this.updatedChallengeRelay = BehaviorRelay.create();
    }

    /**
     * Synchronized with onChallengeUpdated and onLogout, so the initialized flag and the
     * subscription set change together.
     */
    public synchronized void initialize() {
        if (!initialized) {
            // Refreshes the config first so the enabled and language checks read current values.
            eventChallengeConfig.refresh();
            boolean configEnabled = eventChallengeConfig.isEnabled();
            boolean economyEnabled = economyManager.isEnabled();
            boolean languageEligible = eventChallengeConfig.isLanguageEligible(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
            boolean isPhone = !application.isTablet();

            // All four must hold; otherwise initialized stays false and a later call, for example
            // from EOS_ASSIGN_SUCCEEDED, checks again.
            if (configEnabled && economyEnabled && languageEligible && isPhone) {

                // Debounce keeps only the last emission of a 500 ms burst. Conversion goes through
                // createTypedControllerSafely, so invalid data becomes an error that
                // challengeSubscriber logs, and that error ends this stream.
                registerSubscription(
                        challengeRepository.getActiveChallengeObservable(challengeType)
                                .debounce(500, TimeUnit.MILLISECONDS)
                                .map(controller -> (T) createTypedControllerSafely(this, controller))
                                .subscribeOn(Schedulers.io())
                                .subscribe(challengeSubscriber::onNext, challengeSubscriber::onError));
                // Loads the current challenge synchronously so activeChallenge is set before the
                // first debounced emission arrives.
                onChallengeUpdated(loadActiveChallenge());

                // Each filtered interstitial state is delivered 350 ms later on the main thread,
                // where interstitialAdSubscriber flushes queued notifications.
                registerSubscription(
                        application.getInterstitialAdState()
                                .filter(InterstitialReadyFilter.lambdaFactory$())
                                .delay(350, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(interstitialAdSubscriber::onNext, interstitialAdSubscriber::onError));

                // Set only after both subscriptions exist, so isEnabled() never reports true
                // without them.
                initialized = true;
                // Subclass hook, called once per successful initialization.
                onPostInitialize();
            }
        }
    }

    /**
     * Static so the map lambda in initialize() can call it. Exceptions.propagate rethrows the
     * checked InvalidEventChallengeDataException as an unchecked one so it travels down the stream
     * as onError.
     */
    public static EventChallengeController createTypedControllerSafely(EventChallengeManager manager, ChallengeController controller) {
        try {
            return manager.createTypedChallengeController(controller);
        } catch (InvalidEventChallengeDataException ex) {
            throw Exceptions.propagate(ex);
        }
    }

    /**
     * Throws when the repository data cannot back a typed controller; callers either log it or
     * turn it into a stream error.
     */
    protected abstract T createTypedChallengeController(@NonNull ChallengeController controller) throws InvalidEventChallengeDataException;

    protected void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Runs inside the synchronized initialize() right after initialized is set.
     */
    protected void onPostInitialize() {
    }

    /**
     * True only after a successful initialize() and while a typed challenge is held.
     */
    public boolean isEnabled() {
        return initialized && hasActiveChallenge();
    }

    @Nullable
    public T getActiveChallenge() {
        return activeChallenge;
    }

    public Observable<T> getUpdatedEventChallenge() {
        return updatedChallengeRelay;
    }

    public boolean hasActiveChallenge() {
        return activeChallenge != null;
    }

    /**
     * Returns 0 when there is no active challenge instead of querying the repository.
     */
    public long getCompletionTimestamp() {
        return activeChallenge != null ? challengeRepository.getCompletionTimestamp(activeChallenge.getChallenge()) : 0;
    }

    /**
     * Returns null both when the repository has no challenge of this type and when its data is
     * invalid; the latter is logged and not thrown.
     */
    private T loadActiveChallenge() {
        T controller = null;
        ChallengeController activeChallenge = challengeRepository.getActiveChallenge(challengeType);
        if (activeChallenge != null) {
            try {
                controller = createTypedChallengeController(activeChallenge);
            } catch (InvalidEventChallengeDataException ex) {
                exceptionLogger.caughtException("EventChallengeManager", ex);
            }
        }
        return controller;
    }

    /**
     * Logs stream errors and forwards each converted controller to onChallengeUpdated, where id
     * matching decides whether it is used.
     */
    private Subscriber<T> challengeSubscriber = new Subscriber<T>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable e) {
            exceptionLogger.caughtException("EventChallengeManager", e);
        }

        @Override
        public final void onNext(T controller) {
            onChallengeUpdated(controller);
        }
    };

    /**
     * Reloads from the repository only when nothing is held or the held challenge expired, then
     * accepts the update only if its id matches. Example: held id 7 not expired, update id 9, so
     * nothing changes. Held id 7 expired, repository now returns 9, update 9: it is accepted and
     * NEW_EVENT_CHALLENGE_RECEIVED is dispatched.
     */
    private synchronized void onChallengeUpdated(T updatedChallenge) {
        boolean isWasNull = activeChallenge == null;
        boolean isExpired = activeChallenge != null && activeChallenge.hasExpired();
        boolean shouldUpdateActiveChallenge = isWasNull || isExpired;

        if (shouldUpdateActiveChallenge) {
            activeChallenge = loadActiveChallenge();
        }

        if (updatedChallenge != null && activeChallenge != null && activeChallenge.getChallengeId() == updatedChallenge.getChallengeId()) {

            // The update replaces whatever was loaded, since both have the same id and the update
            // is the newer object.
            activeChallenge = updatedChallenge;

            // Subclasses see the accepted controller before state transitions and the relay push.
            processUpdatedEventChallenge(activeChallenge);

            ChallengeState newState = activeChallenge.getState();
            new StringBuilder("Got a challenge update, the current state = ").append(newState);
            // Only two states trigger work here; every other state just falls through to the event
            // dispatch and relay push.
            switch (newState) {
                case NEW:
                    // A NEW challenge whose start time has passed is moved to IN_PROGRESS; one
                    // that has not started stays NEW.
                    if (updatedChallenge.hasStarted()) {
                        // Mark the challenge as in progress once it has started
                        challengeManager.setState(activeChallenge.getChallenge(), ChallengeState.IN_PROGRESS, challengeRepository);
                    }
                    break;
                case NEWLY_COMPLETED:
                    // The reward dialog flow touches views, so this action is posted to the UI
                    // thread instead of running on the stream's thread.
                    UIUtils.runOnUIThread(NewlyCompletedAction.lambdaFactory$(this));
                    break;
                default:
                    break;
            }

            // Dispatched only when the held challenge was reloaded above, not for every update of
            // an already-held one.
            if (shouldUpdateActiveChallenge) {
                eventBus.dispatchEvent(new Event(Event.Type.NEW_EVENT_CHALLENGE_RECEIVED));
            }

            // Pushed for each accepted update, including ones that caused no state change.
            updatedChallengeRelay.call(activeChallenge);
        }
    }

    /**
     * Static entry point taking the manager explicitly; it passes activeChallenge as it is at call
     * time.
     */
    public static void showActiveChallengeRewardDialog(EventChallengeManager manager) {
        manager.showRewardDialog(manager.activeChallenge);
    }

    protected void processUpdatedEventChallenge(@NonNull T controller) {
    }

    /**
     * Replaces every literal occurrence of each key in map iteration order. Example: {"{n}" ->
     * "3"} turns "Win {n} games" into "Win 3 games". An empty or null map, or an empty or null
     * string, returns the input unchanged.
     */
    public String performStringSubstitions(String str, Map<String, String> substitutions) {
        if (!MapUtils.isEmpty(substitutions) && !TextUtils.isEmpty(str)) {
            for (String key : substitutions.keySet()) {
                str = str.replace(key, substitutions.get(key));
            }
        }

        return str;
    }

    /**
     * Reads the notification text for the device language, marks the goal COMPLETED in the
     * repository, then shows or queues the inline notification.
     */
    protected void displayGoalCompletionInlineNotif(@NonNull ChallengeGoalController goalController, @Nullable Map<String, String> substitutions, String goalCompletedImageUrl) {
        Map<String, Object> localizedData = goalController.getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguage().toLanguageCode());
        Map<String, Object> data = localizedData;
        // Text fields come from the "native_client" override when it is present; the image lookup
        // below still reads the unoverridden localizedData.
        if (localizedData.containsKey("native_client")) {
            data = ChallengeManagerUtils.tryGetDataWithOverrideKey(localizedData, "native_client");
        }

        // Both fields default to null, which performStringSubstitions passes through unchanged.
        String title = ChallengeManagerUtils.extractField(data, "goal_completed_notification_title", null, String.class);
        String subtitle = ChallengeManagerUtils.extractField(data, "goal_completed_notification_subtitle", null, String.class);

        title = performStringSubstitions(title, substitutions);
        subtitle = performStringSubstitions(subtitle, substitutions);

        // The user has completed the goal here.
        challengeRepository.setGoalState(goalController, ChallengeGoalState.COMPLETED);

        // Image fallback order: the passed URL, then the goal's "complete_image", then the active
        // challenge's widget image; if all are empty the notification is shown without an image.
        if (TextUtils.isEmpty(goalCompletedImageUrl)) {
            String completeImage = ChallengeManagerUtils.extractField(localizedData, "complete_image", null, String.class);
            // Fall back to the challenge's widget image
            if (TextUtils.isEmpty(completeImage) && activeChallenge != null) {
                completeImage = activeChallenge.getWidgetImageUrl();
            }
            goalCompletedImageUrl = completeImage;
        }

        // The accept and dismiss actions are bound to this goal so tracking and navigation can
        // name its type.
        displayInlineInlineNotification(title, subtitle, goalCompletedImageUrl, GoalNotifAcceptAction.lambdaFactory$(this, goalController), GoalNotifDismissAction.lambdaFactory$(this, goalController));
    }

    /**
     * Static so it can be bound as a Runnable-style action; records the goal type's server key
     * with the current active challenge.
     */
    public static void trackGoalNotifDisplayed(@NonNull EventChallengeManager manager, ChallengeGoalController goalController) {
        manager.taxonomyHelper.trackGoalCompletionInlineNotifDisplayed(goalController.getType().getServerKey(), manager.activeChallenge);
    }

    /**
     * Opens the challenge web view first, then records the click with the goal type's server key.
     */
    public static void onGoalNotifClicked(@NonNull EventChallengeManager manager, ChallengeGoalController goalController) {
        manager.displayEventChallengeWebView();
        manager.taxonomyHelper.trackGoalCompletionInlineNotifClicked(goalController.getType().getServerKey(), manager.activeChallenge);
    }

    /**
     * Every image outcome (loaded, failed or cancelled) ends in showWhenReady, so a failed image
     * still shows the notification, just without a bitmap.
     */
    protected void displayInlineInlineNotification(String title, String subtitle, String imageUrl, Runnable onAccept, Runnable onDismiss) {
        W2ImageLoadingListener loadingListener = new W2ImageLoadingListener() {
            @Override
            public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                showWhenReady(loadedImage);
            }

            @Override
            public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                showWhenReady(null);
            }

            @Override
            public final void onLoadingCancelled(String imageUri, View view) {
                showWhenReady(null);
            }

            // Runs on the image loader's callback thread; decides between showing now and queuing
            // with the already loaded bitmap.
            private void showWhenReady(@Nullable Bitmap image) {
                if (!canShowUI()) {
                    // Queue the notification until the UI can show it
                    synchronized (pendingNotifications) {
                        // Queued entries are replayed by interstitialAdSubscriber once canShowUI()
                        // turns true.
                        pendingNotifications.add(new PendingNotification(EventChallengeManager.this, title, subtitle, image, onAccept, onDismiss));
                    }
                } else {
                    Words2InlineNotification inlineNotification = null;
                    // Without a current activity no notification is created, and it is neither
                    // shown nor queued.
                    if (application.getCurrentActivity() != null) {
                        inlineNotification = Words2InlineNotification.makeInlineNotif(application.getCurrentActivity(), null, image, title, subtitle, null,
                                Words2Config.getInlineNotifShowDuration(), RunnableAction.lambdaFactory$(onDismiss), null);
                        // Lets a later dismissal decrement pendingNotificationCount and retry the
                        // deferred reward dialog.
                        inlineNotification.setVisualListener(visualListener);
                    }

                    if (inlineNotification != null) {
                        inlineNotification.show();
                        // onAccept runs as soon as the notification is shown, not when the user
                        // taps it.
                        runIfNotNull(onAccept);
                    }
                }
            }
        };

        // An empty URL skips the loader and calls onLoadingComplete directly and synchronously
        // with a null bitmap.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageLoaderManager.loadImageFromURL(imageUrl, loadingListener);
        } else {
            loadingListener.onLoadingComplete(imageUrl, null, null);
        }
    }

    /**
     * Used for the optional accept action of notifications.
     */
    public static void runIfNotNull(@Nullable Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Needs a live, non-finishing activity and an active challenge; otherwise nothing happens.
     */
    protected void displayEventChallengeWebView() {
        Words2UXBaseActivity activity = application.getCurrentActivity();

        if (activity != null && !activity.isFinishing() && activeChallenge != null) {
            webViewNavigatorFactory.create(activity).execute(activeChallenge);
        }
    }

    /**
     * Called after dismissals and after queue flushes; clearing the field afterwards makes each
     * deferred dialog show at most once.
     */
    protected void tryToDisplayPendingRewardDialog() {
        if (canShowUI() && pendingRewardDialogData != null && pendingNotificationCount == 0) {
            showRewardDialogNow(pendingRewardDialogData, application.getCurrentActivity());
            pendingRewardDialogData = null;
        }
    }

    /**
     * Delivered on the main thread by the pipeline built in initialize(); errors are ignored.
     */
    private Subscriber<InterstitialAdState> interstitialAdSubscriber = new Subscriber<InterstitialAdState>() {
        @Override
        public final void onCompleted() {
        }

        @Override
        public final void onError(Throwable e) {
        }

        @Override
        public final void onNext(InterstitialAdState interstitialAdState) {
            // When the UI still cannot show notifications, the queue is kept for the next
            // emission.
            if (canShowUI()) {
                synchronized (pendingNotifications) {
                    // Each notification that is actually shown raises pendingNotificationCount,
                    // which its dismissal through visualListener lowers again.
                    for (PendingNotification pendingNotification : (List<PendingNotification>) pendingNotifications) {
                        Words2InlineNotification inlineNotification = null;
                        if (application.getCurrentActivity() != null) {
                            inlineNotification = Words2InlineNotification.makeInlineNotif(application.getCurrentActivity(), null, pendingNotification.bitmap, pendingNotification.title, pendingNotification.subtitle, null,
                                    Words2Config.getInlineNotifShowDuration(), RunnableAction.lambdaFactory$(pendingNotification.onDismiss), null);
                            inlineNotification.setVisualListener(visualListener);
                        }

                        if (inlineNotification != null) {
                            pendingNotificationCount++;
                            inlineNotification.show();
                            runIfNotNull(pendingNotification.onAccept);
                        }
                    }

                    // Cleared even for entries skipped because there was no current activity, so
                    // those are dropped.
                    pendingNotifications.clear();
                }

                // At this point, we know that there are 0 pending notificaitons.
                tryToDisplayPendingRewardDialog();
            }
        }
    };

    /**
     * True only for NOT_SHOWING_INTERSTITIAL; other states return false.
     */
    public static Boolean isNotShowingInterstitial(InterstitialAdState adState) {
        return adState == InterstitialAdState.NOT_SHOWING_INTERSTITIAL;
    }

    /**
     * clear() unsubscribes every registered subscription but keeps the composite usable, so a
     * later initialize() can register new ones. activeChallenge is left as it is.
     */
    public synchronized void onLogout() {
        subscriptions.clear();
        pendingNotifications.clear();
        pendingRewardDialogData = null;
        pendingNotificationCount = 0;
        initialized = false;
    }

    /**
     * Only challenge-level rewards are collected, those without a goal id: PACKAGE rewards by id,
     * BADGE rewards by their non-null controller; other types are ignored.
     */
    protected void showRewardDialog(@NonNull EventChallengeController controller) {
        List<ChallengeRewardController> rewards = controller.getChallenge().getRewards();
        List<String> packageIds = new ArrayList<>();
        List<BadgeController> badges = new ArrayList<>();

        for (ChallengeRewardController reward : rewards) {
            if (!reward.hasChallengeGoalId()) {
                switch (reward.getType()) {
                    case PACKAGE:
                        packageIds.add(reward.getUniqueIdForRewardType());
                        break;
                    case BADGE:
                        BadgeController badge = reward.getBadgeController();
                        if (badge != null) {
                            badges.add(badge);
                        }
                        break;
                }
            }
        }

        // Keeps only the economy packages whose identifier is in packageIds.
        Observable<com.meldelix.wfframework.economy.Package> packageObservable = economyManager.getAllPackages().filter(PackageIdFilter.lambdaFactory$(packageIds));

        // Collects the matched packages into one list, builds the dialog data off the main thread,
        // then hands it over on the main thread; errors go to the exception logger.
        packageObservable
                .toList()
                .map(RewardDialogDataMapper.lambdaFactory$(this, badges, controller))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RewardDialogShowAction.lambdaFactory$(this), ExceptionLoggerAction2.lambdaFactory$(exceptionLogger));
    }

    /**
     * Static predicate comparing the package's identifier against the collected reward ids.
     */
    public static Boolean containsPackage(List packageIds, com.meldelix.wfframework.economy.Package challengePackage) {
        return packageIds.contains(challengePackage.packageIdentifier());
    }

    /**
     * Only the first badge is shown. The bottom section lists each enabled product with a nonzero
     * quantity across all packages, while the top quantity and product-image lists stay empty.
     */
    public static GenericRewardDialogData buildRewardDialogData(EventChallengeManager manager, @NonNull List badges, EventChallengeController controller, List<com.meldelix.wfframework.economy.Package> packages) {
        // prepare data as lists
        List<String> badgeImageUrlArrayList = new ArrayList<>();
        ArrayList<String> quantityArrayList = new ArrayList<String>();
        ArrayList<Integer> productImagesArrayList = new ArrayList<Integer>();
        List<String> packageQuantityArrayList = new ArrayList<>();
        List<Integer> packageProductIconArrayList = new ArrayList<>();

        if (badges.size() > 0) {
            // Only the first badge is used; any others are dropped from the dialog.
            BadgeController badgeController = (BadgeController) badges.get(0);
            String imageUrl = W2BadgeUtils.getImageUrl(badgeController, manager.application.shouldShowAds());
            badgeImageUrlArrayList.add(imageUrl);
        }

        for (com.meldelix.wfframework.economy.Package pkg : packages) {
            for (Product product : pkg.products()) {
                // Products with zero quantity are not listed.
                if (product.quantity() != 0) {
                    // Looks up by product identifier first and falls back to the product type when
                    // that gives INVALID.
                    InventoryItemType productType = InventoryItemType.fromKey(product.productIdentifier());

                    if (productType == InventoryItemType.INVALID)
                        productType = InventoryItemType.fromKey(product.productType());

                    // Don't display products if they are not enabled
                    if (!manager.economyManager.isProductEnabled(productType)) {
                        continue;
                    }
                    // Only award no_ads products if the economy helper has started and the user has no UPP / Paid SKU / no-ads IAP
                    if ((productType == InventoryItemType.NO_ADS || productType == InventoryItemType.NO_ADS_ANDROID || productType == InventoryItemType.NO_ADS_TEMP)
                            && (!manager.oldEconomyManager.getHelper().hasStarted() || manager.oldEconomyManager.hasUPPOrPaidSKUOrHasNoAdsIAP())) {
                        // No-ads products are skipped while the old economy helper has not started
                        // or the user already has a qualifying purchase.
                        continue;
                    }

                    // Quantity and icon are appended together, so index i of both bottom lists
                    // describes the same product.
                    packageQuantityArrayList.add(Integer.toString(product.quantity()));

                    InventoryItemDisplayData productData = InventoryItemDisplayData.fromKey(product.productIdentifier());
                    // Fall back to the product type for products without their own entry
                    if (productData.equals(InventoryItemDisplayData.INVALID))
                        productData = InventoryItemDisplayData.fromKey(product.productType());
                    packageProductIconArrayList.add(productData.getIconResource());
                }
            }
        }

        // Header texts come from the typed controller; the button and bottom title come from app
        // string resources.
        return GenericRewardDialogData.builder()
                .textHeader(controller.getCongratsDialogTitle())
                .textDescription(controller.getCongratsDialogSubtitle())
                .textCloseButton(manager.application.getString(R.string.common_dialog_ok))
                .textRewardTop(badgeImageUrlArrayList)
                .textQuantityTop(quantityArrayList)
                .imageRewardTop(productImagesArrayList)
                .textHeaderBottom(manager.application.getString(R.string.events_reward_bottom_title))
                .textRewardBottom(packageQuantityArrayList)
                .imageRewardBottom(packageProductIconArrayList)
                .taxonomyFunctions(new GenericRewardDialogData.TaxonomyFunctions() {
                    @Override
                    public final void onDisplay() {
                        // Tracking reads activeChallenge when the dialog is displayed, not the
                        // controller the data was built from.
                        manager.taxonomyHelper.trackRewardDialogDisplayed(manager.activeChallenge != null ? manager.activeChallenge.getName() : null);
                    }

                    @Override
                    public final void onClose() {
                        manager.taxonomyHelper.trackRewardDialogClicked(manager.activeChallenge != null ? manager.activeChallenge.getName() : null);
                    }
                })
                .build();
    }

    /**
     * When the UI cannot show the dialog now, it is stored and later shown by
     * tryToDisplayPendingRewardDialog, replacing any earlier deferred dialog.
     */
    public static void showOrDeferRewardDialog(EventChallengeManager manager, GenericRewardDialogData dialogData) {
        if (manager.canShowUI()) {
            manager.showRewardDialogNow(dialogData, manager.application.getCurrentActivity());
        } else {
            manager.pendingRewardDialogData = dialogData;
        }
    }

    /**
     * Shows the dialog, then marks the challenge completed, since seeing the rewards counts as
     * claiming them.
     */
    private void showRewardDialogNow(@NonNull GenericRewardDialogData dialogData, @NonNull Words2UXBaseActivity activity) {
        rewardDialogNavigatorFactory.create(activity).execute(dialogData);

        setChallengeCompleted();
    }

    @UiThread
    public boolean openUnclaimedMysteryBoxes() {
        return false;
    }

    /**
     * Only a NEWLY_COMPLETED challenge moves to COMPLETED; any other state, or a missing
     * challenge, is left unchanged.
     */
    protected void setChallengeCompleted() {
        // Challenge is complete as soon as the user has seen the rewards from the dialog.
        if (activeChallenge != null) {
            ChallengeController challenge = activeChallenge.getChallenge();
            if (challenge != null) {
                if (challenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                    challengeManager.setState(challenge, ChallengeState.COMPLETED, challengeRepository);
                }
            }
        }
    }

    /**
     * Gates both inline notifications and the reward dialog on the same inline-notification check.
     */
    protected boolean canShowUI() {
        return Words2InlineNotification.canShowInlineNotif();
    }

    ///////// IPopupReceiver
    @Override
    public void onShowPopup(String popupName, Context context) {
        // The popup name and context are not used; the dialog is built for whatever challenge is
        // active when the popup manager calls.
        if (activeChallenge != null) {
            showRewardDialog(activeChallenge);
        }
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }

    @Override
    public PopupManager$QueryState onQuery(String popupName, boolean immediate) {
        // Always DOESNT_WANT_TO_SHOW, whatever the popup name or immediacy.
        return PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        // Reports whether any generic reward dialog is showing, not only one opened by this
        // manager.
        return GenericRewardDialog.isShowingDialog();
    }

    ////////// IEventHandler
    @Override
    public void onEventDispatched(Event event) {
        // Only EOS_ASSIGN_SUCCEEDED is handled; it calls initialize(), which does nothing once
        // initialized.
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
        }
    }

}

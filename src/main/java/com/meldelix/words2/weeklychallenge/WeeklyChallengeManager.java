/*
 * Keeps the current weekly challenge cached, reads its feature flags from the
 * "wwf2_weekly_challenge" EOS optimization, and decides when the challenge's dialogs, game-list
 * cell, inline notification and settings switch appear. initialize loads the flags and, when
 * enabled, subscribes to challenge updates filtered to weekly ones. Each update, opt-in or opt-out
 * result and hide runs updateWeeklyChallenge, which swaps the cached weeklyChallenge on an io
 * thread, may raise the pending inline notification and then dispatches an event on the event bus.
 * The popup manager polls onQuery and calls onShowPopup; showDialog picks a dialog on the UI
 * thread and, once it is shown, advances the challenge state on an io thread. The cached challenge
 * and flags are written under the instance lock, but the should… getters read them without it.
 */
package com.meldelix.words2.weeklychallenge;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wfframework.popups.PopupManager$IPopupReceiver;
import com.meldelix.wfframework.popups.PopupManager$QueryState;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenter;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenterFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.ui.weeklychallenge.inlinenotif.WeeklyChallengeInlineNotifPresenter;
import com.meldelix.words2.ui.weeklychallenge.inlinenotif.WeeklyChallengeInlineNotifViewModel;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.common.utils.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Answers the popup manager under the entry point "WeeklyChallenge" and reacts on the event bus
 * only to EOS assignment.
 */
@Singleton
public class WeeklyChallengeManager implements IEventHandler, PopupManager$IPopupReceiver, WeeklyChallengeConstants
{
    /**
     * Set only through setBadgeManager and may be null; the update code checks for null before
     * asking whether the badge feature is on.
     */
    W2BadgeManager badgeManager;
    private final EOSManager eosManager;

    /**
     * Null whenever no valid active weekly challenge exists. Outside onLogout it is replaced only
     * inside updateWeeklyChallenge's deferred body.
     */
    ChallengeController weeklyChallenge;
    /**
     * While null, showDialog reports an exception and returns, and onQuery answers
     * MAY_WANT_TO_SHOW.
     */
    private WeeklyChallengeGoalPresenterFactory goalPresenterFactory;

    private Words2Application app;
    final ChallengeManager challengeManager;
    final EventBus eventBus;
    /**
     * Passed into every inline notification view model this class builds.
     */
    final boolean showAds;
    final EconomyManager economyManager;
    /**
     * Null when the second constructor is used.
     */
    WeeklyChallengeDialogPresenterFactory dialogPresenterFactory;

    // EOS-based settings
    private boolean enabled;
    private boolean optOutSettingsVisible;
    private boolean progressInlineEnabled;
    /**
     * Fraction of a points goal between inline notifications; 0.25 gives notices when progress
     * first passes 25%, 50% and 75%.
     */
    float inlinePercentile;

    // Inline notif
    final AtomicBoolean inlineNotifPending = new AtomicBoolean(false);
    /**
     * Built in the same step that sets inlineNotifPending to true, and read by
     * showInlineNotifIfPossible.
     */
    WeeklyChallengeInlineNotifViewModel inlineNotifViewModel;

    /**
     * Stays false when the feature is disabled, so a later EOS_ASSIGN_SUCCEEDED runs initialize
     * again; onLogout clears it.
     */
    private boolean initialized;

    /**
     * Only stores the dependencies; nothing is read or subscribed until initialize runs.
     */
    @Inject
    public WeeklyChallengeManager(Words2Application app, ChallengeManager challengeManager, EOSManager eosManager,
                                  EventBus eventBus, EconomyManager economyManager, WeeklyChallengeDialogPresenterFactory dialogPresenterFactory,
                                  @Named("should_show_ads") boolean showAds)
    {
        this.app = app;
        this.challengeManager = challengeManager;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.showAds = showAds;
        this.economyManager = economyManager;
        this.dialogPresenterFactory = dialogPresenterFactory;
    }

    /**
     * The form subclasses built from the EOS configs call; the application, EOS manager and economy
     * manager come from the object graph. No dialog factory is given: showDialog stops before it
     * while no goal presenter factory is set.
     */
    public WeeklyChallengeManager(ChallengeManager challengeManager, EventBus eventBus, EconomyEOSConfig economyConfig,
                                  W2BadgeEOSConfig badgeConfig, WeeklyChallengeEOSConfig weeklyChallengeConfig, boolean showAds)
    {
        this(Words2Application.getInstance(), challengeManager, W2ComponentProvider.get().provideEOSManager(), eventBus,
                W2ComponentProvider.get().provideEconomyManager(), null, showAds);
    }

    /**
     * Also hands the manager to WeeklyChallengeUtils, so the utilities use the same instance.
     */
    public void setBadgeManager(W2BadgeManager badgeManager)
    {
        this.badgeManager = badgeManager;
        WeeklyChallengeUtils.setBadgeManager(badgeManager);
    }

    public void setWeeklyChallengeGoalPresenterFactory(WeeklyChallengeGoalPresenterFactory factory)
    {
        this.goalPresenterFactory = factory;
    }

    /**
     * Synchronized, so concurrent EOS events cannot run the setup twice. Without the optimization,
     * every flag is on and the percentile is 0.25; with it, false and 0.25 are passed to
     * getVariable as defaults.
     */
    public synchronized void initialize()
    {
        if (!initialized) {
            // Read EOS settings
            Optimization wcOpt = eosManager.getOptimization("wwf2_weekly_challenge");
            if (wcOpt != null) {
                enabled = wcOpt.getVariable("wc_enabled", false);
                optOutSettingsVisible = wcOpt.getVariable("wc_opt_out_settings_visible", false);
                progressInlineEnabled = wcOpt.getVariable("wc_progress_inline_enabled", false);
                inlinePercentile = wcOpt.getVariable("wc_progress_inline_percentile", 0.25f);
            }
            else {
                enabled = true;
                optOutSettingsVisible = true;
                progressInlineEnabled = true;
                inlinePercentile = 0.25f;
            }

            // Setup weekly challenge tracking
            if (isEnabled()) {
                // The challenge manager is initialized before the first refresh reads the active
                // challenge from it.
                challengeManager.initialize();
                updateWeeklyChallenge();

                // A new subscriber is made each time because onLogout unsubscribes the old one,
                // and an unsubscribed RxJava Subscriber stays unsubscribed.
                challengeUpdateSubscriber = newChallengeUpdateSubscriber();
                // Only WEEKLY challenges pass the filter, and each one that passes triggers a full
                // refresh rather than using the emitted value.
                challengeManager.getUpdatedChallenges()
                        .filter(WeeklyChallengeManager::isWeeklyChallenge)
                        .subscribeOn(Schedulers.io())
                        .subscribe(challengeUpdateSubscriber);
                PopupManager.getInstance().registerPopupQuery("WeeklyChallenge", this);
                initialized = true;
            }
        }
    }

    /**
     * Returns a boxed Boolean so it fits RxJava's filter predicate.
     */
    public static Boolean isWeeklyChallenge(ChallengeController controller)
    {
        return controller.getType() == ChallengeType.WEEKLY;
    }

    /**
     * Logout values differ from the no-optimization defaults: every flag is off. Clearing
     * initialized lets the next EOS_ASSIGN_SUCCEEDED rebuild the subscription.
     */
    public synchronized void onLogout()
    {
        weeklyChallenge = null;
        enabled = false;
        inlinePercentile = .25f;
        optOutSettingsVisible = false;
        progressInlineEnabled = false;
        challengeUpdateSubscriber.unsubscribe();
        initialized = false;
    }

    /**
     * Every other event type is ignored.
     */
    @Override
    public void onEventDispatched(Event event)
    {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                initialize();
                break;
        }
    }

    @Nullable
    public ChallengeController getWeeklyChallenge()
    {
        return weeklyChallenge;
    }

    @Nullable
    public ChallengeGoalController getGoal() {
        // Gives only the first goal; get(0) throws on an empty goal list.
        return weeklyChallenge != null ? weeklyChallenge.getGoals().get(0) : null;
    }

    // Dialog popups

    public void showDialog(@Nullable final Activity activity, final boolean forcePopup)
    {
        // Copying the field into a local keeps the dialog choice and the later state update on the
        // same challenge, even if a refresh replaces the field meanwhile.
        final ChallengeController challenge = weeklyChallenge;
        if (activity == null || activity.isFinishing() || !WeeklyChallengeUtils.isWeeklyChallengeValid(challenge)) {
            return;
        }

        if (goalPresenterFactory == null) {
            // Should never happen; report the stack trace to help track it down
            String logString = "ERROR: WeeklyChallengeGoalPresenterFactory is unexpectedly null\n"+ Utils.getStackTraceString("WeeklyChallengeManager", Thread.currentThread());
            Words2Application.getInstance().caughtException(new Exception(logString));
            return;
        }

        UIUtils.runOnUIThreadImmediate(new Runnable() {
            @Override
            public void run() {
                // Decide dialog type
                WeeklyChallengeConstants$DIALOG_TAXONOMY dialogType = WeeklyChallengeConstants$DIALOG_TAXONOMY.PROGRESS;
                // NEW maps to WELCOME, NEWLY_COMPLETED and COMPLETED map to COMPLETION, and every
                // other state keeps PROGRESS.
                switch (challenge.getState()) {
                    case NEW:
                        dialogType = WeeklyChallengeConstants$DIALOG_TAXONOMY.WELCOME;
                        break;
                    case NEWLY_COMPLETED:
                    case COMPLETED:
                        dialogType = WeeklyChallengeConstants$DIALOG_TAXONOMY.COMPLETION;
                        break;
                }

                // only show completions if Economy is enabled and challenge is newly completed
                boolean canShowChallengeCompletions = (economyManager.isEnabled() && challenge != null && challenge.getState() == ChallengeState.NEWLY_COMPLETED);

                // forcePopup is true when the call comes from the popup manager through
                // onShowPopup.
                WeeklyChallengeDialogPresenter presenter = dialogPresenterFactory.create(dialogType, canShowChallengeCompletions, forcePopup);
                presenter.setAutoDismissWhenOffline(true);
                boolean dialogShown = presenter.show(activity);

                // Only a dialog that was actually shown advances the state: NEW becomes
                // IN_PROGRESS and NEWLY_COMPLETED becomes COMPLETED. That keeps onQuery from
                // asking to show the welcome or completion again, and the state is read again on
                // the io thread at that point.
                if (dialogShown) {
                    // Update state after showing
                    Observable.defer(() -> {
                        if (challenge.getState() == ChallengeState.NEW) {
                            // Mark challenge as "engaged" so we know not to show the popup again
                            challengeManager.setState(challenge, ChallengeState.IN_PROGRESS);
                        } else if (challenge.getState() == ChallengeState.NEWLY_COMPLETED) {
                            challengeManager.setState(challenge, ChallengeState.COMPLETED);
                        }
                        return Observable.just(true);
                    }).subscribeOn(Schedulers.io()).subscribe();
                }
            }
        });
    }

    public void showInlineNotifIfPossible()
    {
        // Nothing shows unless the inline flag from EOS is on. The pending flag stays set until
        // onShowInlineNotif clears it, so every call until then shows again.
        if (progressInlineEnabled && inlineNotifPending.get()) {
            WeeklyChallengeInlineNotifPresenter inlineNotifPresenter = new WeeklyChallengeInlineNotifPresenter(this);
            inlineNotifPresenter.show(inlineNotifViewModel);
        }
    }

    public void onShowInlineNotif()
    {
        inlineNotifPending.set(false);
    }

    // Opt-in / opt-out

    public void optIn(final RemoteServiceCallback<Boolean> onComplete)
    {
        // The caller receives true only when the returned status is IN. The refresh is only
        // scheduled on an io thread, so the cache may still be stale when the caller's onComplete
        // runs.
        challengeManager.optInWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onComplete(int requestId, ChallengeOptInStatus status)
            {
                // Refresh the cached challenge
                updateWeeklyChallenge();

                if (onComplete != null) {
                    onComplete.onComplete(requestId, status == ChallengeOptInStatus.IN);
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
            {
                // Errors are forwarded without refreshing the cache.
                if (onComplete != null) {
                    onComplete.onError(requestId, errorCode, errorMessage);
                }
            }
        });
    }

    public void optOut(final RemoteServiceCallback<Boolean> onComplete)
    {
        // Mirrors optIn, but reports true only when the returned status is OUT.
        challengeManager.optOutWithChallengeType(ChallengeType.WEEKLY, new RemoteServiceCallback<ChallengeOptInStatus>() {
            @Override
            public void onComplete(int requestId, ChallengeOptInStatus status)
            {
                // Refresh the cached challenge
                updateWeeklyChallenge();

                if (onComplete != null) {
                    onComplete.onComplete(requestId, status == ChallengeOptInStatus.OUT);
                }
            }

            @Override
            public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage)
            {
                if (onComplete != null) {
                    onComplete.onError(requestId, errorCode, errorMessage);
                }
            }
        });
    }

    public boolean isOptedIn()
    {
        // Any status other than OUT counts as opted in, null included.
        return challengeManager.getOptInStatusForChallengeType(ChallengeType.WEEKLY) != ChallengeOptInStatus.OUT;
    }

    /**
     * Return whether the weekly challenge is dismissible
     */
    public boolean shouldShowCloseButtonOnGamelistCell()
    {
        // Only a displayable challenge in a completed state, newly or not, gets a close button.
        if (isChallengeDisplayable()) {
            ChallengeState state = weeklyChallenge.getState();
            if (state == ChallengeState.COMPLETED || state == ChallengeState.NEWLY_COMPLETED) {
                return true;
            }
        }
        return false;
    }

    public void markCurrentChallengeHidden()
    {
        // The refresh that follows drops the challenge from display, because
        // isChallengeDisplayable rejects hidden ones.
        challengeManager.setIsHidden(weeklyChallenge, true);
        // After updating the weekly challenge's "isHidden" value, refresh local cache of weekly challenges.
        updateWeeklyChallenge();
    }

    /**
     * Return whether the gameboard toaster should be shown
     */
    public boolean shouldShowGameboardToaster()
    {
        // Toaster is disabled
        return false;
    }

    public boolean shouldShowCompletionDialog()
    {
        return isChallengeDisplayable() && weeklyChallenge.getState() == ChallengeState.NEWLY_COMPLETED;
    }

    public boolean shouldShowInlineNotif()
    {
        // Does not check the EOS inline flag; showInlineNotifIfPossible checks that.
        return inlineNotifPending.get() && isOptedIn();
    }

    public boolean shouldShowGamelistCell()
    {
        return isChallengeDisplayable();
    }

    public boolean shouldShowSettingsSwitch()
    {
        return isEnabled() && optOutSettingsVisible;
    }

    // IPopupReceiver methods

    @Override
    public void onShowPopup(String entryPoint, Context context) {
        // The instanceof test alone rejects null; only an Activity gets a dialog, and it is always
        // forced.
        if (context != null && context instanceof Activity) {
            showDialog((Activity) context, true);
        }
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public PopupManager$QueryState onQuery(String entryPoint, boolean bImmediate) {
        // Without a goal presenter factory the answer stays MAY_WANT_TO_SHOW. Otherwise a
        // displayable challenge wants to show when NEWLY_COMPLETED, or when NEW and the query is
        // not immediate; for example, NEW with bImmediate true gives DOESNT_WANT_TO_SHOW.
        PopupManager$QueryState result = PopupManager$QueryState.MAY_WANT_TO_SHOW;
        boolean bWantToShow = false;
        if (goalPresenterFactory == null) {
            result = PopupManager$QueryState.MAY_WANT_TO_SHOW;
        }
        else {
            if (isChallengeDisplayable()) {
                ChallengeState state = weeklyChallenge.getState();
                if ((state == ChallengeState.NEW && !bImmediate) || state == ChallengeState.NEWLY_COMPLETED) {
                    bWantToShow = true;
                }
            }
            result = bWantToShow ? PopupManager$QueryState.WANT_TO_SHOW : PopupManager$QueryState.DOESNT_WANT_TO_SHOW;
        }
        return result;
    }

    @Override
    public boolean isShowingPopup() {
        // Reports the dialog presenter's static showing state, so any weekly challenge dialog
        // counts.
        return WeeklyChallengeDialogPresenter.isShowingDialog();
    }
    /**
     * Internal logic
     */


    private Subscriber<ChallengeController> challengeUpdateSubscriber = newChallengeUpdateSubscriber();

    /**
     * Completion and errors are ignored; each onNext triggers a refresh without using the emitted
     * controller.
     */
    private Subscriber<ChallengeController> newChallengeUpdateSubscriber() {
        return new Subscriber<ChallengeController>() {
        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onNext(ChallengeController challengeController) {
            updateWeeklyChallenge();
        }
    };
    }

    /**
     * Refreshes the cached weekly challenge on an io thread, checks whether an inline notif
     * should be shown and dispatches the matching event.
     */
    public synchronized void updateWeeklyChallenge()
    {
        // The deferred body runs later on an io thread and takes the same lock, so refreshes run
        // one at a time.
        Observable.defer(() -> {
            // The deferred body runs later on an io thread, outside the lock the outer method
            // holds, so it takes the lock again itself.
            synchronized (this) {
            ChallengeController weeklyChallengeNow = challengeManager.getActiveWeeklyChallenge();
            // A challenge that fails the validity check is treated as absent, so it clears the
            // cache instead of replacing it.
            if (!WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallengeNow)) {
                weeklyChallengeNow = null;
            }

            // When nothing was cached and nothing is current, no event is dispatched.
            if (this.weeklyChallenge == null && weeklyChallengeNow == null) {
                return Observable.just(false);
            } else {
                Event.Type eventType;
                // NEW_WEEKLY_CHALLENGE_RECEIVED fires when a current challenge arrives and either
                // nothing was cached or the ids differ. Everything else is
                // WEEKLY_CHALLENGE_MODIFIED, including the cached challenge disappearing.
                if (weeklyChallengeNow != null && (this.weeklyChallenge == null || this.weeklyChallenge.getChallengeId() != weeklyChallengeNow.getChallengeId())) {
                    eventType = Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED;
                } else {
                    eventType = Event.Type.WEEKLY_CHALLENGE_MODIFIED;
                }

                // Keep the previous goals to detect progress for inline notifications
                List<ChallengeGoalController> lastGoals = this.weeklyChallenge != null ? this.weeklyChallenge.getGoals() : null;
                this.weeklyChallenge = weeklyChallengeNow;

                List<ChallengeGoalController> nowGoals = null;
                if (this.weeklyChallenge != null) {
                    nowGoals = weeklyChallenge.getGoals();
                }

                // If we have some progress on this weekly challenge, check whether inline notif needs to be shown
                if (lastGoals != null && nowGoals != null && eventType != Event.Type.NEW_WEEKLY_CHALLENGE_RECEIVED) {
                    // Only compare when the goal lists match in size, then check each goal for an inline notif
                    if (!shouldShowInlineNotif() && nowGoals.size() == lastGoals.size()) {
                        // The comparison runs unless a notification is already pending for an
                        // opted-in user. Goals are paired by index, so both lists must keep the
                        // same order.
                        for (int i = 0; i < nowGoals.size(); i++) {
                            // Only points goals without a subtype get the percentile notices;
                            // every goal gets the 100% check.
                            boolean isPointsGoal = nowGoals.get(i).getType() == ChallengeGoalType.POINTS && !nowGoals.get(i).hasSubtype();

                            long lastProgress = lastGoals.get(i).getCurrentProgress();
                            long nowProgress = nowGoals.get(i).getCurrentProgress();
                            long totalProgress = nowGoals.get(i).getTargetProgress();

                            // Notify when goal hits 100%
                            inlineNotifPending.set(lastProgress < totalProgress && nowProgress >= totalProgress);
                            // Each goal overwrites the pending flag, so the first goal that
                            // triggers wins and breaks the loop; if no goal triggers, the flag
                            // ends false.
                            if (inlineNotifPending.get()) {
                                inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(weeklyChallenge, badgeManager != null && badgeManager.isFeatureEnabled(), showAds);
                                break;
                            }

                            // Notify each time progress passes a multiple of the configured percentile
                            if (isPointsGoal) {
                                // With target 1000, last 200, now 520 and percentile 0.25: last is
                                // 0.2 and floor(0.2/0.25) is 0, so nextMultiple is 0.25, and 0.52
                                // passes it. Had last been 500, nextMultiple would be 0.75 and 520
                                // would not notify.
                                float lastPercentComplete = (float) lastProgress / totalProgress;
                                float nowPercentComplete = (float) nowProgress / totalProgress;
                                double nextMultiple = (1 + Math.floor(lastPercentComplete / inlinePercentile)) * inlinePercentile;
                                // Values at or above 1 are left to the 100% check above.
                                inlineNotifPending.set(nowPercentComplete >= nextMultiple && nowPercentComplete < 1);
                                if (inlineNotifPending.get()) {
                                    inlineNotifViewModel = new WeeklyChallengeInlineNotifViewModel(weeklyChallenge, badgeManager != null && badgeManager.isFeatureEnabled(), showAds, nowPercentComplete);
                                    break;
                                }
                            }
                        }
                    }
                }

                // After handling state changes (including inline notif), dispatch event to UI & Presenters
                eventBus.dispatchEvent(new Event(eventType));

                // true marks that an event was dispatched; the subscribe call ignores it.
                return Observable.just(true);
            }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * The checks every weekly challenge surface shares: the challenge can be shown now; when it
     * cannot, the message is logged under the tag.
     */
    protected boolean genericUISurfacingChecks(String tag, String message)
    {
        // Logs only at debug level and reports whether the challenge can be shown now.
        if (!isChallengeDisplayable()) {
            Log.d(tag, message);
            return false;
        }
        return true;
    }

    private boolean isChallengeDisplayable()
    {
        // All must hold: the feature is enabled, a challenge is cached, it has at least one goal,
        // and it is active and not hidden.
        return isEnabled() && weeklyChallenge != null &&
                weeklyChallenge.getGoals().size() > 0 &&
                weeklyChallenge.isActive() && !weeklyChallenge.isHidden();
    }
}

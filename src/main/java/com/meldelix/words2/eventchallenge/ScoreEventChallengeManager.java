/*
 * Follows the user's active score event challenge and turns each update into goal notifications,
 * milestone tracking and reward dialogs. processUpdatedEventChallenge marks interval rewards
 * COMPLETED as the completion percent passes them. It then starts one delayed inventory refresh,
 * and when that finishes on the main thread, awardIntervalRewards marks each reward AWARDED or
 * CLAIMED and queues its dialog. Every reward dialog passes through pendingRewardDialogs, and
 * checkForNextRewardDialog shows one at a time, only while currentRewardDialogData is null and the
 * UI is free. An event-complete request that arrives during a refresh is held in
 * rewardDialogRequested and replayed once the awards finish.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.ChallengeIntervalRewardController;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * This class manages the current Score Event Challenge scheduled for the user,
 * and determines when and how milestone and goal completion notifications will be displayed as well
 * as handling the logic for displaying rewards, and the end of event rewards dialog.
 */

@Singleton
public class ScoreEventChallengeManager extends EventChallengeManager<ScoreEventChallengeController> {
    /**
     * Tag passed to the exception logger when the claimable reward refresh fails.
     */
    private static final String TAG2 = ScoreEventChallengeManager.class.getSimpleName();
    /**
     * Interval value that marks the event-complete reward. Rewards at this interval get
     * EVENT_COMPLETE dialogs, and awardIntervalRewards skips queueing them as interval dialogs.
     */
    private static int EVENT_COMPLETE_INTERVAL = 100;

    private InventoryManager inventoryManager;
    private ClaimableManager claimableManager;
    private W2BadgeManager badgeManager;
    /**
     * Dialog data currently on screen. While it is non-null, canShowRewardDialog is false and
     * nothing else is polled. It is volatile, so a write from one thread is seen by readers on
     * another.
     */
    private volatile ScoreEventChallengePresenterData currentRewardDialogData;
    /**
     * State seen on the previous update. Goal notifications fire only when this was IN_PROGRESS,
     * so the first update after construction (INVALID) never shows them.
     */
    private ChallengeState lastChallengeState;
    /**
     * Set by compareAndSet in processUpdatedEventChallenge. It is cleared in awardIntervalRewards
     * or onClaimableRewardError, and while set, showRewardDialog defers instead of queueing.
     */
    private AtomicBoolean claimableRewardInProgress; // guards against overlapping interval reward refreshes
    /**
     * Cleared with compareAndSet in awardIntervalRewards, so a deferred request is replayed
     * exactly once.
     */
    protected AtomicBoolean rewardDialogRequested; // set when a reward dialog was requested while rewards were still being refreshed

    /**
     * FIFO of dialogs waiting to be shown. It is polled one at a time and scanned by
     * isRewardQueued and queueEventCompleteDialogIfNeeded to avoid duplicates.
     */
    private Queue<ScoreEventChallengePresenterData> pendingRewardDialogs;

    /**
     * Passes ChallengeType.SCORE to the base class so this manager handles score challenges. It
     * starts with both flags false and an empty queue.
     */
    @Inject
    public ScoreEventChallengeManager(Words2Application application, ChallengeRepository challengeRepository,
                                      Words2ZoomController zoomController, EconomyManager economyManager,
                                      Words2EconomyManager words2EconomyManager, EventChallengeConfig eventChallengeConfig,
                                      ImageLoaderManager imageLoaderManager, ExceptionLogger exceptionLogger,
                                      EventChallengeWebViewNavigatorFactory navigationFactory,
                                      EventRewardDialogNavigatorFactory eventRewardDialogNavigatorFactory,
                                      ChallengeManager challengeManager, EventBus eventBus,
                                      EventChallengeTaxonomyHelper taxonomyHelper,
                                      PopupManager popupManager, Words2UserCenter userCenter,
                                      ServerTimeProvider serverTimeProvider,
                                      InventoryManager inventoryManager, ClaimableManager claimableManager,
                                      W2BadgeManager badgeManager) {
        super(application, challengeRepository, zoomController, economyManager, words2EconomyManager, eventChallengeConfig,
                imageLoaderManager, exceptionLogger, navigationFactory, eventRewardDialogNavigatorFactory,
                challengeManager, eventBus, taxonomyHelper, popupManager, userCenter, serverTimeProvider, ChallengeType.SCORE);

        this.inventoryManager = inventoryManager;
        this.claimableManager = claimableManager;
        this.badgeManager = badgeManager;
        this.claimableRewardInProgress = new AtomicBoolean(false);
        this.rewardDialogRequested = new AtomicBoolean(false);
        this.pendingRewardDialogs = new LinkedBlockingQueue<>();
        lastChallengeState = ChallengeState.INVALID;
    }

    @Override
    protected void onPostInitialize() {
        // Only SCORE_EVENT claimables reach the handler. Errors go to Actions.empty(), so they are
        // ignored rather than reported.
        registerSubscription(this.claimableManager.getClaimableItemReceivedObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // the current Activity has to be checked on the Main Thread
                .filter(ScoreEventChallengeManager::isScoreEventClaimable)
                .subscribe(claimableItem -> openUnclaimedMysteryBoxesIfIdle(this), Actions.empty()));
    }

    /**
     * Returns a boxed Boolean so it can serve as the Rx filter predicate.
     */
    public static Boolean isScoreEventClaimable(ClaimableItem claimableItem) {
        return claimableItem.claimType() == ClaimableItem$ClaimType.SCORE_EVENT;
    }

    // Handle notification of available unclaimed mystery boxes. Only opens them while the main
    // activity is showing and not finishing. This has to be called from the main
    // thread in order to properly check the activity.
    public static void openUnclaimedMysteryBoxesIfIdle(ScoreEventChallengeManager manager) {
        final Words2UXBaseActivity activity = manager.application.getCurrentActivity();

        // Boxes open only when the current activity is a live Words2UXActivity. Otherwise the
        // items stay unclaimed until a later call to openUnclaimedMysteryBoxes.
        if (activity != null && !activity.isFinishing() && activity instanceof Words2UXActivity) {
            manager.openUnclaimedMysteryBoxes();
        }
    }

    @Override
    protected ScoreEventChallengeController createTypedChallengeController(@NonNull ChallengeController challengeController) throws InvalidEventChallengeDataException {
        // Wraps the generic controller. Construction can throw InvalidEventChallengeDataException
        // for bad data.
        return new ScoreEventChallengeController(challengeController, application, serverTimeProvider);
    }

    @Override
    protected void processUpdatedEventChallenge(@NonNull ScoreEventChallengeController eventChallengeController) {

        // Handle Goal / Progress Inline Notification
        boolean shouldEvaluateMilestones = false;
        // Requiring IN_PROGRESS on the previous update keeps goals that were already
        // NEWLY_COMPLETED at first load from raising notifications.
        if (lastChallengeState == ChallengeState.IN_PROGRESS) {
            for (ChallengeGoalController goal : eventChallengeController.getGoals()) {
                if (goal.getState() == ChallengeGoalState.NEWLY_COMPLETED) {

                    // goal replacement according to score
                    Map<String, String> replacementsMap = new HashMap<>();
                    // A goal with completion score 250 turns "{score_earned}" into "250" in the
                    // notification text.
                    replacementsMap.put("{score_earned}", Long.toString(goal.getCompletionScore()));
                    displayGoalCompletionInlineNotif(goal, replacementsMap, getBadgeImageUrl());
                    trackGoalCompletion(eventChallengeController, goal);
                    // This flag is used only when no milestone rewards are pending this update; in
                    // that case a progress notification is tried instead.
                    shouldEvaluateMilestones = true;
                }
            }
        }

        // Handle Milestone / Reward Notifications
        List<ChallengeIntervalRewardController> intervalRewards = eventChallengeController.getScoreChallengeIntervalRewards();

        // Gathers rewards that are COMPLETED and waiting to be awarded after the inventory
        // refresh.
        List<ChallengeIntervalRewardController> thisUpdatesIntervalRewards = new ArrayList<>();

        if (!ListUtils.isEmpty(intervalRewards)) {
            // If getCompletionPercent(true) returns 0.257, that gives 25.7, floored to 25. A
            // reward at interval 25 then qualifies, but one at 30 does not.
            final int percentComplete = (int)Math.floor(eventChallengeController.getCompletionPercent(true) * 100);

            for (ChallengeIntervalRewardController rewardController : intervalRewards) {
                // Only claimable packages go through the COMPLETED to AWARDED/CLAIMED flow. Every
                // other reward type is set to AWARDED directly on each update, whatever the
                // progress.
                if (rewardController.getType() == ChallengeRewardType.CLAIMABLE_PACKAGE) {

                    // Only INVALID or IN_PROGRESS rewards can move to COMPLETED, so each milestone
                    // is tracked once, the first time its interval is reached.
                    if (percentComplete >= rewardController.getInterval()
                            && (rewardController.getState() == ChallengeIntervalRewardState.INVALID
                            || rewardController.getState() == ChallengeIntervalRewardState.IN_PROGRESS)) {
                        // Newly Completed Interval
                        challengeRepository.setIntervalRewardState(rewardController, ChallengeIntervalRewardState.COMPLETED);
                        trackMilestoneCompletion(eventChallengeController, rewardController);
                    }

                    // Collects every reward whose state reads COMPLETED, including any left
                    // COMPLETED by an earlier update whose award step did not run.
                    if (rewardController.getState() == ChallengeIntervalRewardState.COMPLETED) {
                        thisUpdatesIntervalRewards.add(rewardController);
                    }
                } else {
                    challengeRepository.setIntervalRewardState(rewardController, ChallengeIntervalRewardState.AWARDED);
                }
            }
        }

        if (!ListUtils.isEmpty(thisUpdatesIntervalRewards)) {

            // Only one refresh runs at a time. If one is already running, this update's rewards
            // keep their COMPLETED state and can be collected by a later update.
            if (claimableRewardInProgress.compareAndSet(false, true)) {
                // The config value is in seconds and becomes milliseconds here; for example, 1.5
                // becomes 1500 ms before the refresh starts.
                long awardRewardsDelay = Math.round(Words2Config.getChallengeClaimableRewardDelay() * 1000.0f);
                // take(1) ends the stream after the first inventory emission, so the completion
                // callback (awardIntervalRewards) runs once on the main thread.
                inventoryManager.refreshInventoryItems()
                        .take(1)
                        .delaySubscription(awardRewardsDelay, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(inventory -> loadActiveChallenge(),
                                throwable -> onClaimableRewardError(this, throwable),
                                () -> awardIntervalRewards(this, thisUpdatesIntervalRewards));
            }
        } else if (shouldEvaluateMilestones) {
            // A progress notification is tried only when goals completed this update and no
            // milestone rewards are pending.
            tryDisplayProgressNotif(eventChallengeController);
        }

        // Stored after processing so that the next update compares against this one.
        lastChallengeState = eventChallengeController.getState();
    }

    // We don't need to do anything here
    public static void loadActiveChallenge() {

    }

    /**
     * Logs the failure and clears the in-progress flag so a later update can retry. A deferred
     * rewardDialogRequested stays set until an award succeeds.
     */
    public static void onClaimableRewardError(ScoreEventChallengeManager manager, Throwable throwable) {
        manager.exceptionLogger.caughtException(TAG2, throwable);

        // Fail safe in case we fail to award the reward
        manager.claimableRewardInProgress.set(false);
    }

    /**
     * Runs on the main thread after the inventory refresh. A reward whose unique id matches a
     * SCORE_EVENT claimable's package identifier becomes AWARDED; any other becomes CLAIMED.
     */
    public static void awardIntervalRewards(ScoreEventChallengeManager manager, List thisUpdatesIntervalRewards) {
        // Get claimable items by package identifier for finding associated claimable items by id
        Map<String,ClaimableItem> claimableItems = manager.getClaimableItemsById();

        // Check for associated claimable items to see if we have been given actual items
        for (ChallengeIntervalRewardController rewardController : (List<ChallengeIntervalRewardController>)thisUpdatesIntervalRewards) {
            // awarded if a claimable item exists for this reward, claimed otherwise
            ChallengeIntervalRewardState newRewardState;
            if (claimableItems.containsKey(rewardController.getUniqueIdForRewardType())) {
                newRewardState = ChallengeIntervalRewardState.AWARDED;
            } else {
                newRewardState = ChallengeIntervalRewardState.CLAIMED;
            }
            manager.challengeRepository.setIntervalRewardState(rewardController, newRewardState);

            new StringBuilder("Interval Reward: ").append(rewardController.getUniqueIdForRewardType());
            new StringBuilder("Interval Reward State: ").append(newRewardState);

            // reward will be ready to claim now
            if (newRewardState == ChallengeIntervalRewardState.AWARDED) {
                // The event-complete reward is left out here; its dialog comes from
                // queueEventCompleteDialogIfNeeded or openUnclaimedMysteryBoxes. isRewardQueued
                // prevents a second dialog for the same reward.
                if (rewardController.getInterval() != EVENT_COMPLETE_INTERVAL
                        && !manager.isRewardQueued(rewardController)) {
                    // The lookup cannot miss, because AWARDED is chosen only when containsKey was
                    // true.
                    long claimableItemId = claimableItems.get(rewardController.getUniqueIdForRewardType()).id();
                    ScoreEventChallengePresenterData data = manager.createPresenterData(ScoreEventRewardsDialogType.INTERVAL_REWARD, rewardController, claimableItemId);
                    manager.pendingRewardDialogs.add(data);
                    new StringBuilder("Interval Reward Added to Queue: ").append(rewardController.getUniqueIdForRewardType());
                }

            }
        }

        // Done checks of awarded rewards
        manager.claimableRewardInProgress.set(false);
        // Interval dialogs are queued before any replayed event-complete dialog, so the
        // event-complete one comes after them in the queue.
        manager.checkForNextRewardDialog(); // check if there is dialog to show

        if (manager.rewardDialogRequested.compareAndSet(true, false)) {
            // if there was a cached reward dialog request let's issue it here
            manager.queueEventCompleteDialogIfNeeded();
        }
    }

    /**
     * Compares the reward controller with the one in the showing dialog first, then with each
     * queued dialog's controller, using equals.
     */
    private boolean isRewardQueued(ChallengeIntervalRewardController rewardController) {
        boolean alreadyQueued = false;
        if (this.currentRewardDialogData != null) {
            alreadyQueued = rewardController.equals(this.currentRewardDialogData.rewardController());
        }
        if (!alreadyQueued) {
            Iterator<ScoreEventChallengePresenterData> iter = this.pendingRewardDialogs.iterator();
            while(iter.hasNext()) {
                ScoreEventChallengePresenterData data = iter.next();
                if (rewardController.equals(data.rewardController())) {
                    alreadyQueued = true;
                    break;
                }
            }
        }
        return alreadyQueued;
    }

    /**
     * Keys items by packageIdentifier to match getUniqueIdForRewardType. If two items share an
     * identifier, the later one in the list wins.
     */
    private Map<String, ClaimableItem> getClaimableItemsById() {
        Map<String, ClaimableItem> claimableItems = new HashMap<>();

        List<ClaimableItem> claimableItemList = claimableManager.getClaimableItemsOfType(ClaimableItem$ClaimType.SCORE_EVENT);

        for (ClaimableItem item : claimableItemList) {

            claimableItems.put(item.packageIdentifier(), item);

        }

        return claimableItems;
    }

    /**
     * A non-null value blocks further reward dialogs. It must be set back to null before
     * checkForNextRewardDialog will show the next one.
     */
    public void setCurrentRewardDialogData(ScoreEventChallengePresenterData data) {
        this.currentRewardDialogData = data;
    }

    /**
     * Shows at most one dialog per call, polling it off the head of the queue. The next dialog
     * needs another call after currentRewardDialogData is cleared.
     */
    public void checkForNextRewardDialog() {
        new StringBuilder("Check to display a dialog: can show reward dialog: ").append(canShowRewardDialog())
                .append(", presenter queue empty: ").append(this.pendingRewardDialogs.isEmpty());
        if (canShowRewardDialog() && !this.pendingRewardDialogs.isEmpty()) {
            displayRewardDialog(this.pendingRewardDialogs.poll());
        }
    }

    /**
     * Skips queueing when an EVENT_COMPLETE dialog is already showing or waiting, so at most one
     * is added at a time.
     */
    private void queueEventCompleteDialogIfNeeded() {
        boolean isQueued = false;
        if (this.currentRewardDialogData != null) {
            isQueued = this.currentRewardDialogData.dialogType() == ScoreEventRewardsDialogType.EVENT_COMPLETE;
        }
        if (!isQueued) {

            Iterator<ScoreEventChallengePresenterData> iter = this.pendingRewardDialogs.iterator();
            while(iter.hasNext()) {
                ScoreEventChallengePresenterData data = iter.next();
                if (data.dialogType() == ScoreEventRewardsDialogType.EVENT_COMPLETE) {
                    isQueued = true;
                    break;
                }
            }
        }
        if (!isQueued) {
            // Stays null when there is no active challenge or no reward at interval 100. The
            // dialog is still queued, with a null reward and id -1.
            ChallengeIntervalRewardController rewardController = null;
            if (this.getActiveChallenge() != null) {
                List<ChallengeIntervalRewardController> intervalRewards = this.getActiveChallenge().getScoreChallengeIntervalRewards();
                if (!ListUtils.isEmpty(intervalRewards)) {
                    for (ChallengeIntervalRewardController reward : intervalRewards) {
                        if (reward.getInterval() == EVENT_COMPLETE_INTERVAL) {
                            rewardController = reward;
                            break;
                        }
                    }
                }
            }
            // -1 means no claimable item. It is also kept when the reward is already queued,
            // because then the item lookup is skipped.
            long claimableItemId = -1;
            if (rewardController != null && !isRewardQueued(rewardController)) {
                // find the associated claimable item id if there was a reward
                Map<String, ClaimableItem> itemMap = getClaimableItemsById();
                if (itemMap.containsKey(rewardController.getUniqueIdForRewardType())) {
                    claimableItemId = itemMap.get(rewardController.getUniqueIdForRewardType()).id();
                }
            }

            ScoreEventChallengePresenterData data = createPresenterData(ScoreEventRewardsDialogType.EVENT_COMPLETE, rewardController, claimableItemId);
            this.pendingRewardDialogs.add(data);

            checkForNextRewardDialog();
        }
    }

    /**
     * Receives each dialog polled by checkForNextRewardDialog. In this class the polled data is
     * not used further.
     */
    public void displayRewardDialog(ScoreEventChallengePresenterData presenterData) {
        // To be overridden in dependent class.
    }

    @Override
    protected void tryToDisplayPendingRewardDialog() {
        // Sends the base class's pending-dialog hook through the same queue check.
        checkForNextRewardDialog();
    }

    protected void tryDisplayProgressNotif(@NonNull final ScoreEventChallengeController eventChallengeController) {
        // Per-challenge timestamp compared with server-adjusted client time. For example, 5 hours
        // later the gap is 18,000,000 ms, below the limit, so nothing is shown.
        long lastNotifText = this.challengeRepository.getLastProgressNotifTimestamp(eventChallengeController.getChallenge());
        // show at most once every six hours
        if ((serverTimeProvider.getClientServerAdjustedTime() - lastNotifText) > 21600000L) {

            Map<String, String> replacementsMap = new HashMap<>();
            // With a current score of 1200 and a target of 5000, "{current_score}" becomes "1200"
            // and "{target_score}" becomes "5000" in both title and subtitle.
            replacementsMap.put("{current_score}", Long.toString(eventChallengeController.getWinCondition().getCurrentScore()));
            replacementsMap.put("{target_score}", Long.toString(eventChallengeController.getWinCondition().getScoreToWin()));
            String title = performStringSubstitions(eventChallengeController.getProgressInlineNotificationTitle(), replacementsMap);
            String subtitle = performStringSubstitions(eventChallengeController.getProgressInlineNotificationSubtitle(), replacementsMap);
            String largeIconUrl = getBadgeImageUrl();
            // Falls back to the widget image when getBadgeImageUrl gives null or empty, for
            // example when badges are disabled.
            if (TextUtils.isEmpty(largeIconUrl)) {
                largeIconUrl = eventChallengeController.getWidgetImageUrl();
            }

            // The first callback tracks the display. The second opens the event web view and
            // tracks the click.
            displayInlineInlineNotification(title, subtitle, largeIconUrl,
                    () -> trackProgressNotifDisplayed(this, eventChallengeController),
                    () -> onProgressNotifClicked(this, eventChallengeController));

            // Update the repository for the last time progress was displayed
            this.challengeRepository.storeLastProgressNotifTimestamp(eventChallengeController.getChallenge(), serverTimeProvider.getClientServerAdjustedTime());
        }
    }

    public static void trackProgressNotifDisplayed(@NonNull ScoreEventChallengeManager manager, ScoreEventChallengeController eventChallengeController) {
        manager.taxonomyHelper.trackProgressInlineNotifDisplayed(
                eventChallengeController.getName(),
                eventChallengeController.getWinCondition().getCurrentScore(),
                eventChallengeController.getWinCondition().getScoreToWin());
    }

    public static void onProgressNotifClicked(@NonNull ScoreEventChallengeManager manager, ScoreEventChallengeController eventChallengeController) {
        // Go to Score Event Webview if clicked
        manager.displayEventChallengeWebView();

        manager.taxonomyHelper.trackProgressInlineNotifClicked(
                eventChallengeController.getName(),
                eventChallengeController.getWinCondition().getCurrentScore(),
                eventChallengeController.getWinCondition().getScoreToWin());

    }

    /**
     * Sends the goal's server key, completion count, repeatable flag, the score it earned and the
     * current total.
     */
    protected void trackGoalCompletion(@NonNull ScoreEventChallengeController controller, @NonNull ChallengeGoalController goal) {
        String eventName = controller.getName();
        String goalType = goal.getType().getServerKey();
        long currentScore = controller.getWinCondition().getCurrentScore();
        long scoreEarned = goal.getCompletionScore();

        this.taxonomyHelper.trackGoalComplete(eventName,
                goalType,
                goal.getNumTimesCompleted(),
                currentScore,
                scoreEarned,
                goal.isRepeatable());
    }

    protected void trackMilestoneCompletion(@NonNull ScoreEventChallengeController controller, @NonNull ChallengeIntervalRewardController rewardController) {
        String eventName = controller.getName();
        int milestoneNumber = rewardController.getInterval();
        long currentScore = controller.getWinCondition().getCurrentScore();
        long targetScore = controller.getWinCondition().getScoreToWin();

        // The interval is treated as a percent of the target: a target of 5000 at interval 25
        // gives round(5000 * 0.25) = 1250.
        long milestoneScore = Math.round(targetScore * (milestoneNumber / 100.00f));
        String packageIdentifier = rewardController.getUniqueIdForRewardType();

        this.taxonomyHelper.trackMilestoneComplete(eventName, milestoneNumber, milestoneScore, currentScore, packageIdentifier);
    }

    /**
     * Queues the event complete dialog, or defers it while interval rewards are still being refreshed.
     */
    @Override
    protected void showRewardDialog(@NonNull final EventChallengeController eventChallengeController) {
        // While interval rewards are still being awarded, the request is deferred so the
        // event-complete dialog queues after their dialogs.
        if (!claimableRewardInProgress.get()) {
             queueEventCompleteDialogIfNeeded();
        } else {
            // we have rewards still coming in so wait until they are all delivered
            this.rewardDialogRequested.set(true);
        }
    }

    private boolean canShowRewardDialog() {
        // Requires the base UI check, no reward dialog on screen, and no inline notifications
        // still pending.
        return canShowUI() && this.currentRewardDialogData == null && pendingNotificationCount == 0;
    }

    @Override
    @UiThread
    public boolean openUnclaimedMysteryBoxes() {
        // Returns true when dialogs were added or some were already waiting; in both cases the
        // queue check runs.
        boolean openedInbox = false;
        List<ClaimableItem> claimableItems = claimableManager.getClaimableItemsOfType(ClaimableItem$ClaimType.SCORE_EVENT);
        List<ScoreEventChallengePresenterData> pendingDialogs = new ArrayList<>();
        for (ClaimableItem item : claimableItems) {
            // if the item is already in the queue - ignore it
            ChallengeIntervalRewardController intervalRewardController = findIntervalRewardForItem(item);
            // Items without a matching reward in the active challenge, or whose reward is already
            // queued, are skipped.
            if (intervalRewardController != null && !isRewardQueued(intervalRewardController)) {
                final ScoreEventRewardsDialogType dialogType;
                if (intervalRewardController.getInterval() == EVENT_COMPLETE_INTERVAL) {
                    dialogType = ScoreEventRewardsDialogType.EVENT_COMPLETE;
                } else {
                    dialogType = ScoreEventRewardsDialogType.INTERVAL_REWARD;
                }
                pendingDialogs.add(createPresenterData(dialogType, intervalRewardController, item.id()));
            }
        }
        if (!ListUtils.isEmpty(pendingDialogs)) {
            this.pendingRewardDialogs.addAll(pendingDialogs);
            checkForNextRewardDialog();
            openedInbox = true;
        } else if (!this.pendingRewardDialogs.isEmpty()) {
            checkForNextRewardDialog();
            openedInbox = true;
        }
        return openedInbox;
    }

    /**
     * Linear search matching a reward's unique id to the item's package identifier. It returns
     * null when there is no active challenge or no match.
     */
    private ChallengeIntervalRewardController findIntervalRewardForItem(ClaimableItem item) {
        if (this.getActiveChallenge() != null) {
            List<ChallengeIntervalRewardController> intervalRewards = this.getActiveChallenge().getScoreChallengeIntervalRewards();
            if (!ListUtils.isEmpty(intervalRewards)) {
                for (ChallengeIntervalRewardController reward : intervalRewards) {
                    if (reward.getUniqueIdForRewardType().equals(item.packageIdentifier())) {
                        return reward;
                    }
                }
            }
        }
        return null;
    }

    public void setIntervalRewardState(ChallengeIntervalRewardController rewardController, ChallengeIntervalRewardState newState) {
        challengeRepository.setIntervalRewardState(rewardController, newState);
    }

    /**
     * Event name is null without an active challenge. Interval text is null without a reward;
     * otherwise interval 25 becomes "25".
     */
    public ScoreEventChallengePresenterData createPresenterData(ScoreEventRewardsDialogType dialogType, ChallengeIntervalRewardController rewardController, long claimableItemId) {
        return ScoreEventChallengePresenterData.create(dialogType,
                rewardController,
                claimableItemId,
                this.getActiveChallenge() != null ? this.getActiveChallenge().getName() : null,
                rewardController != null ? Integer.toString(rewardController.getInterval()) : null);
    }

    /**
     * Returns null unless the badge feature is enabled and the active challenge has a badge.
     */
    private String getBadgeImageUrl() {
        String imageUrl = null;

        ChallengeController ctrl = null;
        if (getActiveChallenge() != null) {
            ctrl = getActiveChallenge().getChallenge();
        }

        if (badgeManager.isFeatureEnabled()
                && ctrl != null
                && ctrl.getBadge() != null) {
            imageUrl = W2BadgeUtils.getImageUrl(ctrl.getBadge(), false);
        }

        return imageUrl;
    }
}

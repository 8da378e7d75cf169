/*
 * Coordinates achievement UI state: it reacts to event bus events, reports badge counts, and
 * silently claims completed achievements beyond the popup limit. onEventDispatched routes each
 * handled event to the surfacing timer, to the popup manager, or to the excess-claim path. The
 * surfacing timer sets isSurfacingScheduled back to false after a configured window. The
 * excess-claim path sorts the completed claimables, takes those past the limit, reports them to
 * the taxonomy helper and claims them on a background scheduler. logout cancels the timer task and
 * releases subscriptions.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.achievements.ui.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.achievements.domain.GetAchievementWithTiersUseCase;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementCompletedFtueUseCase;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.popups.domain.PopupManager$PresentAfterPopupsContainer;
import com.meldelix.wwf3.achievements.ui.achievementslist.W3AchievementsRNBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscription;
import rx.functions.Actions;
import rx.subscriptions.CompositeSubscription;

@Singleton
public class AchievementsUIManager implements EventBus.IEventHandler {
    private AchievementsManager achievementsManager;
    private EventBus eventBus;
    private PopupManager popupManager;
    private ExceptionLogger exceptionLogger;
    private AdsManager adsManager;
    private Words2Application app;
    private SetHasSeenAchievementCompletedFtueUseCase setHasSeenFtueUseCase;
    private GetAchievementWithTiersUseCase getAchievementWithTiersUseCase;
    /**
     * One timer serves every surfacing task; its tasks run on the timer's own background thread,
     * so SurfacingTask writes isSurfacingScheduled off the caller's thread.
     */
    private Timer timer = new Timer();
    private SurfacingTask surfacingTask;
    /**
     * Set true when an ab or aa event arrives and set back to false by SurfacingTask when its
     * window ends; scheduleSurfacing by itself does not set it.
     */
    private boolean isSurfacingScheduled;
    private PopupManager$PresentAfterPopupsContainer pendingLevelUpContainer;
    private W3AchievementsRNBridge rnBridge;
    private boolean containerDismissed = false;
    private long lastSurfacedTimeMs = 0;
    private int mapBadgeCount;

    private CompositeSubscription subscriptions;
    private Subscription mapSubscription;
    private Subscription subscription;
    private AchievementTaxonomyHelper taxonomyHelper;
    private AchievementsEOSConfig eosConfig;

    @Inject
    public AchievementsUIManager(AchievementsManager achievementsManager,
                                 PopupManager popupManager,
                                 GetAchievementWithTiersUseCase getAchievementWithTiersUseCase,
                                 SetHasSeenAchievementCompletedFtueUseCase setHasSeenFtueUseCase,
                                 EventBus eventBus,
                                 ExceptionLogger exceptionLogger,
                                 AdsManager adsManager,
                                 Words2Application app,
                                 AchievementTaxonomyHelper taxonomyHelper,
                                 AchievementsEOSConfig eosConfig) {

        this.achievementsManager = achievementsManager;
        this.eventBus = eventBus;
        this.popupManager = popupManager;
        this.exceptionLogger = exceptionLogger;
        this.adsManager = adsManager;
        this.setHasSeenFtueUseCase = setHasSeenFtueUseCase;
        this.getAchievementWithTiersUseCase = getAchievementWithTiersUseCase;
        this.app = app;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;

        this.subscriptions = new CompositeSubscription();
    }

    public void initialize() {

    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case T:
            case U:
                scheduleSurfacing();
                break;
            case ab:
            case aa:
                this.isSurfacingScheduled = true;

                // With ads showing, any running window task is cancelled, so the flag stays true
                // until a later schedule; otherwise a fresh window starts.
                if (this.adsManager.shouldShowAds()) {
                    cancelSurfacingTask();
                } else {
                    scheduleSurfacing();
                }
                break;
            case k:
            case u:
                this.popupManager.dequeuePresentAfterPopupContainerForAchievementCompletedDialog();
                break;
            case j:
                claimExcessAchievementCompletes();
                break;
            default:
                break;
        }
    }

    private void cancelSurfacingTask() {
        if (this.surfacingTask != null) {
            this.surfacingTask.cancel();
        }
    }

    // Schedules a task that ends the surfacing window once it elapses
    private void scheduleSurfacing() {
        // A TimerTask can be scheduled only once, so the previous task is cancelled and a new one
        // is created. Each call restarts the full window instead of extending the old one; a
        // setting of 30 seconds schedules the task 30000 ms out.
        this.cancelSurfacingTask();

        this.surfacingTask = new SurfacingTask();
        this.timer.schedule(this.surfacingTask, TimeUnit.SECONDS.toMillis(Words2Config.getAchievementsSurfacingWindowSeconds()));
    }

    // Returns the pending level up container if relevant
    public PopupManager$PresentAfterPopupsContainer getPendingLevelUpContainer() {
        return (this.pendingLevelUpContainer != null && !this.containerDismissed ) ?
                this.pendingLevelUpContainer : null;
    }

    // Claims in the background any completed achievements that exceed the popup limit.
    private void claimExcessAchievementCompletes() {
        List<ClaimableItem> completedItems = this.achievementsManager.getAchievementCompleteClaimables();
        // At or below the limit every item can get a popup, so nothing is claimed: with a limit of
        // 3, three items return here and five go on.
        if (completedItems.size() <= Words2Config.getAchievementsCompletedPopupLimit()) {
            return;
        }

        List<ClaimableItem> silentClaimItems = this.getOverflowClaimables(completedItems);
        this.claimAchievementCompletes(silentClaimItems);
    }

    private List<ClaimableItem> getOverflowClaimables(List<ClaimableItem> completedItems) {
        // Items up to the popup limit stay at the top of the sorted list.
        // The rest overflow and are sent for silent claim.
        List<ClaimableItem> sortedItems = sortClaimables(completedItems);
        List<ClaimableItem> overflowItems = new ArrayList<ClaimableItem>();
        // Indices from the limit onward are the overflow: with a limit of 3 and five sorted items,
        // positions 3 and 4 are claimed silently.
        for (int i = Words2Config.getAchievementsCompletedPopupLimit(); i < sortedItems.size(); i++) {
            overflowItems.add(sortedItems.get(i));
        }

        return overflowItems;
    }

    private void claimAchievementCompletes(List<ClaimableItem> claimables) {
        // Ids and achievement ids are built as two parallel lists in the order of claimables, so
        // index i in each refers to the same item.
        List<Long> claimableIds = new ArrayList<>();
        for (ClaimableItem claimable : claimables) {
            claimableIds.add(claimable.id());
        }

        List<Long> achievementIds = new ArrayList<>();
        for (ClaimableItem claimable : claimables) {
            achievementIds.add(claimable.achievementId());
        }

        // Tracking is sent before the claim is attempted, so it is reported even if the claim
        // later fails; a failure adds a separate error event.
        this.taxonomyHelper.trackBackgroundClaimedAchievement(achievementIds, claimableIds);
        // The claim runs on the executor scheduler. Success is ignored, and errors go to
        // trackClaimError with the same id lists.
        this.achievementsManager.claimAchievementComplete(claimableIds)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), e -> trackClaimError(achievementIds, claimableIds, e));
    }

    private void trackClaimError(final List<Long> achievementIds, final List<Long> claimableIds, final Throwable throwable) {
        this.taxonomyHelper.trackClaimAchievementError(achievementIds, claimableIds, AchievementTaxonomyHelper.ClaimAchievementContext.a, throwable.toString());
    }

    private static int compareClaimables(ClaimableItem claimable1, ClaimableItem claimable2) {
        // Order by descending extras size --> descending ID

        // Prioritize claimable with more extras
        int difference = claimable1.coinProducts().size();
        int difference2 = claimable2.coinProducts().size();
        // Equal coin product counts fall back to comparing ids, so such items still get a fixed
        // order.
        difference = difference != difference2 ? Integer.compare(difference, difference2) : Long.compare(claimable1.id(), claimable2.id());

        // Invert sorting so claimables with larger values are first
        return -difference;
    }

    private static List<ClaimableItem> sortClaimables(List<ClaimableItem> claimables) {
        // Sorts the given list in place and returns that same list, so the caller's list is
        // reordered too.
        Collections.sort(claimables, AchievementsUIManager::compareClaimables);
        return claimables;
    }

    public int getListBadgeCount() {
        int claimableCount = this.achievementsManager.getListBadgeCount();
        return claimableCount;
    }

    public void onEnterList() {
        this.achievementsManager.setShowGameslistFtueBadge(false);

        // Run the claim excess logic
        claimExcessAchievementCompletes();
    }

    public int getMapBadgeCount() {
        return this.mapBadgeCount;
    }

    public int getHudBadgeCount() {
        return getYourInfoBadgeCount();
    }

    /**
     * Counts how many badge sources are non-zero, not their totals, so the result is 0, 1 or 2: a
     * list count of 4 and a map count of 0 give 1.
     */
    public int getYourInfoBadgeCount() {
        int numBadges = 0;

        numBadges += getListBadgeCount() > 0 ? 1 : 0;
        numBadges += getMapBadgeCount() > 0 ? 1 : 0;

        return numBadges;
    }

    /**
     * Runs on the timer thread once the surfacing window elapses.
     */
    final class SurfacingTask extends TimerTask {
        @Override
        public final void run() {
            isSurfacingScheduled = false;
        }
    }

    public void logout() {
        // clear unsubscribes everything in the composite but leaves it usable for later additions.
        subscriptions.clear();
        if (this.surfacingTask != null) {
            this.surfacingTask.cancel();
        }
        if (this.mapSubscription != null) {
            this.mapSubscription.unsubscribe();
        }
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void onEnterMap() {
        // Zero is stored before the bridge is told, so the bridge receives 0. Without a bridge the
        // local reset still holds and an exception is logged instead.
        this.mapBadgeCount = 0;
        if (this.rnBridge != null) {
            this.rnBridge.updateAchievementsMapBadgeCount(mapBadgeCount);
        } else {
            this.exceptionLogger.caughtException(
                    AchievementsUIManager.class.getSimpleName(), new Exception("RNBridge has not been initialized"));
        }
        // Both events are dispatched whether or not the bridge was available.
        this.eventBus.dispatchEvent(new Event(Event.Type.ae));

        this.eventBus.dispatchEvent(new Event(Event.Type.cl));
    }
}

/*
 * Presents the reward drawer by linking a DrawerView to domain use cases that it subscribes to
 * once, at construction. It keeps the last known DrawerState locally. Every open or close request
 * goes out through setRewardDrawerStateUseCase, and the view only changes when
 * getRewardDrawerStateUseCase delivers a state to applyDrawerState. Section lists are flattened
 * into row presenters with a summed estimated height for the view. Connectivity gates tab clicks
 * and closes the drawer when the link drops, and bus events of type aY prepare an auto popup and
 * then try to open the drawer.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import android.content.Context;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.drawer.DrawerView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;
import com.meldelix.wwf3.common.drawer.DrawerSection;
import com.meldelix.wwf3.common.recyclerview.EmptyViewPresenter;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowStartedUseCase;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeController;
import com.meldelix.wwf3.dailygoals.domain.GetDailyGoalsChallengeUseCase;
import com.meldelix.wwf3.dailygoals.domain.GetIsDailyGoalsEnabledUseCase;
import com.meldelix.wwf3.ui.hud.usecase.OnNavigateViaHUDUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerDataUpdatedUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.GetRewardSectionsUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.GetShouldShowRewardDrawerNotificationBadgeUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase;
import com.meldelix.wwf3.rewarddrawer.domain.SetRewardDrawerStateUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class RewardDrawerPresenter extends DrawerPresenter implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener {
    private Context context;
    private GetRewardSectionsUseCase getRewardSectionsUseCase;
    private GetRewardDrawerDataUpdatedUseCase getRewardDrawerDataUpdatedUseCase;
    private GetShouldShowRewardDrawerNotificationBadgeUseCase getShouldShowRewardDrawerNotificationBadgeUseCase;
    private RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase requestShouldShowRewardDrawerNotificationBadgeUpdateUseCase;
    private RewardDrawerTaxonomyHelper rewardDrawerTaxonomyHelper;
    private OnDailyDripFlowStartedUseCase onDailyDripFlowStartedUseCase;
    private OnNavigateViaHUDUseCase onNavigateViaHudUseCase;
    private OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase;
    private GetDailyGoalsChallengeUseCase getDailyGoalsChallengeUseCase;
    private GetIsDailyGoalsEnabledUseCase getIsDailyGoalsEnabledUseCase;
    private ExceptionLogger exceptionLogger;
    private EventBus eventBus;
    private PopupManager popupManager;

    private Words2ConnectivityManager connectivityManager;
    private SetRewardDrawerStateUseCase setRewardDrawerStateUseCase;
    private GetRewardDrawerStateUseCase getRewardDrawerStateUseCase;

    /**
     * Holds the last state from getRewardDrawerStateUseCase or setDrawerState; onTabClicked,
     * onStartDrag, tryOpenDrawer and tryCloseDrawer all decide from it, so a request made before
     * the state stream answers still sees the previous value.
     */
    private DrawerState drawerState;

    /**
     * Starts true and only the connectivity callbacks change it; while false, onTabClicked returns
     * before any state request, badge request or taxonomy call.
     */
    private boolean tabsEnabled = true;
    /**
     * Set to true each time the data-updated stream emits.
     */
    private boolean needsRefresh;
    /**
     * Set when a daily drip flow starts and consumed with getAndSet(false) in onBadgeStateChanged,
     * so one drip start yields at most one delayed refresh however many mystery box flows finish
     * afterwards.
     */
    private AtomicBoolean badgeAnimationPending;

    @Inject
    public RewardDrawerPresenter(DrawerView fragmentView,
                                 @Named("application_context")Context context,
                                 EventBus eventBus,
                                 GetRewardSectionsUseCase getRewardSectionsUseCase,
                                 GetRewardDrawerDataUpdatedUseCase getRewardDrawerDataUpdatedUseCase,
                                 GetShouldShowRewardDrawerNotificationBadgeUseCase getShouldShowRewardDrawerNotificationBadgeUseCase,
                                 RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase requestShouldShowRewardDrawerNotificationBadgeUpdateUseCase,
                                 Words2ConnectivityManager connectivityManager,
                                 SetRewardDrawerStateUseCase setRewardDrawerStateUseCase,
                                 GetRewardDrawerStateUseCase getRewardDrawerStateUseCase,
                                 RewardDrawerTaxonomyHelper rewardDrawerTaxonomyHelper,
                                 OnDailyDripFlowStartedUseCase onDailyDripFlowStartedUseCase,
                                 OnNavigateViaHUDUseCase onNavigateViaHud,
                                 OnMysteryBoxFlowFinishedUseCase onMysteryBoxFlowFinishedUseCase,
                                 GetIsDailyGoalsEnabledUseCase getIsDailyGoalsEnabledUseCase,
                                 GetDailyGoalsChallengeUseCase getDailyGoalsChallengeUseCase,
                                 ExceptionLogger exceptionLogger,
                                 PopupManager popupManager) {
        super(fragmentView);

        this.context = context;

        this.getRewardSectionsUseCase = getRewardSectionsUseCase;
        this.getRewardDrawerDataUpdatedUseCase = getRewardDrawerDataUpdatedUseCase;
        this.getShouldShowRewardDrawerNotificationBadgeUseCase = getShouldShowRewardDrawerNotificationBadgeUseCase;
        this.requestShouldShowRewardDrawerNotificationBadgeUpdateUseCase = requestShouldShowRewardDrawerNotificationBadgeUpdateUseCase;
        this.rewardDrawerTaxonomyHelper = rewardDrawerTaxonomyHelper;
        this.onDailyDripFlowStartedUseCase = onDailyDripFlowStartedUseCase;
        this.onNavigateViaHudUseCase = onNavigateViaHud;
        this.onMysteryBoxFlowFinishedUseCase = onMysteryBoxFlowFinishedUseCase;
        this.getDailyGoalsChallengeUseCase = getDailyGoalsChallengeUseCase;
        this.getIsDailyGoalsEnabledUseCase = getIsDailyGoalsEnabledUseCase;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
        this.popupManager = popupManager;

        // The same event type is deregistered in onDestroy together with the connectivity listener
        // added below.
        this.eventBus.registerEvent(Event.Type.aY, this);

        this.connectivityManager = connectivityManager;
        this.connectivityManager.addConnectivityListener(this);
        this.setRewardDrawerStateUseCase = setRewardDrawerStateUseCase;
        this.getRewardDrawerStateUseCase = getRewardDrawerStateUseCase;
        // The presenter starts in state CLOSED until getRewardDrawerStateUseCase reports another state.
        this.drawerState = DrawerState.CLOSED;
        // Starts false, so mystery box completions refresh immediately until a daily drip flow has
        // started.
        this.badgeAnimationPending = new AtomicBoolean();

        // Runs after every field is assigned, so a callback emitted synchronously from any execute
        // call finds its collaborators set.
        this.initSubscriptions();
    }

    /**
     * The badge stream is subscribed before the badge update is requested, so the answer to that
     * request already has a subscriber waiting.
     */
    private void initSubscriptions() {
        this.subscribeDailyGoalsEnabled();
        this.subscribeDataUpdates();
        this.subscribeNotificationBadge();
        this.requestBadgeUpdate();
        this.subscribeDailyDripFlow();
        this.subscribeHudNavigation();
        this.subscribeMysteryBoxFlow();
    }

    @Override
    public void onDestroy() {
        this.eventBus.deregisterEvent(Event.Type.aY, this);
        this.connectivityManager.removeConnectivityListener(this);

        super.onDestroy();
    }

    private void subscribeDailyGoalsEnabled() {
        // Each emitted Boolean picks the title string: true chooses reward_drawer_with_challenges,
        // false chooses reward_drawer.
        this.registerSubscription(this.getIsDailyGoalsEnabledUseCase.execute(null, this::updateTitle));
    }

    private void updateTitle(Boolean isChallenge) {
        this.mFragmentView.setTitle(this.context.getString(isChallenge ? R.string.reward_drawer_with_challenges : R.string.reward_drawer));
    }

    private void markNeedsRefresh(Void aVoid) {
        this.needsRefresh = true;
    }

    private void subscribeDataUpdates() {
        this.registerSubscription(this.getRewardDrawerDataUpdatedUseCase.execute(null, this::markNeedsRefresh, Actions.empty()));

        // This stream is the only path to openDrawerView and closeDrawerView, so requests made
        // through setRewardDrawerStateUseCase take effect on the view only when it emits.
        this.registerSubscription(this.getRewardDrawerStateUseCase.execute(null, this::applyDrawerState, Actions.empty()));

        this.registerSubscription(this.getDailyGoalsChallengeUseCase.execute(null, this::onDailyGoalsChallengeChanged));
    }

    /**
     * The state is stored before the view is touched, so getDrawerState already returns the new
     * value during the view calls; any state other than OPEN or CLOSED is stored but leaves the
     * view unchanged.
     */
    private void applyDrawerState(DrawerState drawerState) {
        this.drawerState = drawerState;
        switch (drawerState) {
            case OPEN:
                this.openDrawerView();
                break;
            case CLOSED:
                this.closeDrawerView();
                break;
            default:
                break;
        }
    }

    private void onDailyGoalsChallengeChanged(DailyGoalsChallengeController challengeController) {
        // Sections are reloaded on a challenge change only in state OPEN; otherwise they load on the
        // next drag or open.
        if (this.getDrawerState() == DrawerState.OPEN) {
            loadRewardSectionsIfVisible();
        }
    }

    private void subscribeNotificationBadge() {
        this.registerSubscription(this.getShouldShowRewardDrawerNotificationBadgeUseCase.execute(null, this::updateNotificationBadge, Actions.empty()));
    }

    /**
     * The animation and the static badge always receive the same flag, so both are shown or both
     * are hidden together.
     */
    private void updateNotificationBadge(Boolean showBadge) {
        if (this.mFragmentView != null) {
            this.mFragmentView.showBadgeAnimation(showBadge);
            this.mFragmentView.showNotificationBadge(showBadge);
        }
    }

    private void requestBadgeUpdate() {
        // Passes no callbacks; the result reaches the view only through the badge stream
        // subscribed in subscribeNotificationBadge.
        this.registerSubscription(this.requestShouldShowRewardDrawerNotificationBadgeUpdateUseCase.execute(null));
    }

    private void subscribeDailyDripFlow() {
        this.registerSubscription(this.onDailyDripFlowStartedUseCase.execute(null, this::markBadgeAnimationPending, Actions.empty()));
    }

    private void markBadgeAnimationPending(Boolean __) {
        // Only records the flag; nothing loads until a mystery box flow finishes and
        // onBadgeStateChanged consumes it.
        this.badgeAnimationPending.set(true);
    }

    private void onNavigatedViaHud(Boolean __) {
        // A close is requested only from state OPEN, because tryCloseDrawer checks the state
        // itself.
        this.tryCloseDrawer();
    }

    private void subscribeHudNavigation() {
        this.registerSubscription(this.onNavigateViaHudUseCase.execute(null, this::onNavigatedViaHud, Actions.empty()));
    }

    private void subscribeMysteryBoxFlow() {
        this.registerSubscription(this.onMysteryBoxFlowFinishedUseCase.execute(null, this::onBadgeStateChanged));
    }

    /**
     * Example: a daily drip flow starts, so the flag is true; the next mystery box finish reads
     * true, clears it and waits 1250 ms before refreshing, while a second finish without a new
     * drip start takes the immediate branch.
     */
    private void onBadgeStateChanged(Boolean __) {
        if (this.badgeAnimationPending.getAndSet(false)) {
            // Refresh after a delay when a daily drip flow was started.
            Observable<Long> timer = Observable.timer(1250, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation());
            // Observable.timer emits on a computation-scheduler thread, so refreshAfterDelay runs
            // off the UI thread, and timer errors go to the exception logger.
            this.registerSubscription(timer.subscribe(this::refreshAfterDelay, this.exceptionLogger::caughtException));
        } else {
            loadRewardSectionsIfVisible();
            // A separate request to getRewardSectionsUseCase whose result only decides the
            // automatic close, while the request from loadRewardSectionsIfVisible fills the view.
            this.subscribeRewardSections();
        }
    }

    private void refreshAfterDelay(Long aLong) {
        loadRewardSectionsIfVisible();
        this.subscribeRewardSections();
    }

    private void subscribeRewardSections() {
        this.registerSubscription(this.getRewardSectionsUseCase.execute(null, this::scheduleAutoPopupIfNoContent, this.exceptionLogger::caughtException));
    }

    /**
     * Returns at the first section with active content; an empty list or a list with no active
     * section starts an 800 ms timer that then calls tryCloseDrawer.
     */
    private void scheduleAutoPopupIfNoContent(List<DrawerSection> drawerSections) {
        for (DrawerSection drawerSection : drawerSections) {
            if (drawerSection.hasActiveContent()) {
                return;
            }
        }

        final long delay = 800;
        Observable<Long> o = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation());
        this.registerSubscription(o.subscribe(this::closeDrawerAfterTimer, this.exceptionLogger::caughtException));
    }

    private void closeDrawerAfterTimer(Long aLong) {
        // tryCloseDrawer reads the state when the timer fires, so if the drawer was already closed
        // by then, no request is made.
        this.tryCloseDrawer();
    }

    @Override
    public void onTabClicked() {
        if (!this.tabsEnabled) {
            return;
        }

        // Only the opposite state is requested here; the view changes once the state stream emits
        // it back to applyDrawerState.
        switch (this.drawerState) {
            case OPEN:
                // Tell to close
                this.registerSubscription(setRewardDrawerStateUseCase.execute(DrawerState.CLOSED));
                break;
            case CLOSED:
                // Tell to open
                this.registerSubscription(setRewardDrawerStateUseCase.execute(DrawerState.OPEN));
                break;
            default:
                break;
        }

        // Runs on every click while tabs are enabled, even when the state is neither OPEN nor
        // CLOSED and no state request was made.
        this.requestBadgeUpdate();
        this.rewardDrawerTaxonomyHelper.onRewardDrawerClicked();
    }

    @Override
    public void onStartDrag() {
        // Sections are loaded as soon as a drag starts from state CLOSED, so content can be shown while
        // the drawer is pulled open.
        if (this.drawerState == DrawerState.CLOSED) {
            this.loadRewardSectionsIfVisible();
        }
    }

    @Override
    public void onStopDrag(boolean visible) {
        // Releasing a visible drawer asks to open, which still needs a connection; releasing it
        // hidden asks to close.
        if (visible) {
            this.tryOpenDrawer();
        } else {
            this.tryCloseDrawer();
        }
    }

    @Override
    public void tryCloseDrawer() {
        // Unlike tryOpenDrawer there is no connectivity check, which is what lets onDisconnected
        // close the drawer while offline.
        if (this.drawerState == DrawerState.OPEN) {
            if (this.mFragmentView != null) {
                this.registerSubscription(this.setRewardDrawerStateUseCase.execute(DrawerState.CLOSED));
            }
        }
    }

    /**
     * Opening is requested only from state CLOSED, with a view attached and the device connected, so
     * auto popups and drags do nothing while offline or already in state OPEN.
     */
    public void tryOpenDrawer() {
        if (this.drawerState == DrawerState.CLOSED) {
            if (this.mFragmentView != null && this.connectivityManager.isConnected()) {
                this.registerSubscription(this.setRewardDrawerStateUseCase.execute(DrawerState.OPEN));
            }
        }
    }

    /**
     * Reads only the local copy; it can lag behind the state use case until that stream emits.
     */
    @Override
    public DrawerState getDrawerState() {
        return this.drawerState;
    }

    /**
     * Overwrites the local state without touching the view or the state use case; the next
     * emission to applyDrawerState replaces it again.
     */
    @Override
    public void setDrawerState(DrawerState drawerState) {
        this.drawerState = drawerState;
    }

    private void closeDrawerView() {
        if (this.mFragmentView != null) {
            this.mFragmentView.closeDrawer();
            this.rewardDrawerTaxonomyHelper.onRewardDrawerClosed();
            // Called on every close with a view attached, including closes from HUD navigation,
            // the empty-content timer and going offline.
            this.popupManager.popupDismissed();
        }
    }

    private void openDrawerView() {
        if (this.mFragmentView != null) {
            this.mFragmentView.openDrawer();
            this.rewardDrawerTaxonomyHelper.onRewardDrawerOpened();
        }
    }

    /*
     * Domain layer calls
     */

    private void loadRewardSectionsIfVisible() {
        if (this.mFragmentView != null) {
            // Without a view no request is made; with one, the sections go to
            // updateSectionPresenters and errors go to the exception logger.
            this.registerSubscription(this.getRewardSectionsUseCase.execute(null, this::updateSectionPresenters, this.exceptionLogger::caughtException));
        }
    }

    /**
     * Rows keep section order, then each section's own presenter order; an empty result gets no
     * buffer row, so the view receives an empty list and a height of 0.
     */
    private void updateSectionPresenters(List<DrawerSection> drawerSections) {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        for (DrawerSection drawerSection : drawerSections) {
            presenters.addAll(drawerSection.getPresenters());
        }

        // Adding a reasonable bottom buffer
        if (presenters.size() > 0) {
            presenters.add(new EmptyViewPresenter(Words2UXMetrics.o));
        }

        // Example: rows estimating 120 and 80 plus a buffer estimating h give totalHeight = 200 +
        // h; a row returning -1 adds nothing but stays in the list.
        int totalHeight = 0;
        for (RecyclerViewPresenter recyclerViewPresenter : presenters) {
            int itemHeight = recyclerViewPresenter.getEstimatedHeight();
            // A value of -1 marks a row with no estimate; it is logged as an IllegalStateException
            // without being thrown, so the drawer still updates.
            if (itemHeight == -1) {
                String message = "Item in RewardDrawer does not have an estimated height. " + recyclerViewPresenter.getClass().getSimpleName();
                this.exceptionLogger.caughtException(new IllegalStateException(message));
            } else {
                totalHeight += itemHeight;
            }
        }

        // The view is checked again here because the check in loadRewardSectionsIfVisible happened
        // when the request was made, not when the sections arrived.
        if (this.mFragmentView != null) {
            this.mFragmentView.updatePresenters(presenters, totalHeight);
        }
    }

    /*
     * ConnectionChangedListener methods
     */

    @Override
    public void onConnected() {
        // Re-enables tabs and hides the overlay but does not reopen a drawer that was closed when
        // the connection dropped.
        this.tabsEnabled = true;
        this.setOfflineOverlay(false);
    }

    @Override
    public void onDisconnected() {
        this.tabsEnabled = false;
        // Tabs are disabled first, so a click arriving now cannot request OPEN while the close is
        // in progress.
        this.tryCloseDrawer();
        this.setOfflineOverlay(true);
    }

    private void setOfflineOverlay(boolean showOfflineOverlay) {
        if (this.mFragmentView != null) {
            this.mFragmentView.showOfflineOverlay(showOfflineOverlay);
        }
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only aY is handled, matching the single type registered in the constructor; every other
        // type is ignored.
        switch (event.getEventType()) {
            case aY :
                // Posted to the UI thread because showAutoPopup works on the view.
                UIUtils.runOnUIThread(this::showAutoPopup);
                break;
            default:
                break;
        }
    }

    /**
     * The view is prepared before the open attempt, but tryOpenDrawer still requires state CLOSED
     * and a connection, so offline or already-open drawers are prepared without opening.
     */
    private void showAutoPopup() {
        if (this.mFragmentView != null) {
            this.mFragmentView.prepareDrawerAutoPopup();

            UIUtils.runOnUIThreadImmediate(this::tryOpenDrawer);
        }
    }
}

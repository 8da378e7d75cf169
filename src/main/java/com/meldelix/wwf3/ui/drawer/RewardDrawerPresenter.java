/*
 * Drives the reward drawer view. It turns tab clicks, connectivity changes and app events into
 * drawer state requests, and reacts to the state stream by opening or closing the view, loading
 * section presenters and logging taxonomy events. State changes make a round trip: a request goes
 * through SetRewardDrawerStateUseCase, and drawerState changes only when the state stream delivers
 * the new value to applyDrawerState. Every view call is guarded by a null check on mFragmentView,
 * so events that arrive while no view is attached skip the view work. Stream subscriptions go
 * through registerSubscription, and the connectivity listener added in the constructor is removed
 * in onDestroy.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowStartedUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowStartedUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerDataUpdatedUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardSectionsUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetShouldShowRewardDrawerNotificationBadgeUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.hud.usecase.OnNavigateViaHUDUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Actions;

public class RewardDrawerPresenter extends DrawerPresenter implements Words2ConnectivityManager.ConnectionChangedListener {
    private GetRewardSectionsUseCase getRewardSectionsUseCase;
    private GetRewardDrawerDataUpdatedUseCase getDataUpdatedUseCase;
    private GetShouldShowRewardDrawerNotificationBadgeUseCase getShouldShowBadgeUseCase;
    private RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase requestBadgeUpdateUseCase;
    private RewardDrawerTaxonomyHelper taxonomyHelper;
    private OnDailyDripFlowStartedUseCase onDailyDripStartedUseCase;
    private OnDailyDripFlowFinishedUseCase onDailyDripFinishedUseCase;
    private OnNavigateViaHUDUseCase onNavigateViaHudUseCase;
    private OnMysteryBoxFlowStartedUseCase onMysteryBoxStartedUseCase;
    private List<RecyclerViewPresenter> sectionPresenters;
    private SetRewardDrawerStateUseCase setDrawerStateUseCase;
    private GetRewardDrawerStateUseCase getDrawerStateUseCase;
    private Words2ConnectivityManager connectivityManager;
    private RewardDrawerManager.RewardDrawerState drawerState;
    private boolean suppressed;
    /**
     * Assumed online until the connectivity manager reports a disconnect; while it is false, tab
     * clicks are ignored.
     */
    private boolean connected = true;

    @Inject
    public RewardDrawerPresenter(DrawerView view,
        GetRewardSectionsUseCase getRewardSectionsUseCase,
        GetRewardDrawerDataUpdatedUseCase getDataUpdatedUseCase,
        GetShouldShowRewardDrawerNotificationBadgeUseCase getShouldShowBadgeUseCase,
        RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase requestBadgeUpdateUseCase,
        Words2ConnectivityManager connectivityManager,
        SetRewardDrawerStateUseCase setDrawerStateUseCase,
        GetRewardDrawerStateUseCase getDrawerStateUseCase,
        RewardDrawerTaxonomyHelper taxonomyHelper,
        OnDailyDripFlowStartedUseCase onDailyDripStartedUseCase,
        OnDailyDripFlowFinishedUseCase onDailyDripFinishedUseCase,
        OnNavigateViaHUDUseCase onNavigateViaHUDUseCase,
        OnMysteryBoxFlowStartedUseCase onMysteryBoxStartedUseCase) {
        super(view);

        this.getRewardSectionsUseCase = getRewardSectionsUseCase;
        this.getDataUpdatedUseCase = getDataUpdatedUseCase;
        this.getShouldShowBadgeUseCase = getShouldShowBadgeUseCase;
        this.requestBadgeUpdateUseCase = requestBadgeUpdateUseCase;
        this.taxonomyHelper = taxonomyHelper;
        this.onDailyDripStartedUseCase = onDailyDripStartedUseCase;
        this.onDailyDripFinishedUseCase = onDailyDripFinishedUseCase;
        this.onNavigateViaHudUseCase = onNavigateViaHUDUseCase;
        this.onMysteryBoxStartedUseCase = onMysteryBoxStartedUseCase;
        this.sectionPresenters = new ArrayList<>();
        this.connectivityManager = connectivityManager;
        connectivityManager.addConnectivityListener(this);

        this.setDrawerStateUseCase = setDrawerStateUseCase;
        this.getDrawerStateUseCase = getDrawerStateUseCase;
        // Starts CLOSED and is brought in line with the shared state only when the state stream
        // next emits.
        this.drawerState = RewardDrawerManager.RewardDrawerState.CLOSED;

        registerSubscription(this.getDataUpdatedUseCase.execute(null, dataUpdated -> suppress(this), Actions.empty()));
        registerSubscription(this.getDrawerStateUseCase.execute(null, state -> applyDrawerState(this, state), Actions.empty()));
        registerSubscription(this.getShouldShowBadgeUseCase.execute(null, showBadge -> applyNotificationBadge(this, showBadge)));
        // Requested after subscribing to the badge stream, so a value published in reply already
        // has a subscriber.
        requestBadgeUpdate();

        // A finished daily drip flow opens the drawer, and HUD navigation or a started mystery box
        // flow closes it. Each goes through tryOpenDrawer or tryCloseDrawer, so a request that
        // matches the current state is dropped.
        registerSubscription(this.onDailyDripFinishedUseCase.execute(null, finished -> requestOpenDrawer(this), Actions.empty()));
        registerSubscription(this.onNavigateViaHudUseCase.execute(null, navigated -> requestCloseDrawer(this), Actions.empty()));
        registerSubscription(this.onMysteryBoxStartedUseCase.execute(null, started -> dismissDrawer(this), Actions.empty()));
    }

    @Override
    public void onDestroy() {
        connectivityManager.removeConnectivityListener(this);
        super.onDestroy();
    }

    public static void suppress(RewardDrawerPresenter presenter) {
        presenter.suppressed = true;
    }

    /**
     * Records the state even with no view attached; the view, taxonomy and popup work runs only
     * when a view is attached.
     */
    public static void applyDrawerState(RewardDrawerPresenter presenter, RewardDrawerManager.RewardDrawerState state) {
        presenter.drawerState = state;
        switch (presenter.drawerState) {
            case CLOSED:
                if (presenter.mFragmentView != null) {
                    presenter.mFragmentView.closeDrawer();
                    presenter.taxonomyHelper.onRewardDrawerClosed();
                    // Reports a dismissed popup to the shared PopupManager on every close that
                    // reaches an attached view.
                    PopupManager.getInstance().popupDismissed();
                }
                break;
            case OPENED:
                if (presenter.mFragmentView != null) {
                    // Sections are fetched again on each open, and their presenters reach the view
                    // through updateSectionPresenters when the use case emits.
                    presenter.registerSubscription(presenter.getRewardSectionsUseCase.execute(null, sections -> updateSectionPresenters(presenter, sections)));
                    // The drawer is opened and taxonomy fired only while a fragment view is attached.
                    presenter.mFragmentView.openDrawer();
                    presenter.taxonomyHelper.onRewardDrawerOpened();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A badge value that arrives with no view attached is dropped, not kept for later.
     */
    public static void applyNotificationBadge(RewardDrawerPresenter presenter, Boolean showBadge) {
        if (presenter.mFragmentView != null) {
            presenter.mFragmentView.showNotificationBadge(showBadge);
        }
    }

    private void requestBadgeUpdate() {
        registerSubscription(requestBadgeUpdateUseCase.execute(null));
    }

    public static void requestOpenDrawer(RewardDrawerPresenter presenter) {
        presenter.tryOpenDrawer();
    }

    public static void requestCloseDrawer(RewardDrawerPresenter presenter) {
        presenter.tryCloseDrawer();
    }

    public static void dismissDrawer(RewardDrawerPresenter presenter) {
        presenter.tryCloseDrawer();
    }

    @Override
    public void onTabClicked() {
        // Offline clicks do nothing at all: no state request, no badge refresh and no taxonomy
        // event.
        if (!connected) {
            return;
        }

        // Toggles from the local state: OPENED asks for CLOSED and CLOSED asks for OPENED. The
        // view changes only once the new state comes back through the stream.
        switch (drawerState) {
            case OPENED:
                registerSubscription(setDrawerStateUseCase.execute(RewardDrawerManager.RewardDrawerState.CLOSED));
                break;
            case CLOSED:
                registerSubscription(setDrawerStateUseCase.execute(RewardDrawerManager.RewardDrawerState.OPENED));
                break;
            default:
                break;
        }
        // Every online click also refreshes the badge and logs a click, whatever the state.
        requestBadgeUpdate();
        taxonomyHelper.onRewardDrawerClicked();
    }

    @Override
    public void tryCloseDrawer() {
        // Sends CLOSED only when the drawer is locally OPENED and a view is attached; for example,
        // a disconnect while CLOSED sends nothing.
        if (drawerState == RewardDrawerManager.RewardDrawerState.OPENED && mFragmentView != null) {
            registerSubscription(setDrawerStateUseCase.execute(RewardDrawerManager.RewardDrawerState.CLOSED));
        }
    }

    public void tryOpenDrawer() {
        // Mirrors tryCloseDrawer: sends OPENED only from a local CLOSED state with a view
        // attached.
        if (drawerState == RewardDrawerManager.RewardDrawerState.CLOSED && mFragmentView != null) {
            registerSubscription(setDrawerStateUseCase.execute(RewardDrawerManager.RewardDrawerState.OPENED));
        }
    }

    @Override
    public RewardDrawerManager.RewardDrawerState getDrawerState() {
        return drawerState;
    }

    public static void updateSectionPresenters(RewardDrawerPresenter presenter, List list) {
        // A new list replaces the old one rather than clearing it, so the list handed to the view
        // earlier is left as it was. Presenters are flattened in section order: sections holding 2
        // and 3 presenters give a list of 5.
        presenter.sectionPresenters = new ArrayList<>();
        // Unchecked cast of the raw list; an element that is not a Section throws
        // ClassCastException in the loop.
        List<Section> sections = (List<Section>) list;
        for (Section section : sections) {
            presenter.sectionPresenters.addAll(section.getPresenters());
        }
        if (presenter.mFragmentView != null) {
            presenter.mFragmentView.updatePresenters(presenter.sectionPresenters);
        }
    }

    @Override
    public void onConnected() {
        // Reconnecting only hides the offline overlay; a drawer closed by the disconnect stays
        // closed.
        connected = true;
        showOfflineState(false);
    }

    @Override
    public void onDisconnected() {
        connected = false;
        // Closes an open drawer before showing the offline overlay; connected is already false, so
        // later tab clicks are ignored.
        tryCloseDrawer();
        showOfflineState(true);
    }

    private void showOfflineState(boolean show) {
        if (mFragmentView != null) {
            mFragmentView.showOfflineOverlay(show);
        }
    }
}

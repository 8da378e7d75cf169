/*
 * Runs the store screen: it loads the store tabs, builds the list rows for the chosen tab, and
 * tracks which tabs have been seen so their unseen-package counts can be cleared. onEnterFragment
 * starts the first load, and onStoreTabsLoaded hands the tabs to the view and then picks a
 * starting tab. Changing tabs, whether from the view, a bus event or a banner click, goes through
 * getTabPresenters or createPresentersForTabAndUpdateBadging. Those calls update selectedTabIndex,
 * mark the tab seen and push the built rows to the view. Connectivity callbacks switch between the
 * store content and a no-network view, and storeTabs, selectedTabIndex and subtabIndexes are
 * shared by all these paths.
 */
package com.meldelix.words2.store.presenter;

import android.app.Activity;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.common.collect.Iterables;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.EventBus.EventBus.IEventHandler;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenter;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager.ConnectionChangedListener;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.view.StoreActivity;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.ui.friendslist.FullScreenLoadingPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@AutoFactory
public class StorePresenter extends BaseFragmentPresenter<StoreView> implements
        IEventHandler, ConnectionChangedListener, StoreBannerPresenter.Interactor {

    private final GetStoreTabsUseCase getStoreTabsUseCase;
    private final GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase;
    private final StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory;
    final ExceptionLogger exceptionLogger;
    private final EventBus eventBus;
    private final GetValidProductTypesUseCase getValidProductTypesUseCase;
    private final MarkStorePackageSeenUseCase markStorePackageSeenUseCase;
    final StoreFtueDialogNavigator storeFtueDialogNavigator;
    private final StoreBannerCarouselPresenter storeBannerCarouselPresenter;
    private final StoreBannerEOSConfig storeBannerEOSConfig;
    private final Words2ConnectivityManager connectivityManager;
    private final OfflineDialogNavigator offlineDialogNavigator;
    protected final NetworkConnectionRequiredSection networkConnectionRequiredSection;

    /**
     * Stays null until the first tab load completes; markTabSeen checks for null, but index
     * lookups and tab switches read it directly, so they need a completed load first.
     */
    private List<StoreTab> storeTabs;
    final InventoryItemPresenterFactory inventoryItemPresenterFactory;
    protected final StoreView$StoreViewContext storeViewContext;
    /**
     * One flag per loaded tab, reset to a fresh all-false array on each tab load. It starts at
     * length 0, so an index beyond its length is still marked seen on every call, with nothing
     * recorded.
     */
    protected boolean[] tabSeenFlags;
    /** A map of each inventory subtab name to the index of that subtab[section header] in the
     * StoreTab presenters
     */
    protected Map<String,Integer> subtabIndexes;

    private boolean initialized = false;

    /**
     * Index of the tab whose rows were last built. It is also the fallback result of indexOfTab,
     * so a tab type that is not found resolves to the tab already shown.
     */
    private int selectedTabIndex = 0;

    /**
     * Set after the first forced tab selection has emitted its rows. Until then, tab 0 on the main
     * tab is not marked seen.
     */
    private boolean forceMarkSeen = false;

    private final CurrencyTaxonomyHelper currencyTaxonomyHelper;

    public StorePresenter(@Provided InventoryItemPresenterFactory inventoryItemPresenterFactory,
                          @Provided StoreSectionHeaderPresenterFactory sectionHeaderPresenterFactory,
                          @Provided GetValidProductTypesUseCase getValidProductTypesUseCase,
                          @Provided GetStoreTabsUseCase getStoreTabsUseCase,
                          @Provided final MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                          @Provided final GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase,
                          @Provided final StoreFtueDialogNavigator storeFtueDialogNavigator,
                          @Provided final StoreBannerCarouselPresenter storeBannerCarouselPresenter,
                          @Provided final ExceptionLogger exceptionLogger,
                          @Provided final CurrencyTaxonomyHelper currencyTaxonomyHelper,
                          @Provided final StoreBannerEOSConfig storeBannerEOSConfig,
                          @Provided final Words2ConnectivityManager connectivityManager,
                          @Provided EventBus eventBus,
                          @Provided final NetworkConnectionRequiredSection networkConnectionRequiredSection,
                          @Provided OfflineDialogNavigator offlineDialogNavigator,
                          @Provided StoreView$StoreViewContext storeViewContext,
                          StoreView storeView) {
        super(storeView);

        this.storeViewContext = storeViewContext;
        this.inventoryItemPresenterFactory = inventoryItemPresenterFactory;
        this.sectionHeaderPresenterFactory = sectionHeaderPresenterFactory;
        this.getValidProductTypesUseCase = getValidProductTypesUseCase;
        this.getStoreTabsUseCase = getStoreTabsUseCase;
        this.getShouldShowStoreFtueUseCase = getShouldShowStoreFtueUseCase;
        this.markStorePackageSeenUseCase = markStorePackageSeenUseCase;
        this.storeFtueDialogNavigator = storeFtueDialogNavigator;
        this.exceptionLogger = exceptionLogger;
        this.currencyTaxonomyHelper = currencyTaxonomyHelper;
        this.eventBus = eventBus;
        this.storeBannerEOSConfig = storeBannerEOSConfig;
        this.networkConnectionRequiredSection = networkConnectionRequiredSection;

        //setup storeBannerCarouselPresenter
        this.storeBannerCarouselPresenter = storeBannerCarouselPresenter;
        // Banner clicks come back through onClick on this presenter.
        this.storeBannerCarouselPresenter.setInteractor(this);

        this.connectivityManager = connectivityManager;
        // From here on, connectivity changes call onConnected and onDisconnected. onConnected
        // checks initialized, but onDisconnected can run before the first onEnterFragment.
        this.connectivityManager.addConnectivityListener(this, false);

        this.offlineDialogNavigator = offlineDialogNavigator;

        tabSeenFlags = new boolean[0];
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // Each of these event types is handled in onEventDispatched.
        eventBus.registerEvent(Event.Type.REFRESH_STORE, this);
        eventBus.registerEvent(Event.Type.GET_MORE_COINS, this);
        eventBus.registerEvent(Event.Type.BANNER_AD_STARTED, this);
        eventBus.registerEvent(Event.Type.SHOW_PREMIUM_TAB, this);
        eventBus.registerEvent(Event.Type.SHOW_POWER_UPS_TAB, this);
        eventBus.registerEvent(Event.Type.SHOW_COINS_TAB, this);

        // The heavy setup runs only on the first entry; later entries only refresh the FTUE check,
        // seen state and analytics.
        if (!initialized) {
            initialized = true;
            updateStoreContent();

            // Collects one inventory presenter per emitted item type, and onCompleted hands the
            // whole list to the view in one call.
            final List<InventoryItemPresenter> list = new ArrayList<InventoryItemPresenter>();

            registerSubscription(getValidProductTypesUseCase.execute(true, new Subscriber<InventoryItemType>() {
                @Override
                public final void onCompleted() {                    // This callback is fired when we have the data from getValidProductTypesUseCase.
                    // Skips the update when the view is gone or its activity is finishing, because
                    // the use case may complete after the screen has closed.
                    if (mFragmentView != null && !mFragmentView.getActivity().isFinishing()) {
                        mFragmentView.updateInventoryPresenters(list);
                    }
                }

                @Override
                public final void onError(final Throwable t) {
                }

                @Override
                public final void onNext(final InventoryItemType inventoryItemType) {

                    // We create a presenter here.
                    list.add(inventoryItemPresenterFactory.create(inventoryItemType));
                }
            }));

            updateBannerPresenters();

            // The back button shows whenever the store is not the main tab, and on pre-Lollipop
            // devices it shows even on the main tab.
            boolean showBackButton = this.storeViewContext != StoreView$StoreViewContext.MAIN_TAB
                    || Utils.isLowerThanLollipop();

            mFragmentView.showHeaderBackButton(showBackButton);
        }

        // The first-time store dialog is considered only for these two entry points, and it opens
        // only when the use case emits true.
        if (storeViewContext == StoreView$StoreViewContext.HAMBURGER_MENU
                || storeViewContext == StoreView$StoreViewContext.MAIN_TAB) {
            registerSubscription(getShouldShowStoreFtueUseCase
                    .execute(null, new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(final Throwable e) {

                        }

                        @Override
                        public void onNext(final Boolean aBoolean) {
                            if (aBoolean) {
                                storeFtueDialogNavigator.execute(null);
                            }
                        }
                    }));
        }

        // mark the current tab as seen once visible
        markTabSeen(selectedTabIndex);

        // Tab reported with the view-opened analytics; MAIN_TAB and any other context not listed
        // here report null.
        StoreTabEnum tabEnum = null;
        switch (storeViewContext) {
            case HAMBURGER_MENU:
                tabEnum = StoreTabEnum.POWERUP;
                break;
            case CHOOSE_FRAME:
                tabEnum = StoreTabEnum.PREMIUM;
                break;
            case GET_COINS:
                tabEnum = StoreTabEnum.COINS;
                break;
        }

        currencyTaxonomyHelper.trackStoreViewed(storeViewContext, tabEnum);
    }

    private void updateStoreContent() {
        // When connected, a loading row is shown and the tabs are fetched; when offline, nothing
        // is fetched.
        if (connectivityManager.isConnected()) {
            List<RecyclerViewPresenter> presenters = new ArrayList<>();
            presenters.add(new FullScreenLoadingPresenter());
            // Span 3 makes the loading row as wide as a section header, which also uses 3; store
            // items use 1.
            presenters.get(0).setSpanSize(3);
            if (mFragmentView != null) {
                mFragmentView.updateStorePresenters(presenters);
            }

            loadStoreTabs();
        } else {
            showNoNetworkView();
        }
    }

    private void showNoNetworkView() {
        if (mFragmentView != null) {
            mFragmentView.showNoNetworkConnectionView(
                    networkConnectionRequiredSection.getPresenters());
        }
    }

    private void loadStoreTabs() {
        GetStoreTabsUseCase.GetStoreTabsData data =
                GetStoreTabsUseCase.GetStoreTabsData.create(storeViewContext);
        // Success goes to onStoreTabsLoaded and failures are only logged, so a failed load leaves
        // whatever the view last showed.
        registerSubscription(
                getStoreTabsUseCase
                        .execute(
                                data,
                                this::onStoreTabsLoaded,
                                this::logLoadError));
    }

    /**
     * Replaces the tab list and clears all seen flags, so a refresh makes every tab eligible to be
     * marked seen again.
     */
    protected void onStoreTabsLoaded(final List<StoreTab> storeTabs) {
        this.storeTabs = storeTabs;
        tabSeenFlags = new boolean[this.storeTabs.size()];

        final int switchToTab;
        // if the tab was explicitly set then use this over the default behavior
        if (mFragmentView.getStoreViewTabContext() != null) {
            switchToTab = indexOfTab(mFragmentView.getStoreViewTabContext());
        } else {
            switch (storeViewContext) {
                case CHOOSE_FRAME:
                    switchToTab = indexOfTab(StoreTabEnum.PREMIUM);
                    break;
                case GET_COINS:
                    switchToTab = indexOfTab(StoreTabEnum.COINS);
                    break;
                default:
                    switchToTab = selectedTabIndex;
                    break;
            }
        }

        // The tab is selected only after the view signals that it has applied the new tabs; errors
        // from that signal are ignored.
        registerSubscription(mFragmentView.setStoreTabs(storeTabs)
                .subscribe(ignored -> onTabSelectionRequested(switchToTab), Actions.empty()));
    }

    /**
     * Passing force=true rebuilds the rows even if tabIndex equals selectedTabIndex, as it does on
     * the first load, where both start at 0.
     */
    protected void onTabSelectionRequested(final int tabIndex) {
        // once a tab has been loaded, the first tab may be marked as seen on the main tab too
        registerSubscription(getTabPresenters(tabIndex, true)
            .subscribe(presenters -> forceMarkSeen = true, Actions.empty()));
    }

    private void logLoadError(final Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    private int indexOfTab(final StoreTabEnum storeTabEnum) {
        // Returns the first tab of the given type. If none matches, the result is selectedTabIndex
        // and not -1, so callers always receive a usable index.
        final StoreTab storeTab = Iterables.find(storeTabs, tab -> isTabOfType(storeTabEnum, tab), null);
        return storeTab != null ? storeTabs.indexOf(storeTab) : selectedTabIndex;
    }

    private boolean isTabOfType(final StoreTabEnum storeTabEnum, final StoreTab storeTab) {
        return storeTab.storeTabType() == storeTabEnum;
    }

    private void markTabSeen(final int tabIndex) {
        if (storeTabs != null) {
            // if tab was not seen before, or information about which tab
            // was seen is not available, mark it as seen
            if (tabIndex < tabSeenFlags.length) {
                if (tabSeenFlags[tabIndex]) {
                    return;
                }

                tabSeenFlags[tabIndex] = true;
            }

            // mark every package of every subtab as seen
            for (final Map.Entry<StoreSubtab, List<StoreItemPresenter>> entry : storeTabs.get(tabIndex).subtabs().entrySet()) {
                for (final StoreItemPresenter storeItemPresenter : entry.getValue()) {
                    // Each package of the tab is reported separately; the subscriptions are
                    // registered so they end with the presenter.
                    registerSubscription(markStorePackageSeenUseCase.execute(storeItemPresenter.getPackage()));
                }
            }

            // set the number of unseen packages to zero on the tab
            storeTabs.set(tabIndex, storeTabs.get(tabIndex).withNewNumUnseenPackages(0));

            // notify listeners that the unseen count changed
            eventBus.dispatchEvent(new com.meldelix.words2.base.eventbus.Event(com.meldelix.words2.base.eventbus.Event.Type.UNSEEN_STORE_COUNT_UPDATED));
        }
    }

    public Observable<List<RecyclerViewPresenter>> createPresentersForTabAndUpdateBadging(final int tabIndex) {
        // Assigned before the rows are built, so later same-tab checks treat this tab as shown
        // even if nobody subscribes to the result.
        selectedTabIndex = tabIndex;

        final StoreTab storeTab = storeTabs.get(tabIndex);
        currencyTaxonomyHelper.trackStoreTabSwitch(storeViewContext, storeTab.storeTabType());

        // if hosted on the main tab and it is the first tab, don't mark as seen
        // until a tab load has completed once
        boolean markSeen = storeViewContext != StoreView$StoreViewContext.MAIN_TAB
                || tabIndex != 0
                || forceMarkSeen;

        if (markSeen) {
            markTabSeen(tabIndex);
        }

        // createPresentersForTab runs right away on the calling thread, because just takes an
        // already-built value; the schedulers only move the emission and the downstream work.
        return Observable.just(createPresentersForTab(storeTab))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<RecyclerViewPresenter>> selectStoreTab(final int tabIndex) {
        return getTabPresenters(tabIndex, false);
    }

    private Observable<List<RecyclerViewPresenter>> getTabPresenters(final int tabIndex, boolean force) {
        // if the selected tab is already shown, skip updating the content
        if (!force && tabIndex == selectedTabIndex) {
            return Observable.just(new ArrayList<>());
        }

        // An index past the loaded tabs gives an empty Observable that completes without emitting,
        // so no onNext handler runs.
        if (tabIndex < storeTabs.size()) {
            return createPresentersForTabAndUpdateBadging(tabIndex)
                    .doOnNext(presenters -> onTabPresentersReady(tabIndex, presenters));
        }

        return Observable.empty();
    }

    private void onTabPresentersReady(final int storeTabIndex,
                                      final List<RecyclerViewPresenter> storePresenters) {
        // The tab indicator is updated before the rows so the two change together.
        mFragmentView.setSelectedTab(storeTabIndex);
        mFragmentView.updateStorePresenters(storePresenters);
    }

    /**
     * Used by banner clicks: after replacing the rows, the view scrolls to the named subtab's
     * header instead of the top.
     */
    public void onTabPresentersReadyWithSubtab(final int storeTabIndex,
                                        final String subtabName,
                                        final List<RecyclerViewPresenter> storePresenters) {
        mFragmentView.setSelectedTab(storeTabIndex);
        mFragmentView.updateStorePresentersAndScrollToSubtab(storePresenters, subtabName);
    }

    /**
     * Creates a tab's StoreItemPresenters. Save the index of each InventorySubtabName's header so we can scroll to that subtab.
     */
    public List<RecyclerViewPresenter> createPresentersForTab(StoreTab storeTab) {
        // Maps each subtab name to the position of its header
        subtabIndexes = new HashMap<>();

        // A new [ list of presenters ] for the current tab
        final List<RecyclerViewPresenter> allStoreItemsForCurrentTab = new ArrayList<>();

        // Each subtab becomes a full-width header followed by its items. For example, subtab A
        // with 2 items and B with 3 gives A at 0, items at 1–2, B at 3, items at 4–6; the order
        // follows the map's iteration order.
        for (final Map.Entry<StoreSubtab, List<StoreItemPresenter>> mapSubtabToSubItems : storeTab.subtabs().entrySet()) {

            // Add the header of subtab
            StoreSectionHeaderPresenter headerPresenter = sectionHeaderPresenterFactory.create(mapSubtabToSubItems.getKey().getDisplayName());
            headerPresenter.setSpanSize(3);
            allStoreItemsForCurrentTab.add(headerPresenter);

            //Add the current title to the header index map
            int headerPosition = allStoreItemsForCurrentTab.size() - 1;
            // Keyed by subtab name, while the header text uses the display name; banner data must
            // match the subtab name.
            subtabIndexes.put(mapSubtabToSubItems.getKey().getSubtabName(), headerPosition);

            //Add the items of the current subtab entry
            for (StoreItemPresenter storeItemPresenter : mapSubtabToSubItems.getValue()) {
                // These setters change the StoreItemPresenter objects held by the StoreTab, so the
                // same objects are reconfigured each time the tab is rebuilt.
                storeItemPresenter.setSpanSize(1);
                storeItemPresenter.setInMiniStore(false);
                storeItemPresenter.setStoreViewContext(storeViewContext);
                allStoreItemsForCurrentTab.add(storeItemPresenter);
            }
        }

        return allStoreItemsForCurrentTab;
    }

    private void updateBannerPresenters() {
        // When the config is enabled, the carousel is passed as the only banner presenter;
        // otherwise the banner area is hidden.
        if (storeBannerEOSConfig.isEnabled()) {
            List<StoreBannerPresenter> list = new ArrayList<>();
            list.add(storeBannerCarouselPresenter);

            if (mFragmentView != null) {
                mFragmentView.updateStoreBannerPresenters(list);
            }
        } else {
            if (mFragmentView != null) {
                mFragmentView.hideBannerView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eventBus.deregisterEvent(Event.Type.REFRESH_STORE, this);

        // Tells other listeners that the store has closed, then records the close for analytics.
        eventBus.dispatchEvent(new com.meldelix.words2.base.eventbus.Event(com.meldelix.words2.base.eventbus.Event.Type.STORE_CLOSED));
        currencyTaxonomyHelper.trackStoreClosed(false, null);

        // Undoes the registration made in the constructor.
        connectivityManager.removeConnectivityListener(this);
    }

    // IEventHandler
    @Override
    public void onEventDispatched(final Event event) {
        if (event != null) {
            switch (event.getEventType()) {
                case REFRESH_STORE: {
                    // Refetches the tabs without showing the loading row, so the current rows stay
                    // visible until the new tabs arrive.
                    loadStoreTabs();

                    storeBannerCarouselPresenter.refresh();
                    break;
                }

                case GET_MORE_COINS: {
                    if (connectivityManager.isConnected()) {
                        // Uses force=true so the coins rows are rebuilt even when coins is the
                        // current tab; nothing happens while offline.
                        registerSubscription(getTabPresenters(indexOfTab(StoreTabEnum.COINS), true)
                                .subscribe());
                    }
                    break;
                }

                case BANNER_AD_STARTED: {
                    Activity activity = getActivity();
                    if (activity != null) {
                        // runOnUiThread runs the view update at once if already on the UI thread
                        // and posts it otherwise; with no activity the event is dropped.
                        activity.runOnUiThread(this::notifyBannerAdStarted);
                    }
                    break;
                }

                case SHOW_PREMIUM_TAB: {
                    // Unlike GET_MORE_COINS, these go through selectStoreTab, so asking for the
                    // tab already shown does nothing.
                    registerSubscription(selectStoreTab(indexOfTab(StoreTabEnum.PREMIUM))
                            .subscribe());
                    break;
                }

                case SHOW_POWER_UPS_TAB: {
                    registerSubscription(selectStoreTab(indexOfTab(StoreTabEnum.POWERUP))
                            .subscribe());
                    break;
                }

                case SHOW_COINS_TAB: {
                    registerSubscription(selectStoreTab(indexOfTab(StoreTabEnum.COINS))
                            .subscribe());
                    break;
                }
            }
        }
    }

    private void notifyBannerAdStarted() {
        if (mFragmentView != null) {
            mFragmentView.onBannerAdStarted();
        }
    }

    @Override
    public void onClick(final StoreBannerPresenter.BannerAction action,
                        final StoreBannerDataResult$StoreBannerData data) {

        switch (action) {
            case ACTION_CLICK:
                // Banner clicks are ignored while offline or before any tabs have loaded.
                if (connectivityManager.isConnected()) {

                    final String storeTab = data.storeTab();
                    final String storeSubTab = data.storeSubTab();

                    if (!ListUtils.isEmpty(storeTabs)) {
                        // Compares the banner's tab name with the current tab's name to decide
                        // between switching tabs and only scrolling.
                        boolean switchTabs = !storeTab.equals(
                                storeTabs.get(selectedTabIndex).storeTabType().getTabName());

                        if (switchTabs) {
                            final int tabIndex = indexOfTab(StoreTabEnum.fromString(storeTab));
                            // Same shape as getTabPresenters, but the view scrolls to the banner's
                            // subtab afterwards. If the name resolves to the current index, for
                            // example through indexOfTab's fallback, an empty list is emitted and
                            // there is no scroll.
                            registerSubscription((tabIndex == selectedTabIndex
                                    ? Observable.<List<RecyclerViewPresenter>>just(new ArrayList<>())
                                    : tabIndex < storeTabs.size()
                                    ? createPresentersForTabAndUpdateBadging(tabIndex)
                                            .doOnNext(presenters -> onTabPresentersReadyWithSubtab(tabIndex, storeSubTab, presenters))
                                    : Observable.<List<RecyclerViewPresenter>>empty())
                                    .subscribe());
                        } else {
                            // The rows are already built for this tab, so only the saved header
                            // position is needed.
                            scrollToSubtab(storeSubTab);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void scrollToSubtab(final String subtabName) {

        // Unknown names are ignored; subtabIndexes is only set once a tab has been built.
        if (subtabIndexes.containsKey(subtabName)) {
            mFragmentView.scrollToSubtab(subtabIndexes.get(subtabName));
        }
    }

    // ConnectionChangedListener
    @Override
    public void onConnected() {
        // Changes before the first onEnterFragment are ignored, because that entry does the
        // initial load itself.
        if (initialized) {
            updateStoreContent();
            updateBannerPresenters();

            mFragmentView.removeNoConnectionMessage();
        }
    }

    // ConnectionChangedListener
    @Override
    public void onDisconnected() {
        // Inside the standalone store activity the offline dialog opens; when embedded elsewhere
        // the no-network rows are shown in place.
        if (getActivity() instanceof StoreActivity) {
            offlineDialogNavigator.execute(null);
        } else {
            showNoNetworkView();
        }
    }
}

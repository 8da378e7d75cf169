/*
 * Use case that turns the store package stream into the list of store tabs. It first collects
 * every package into one list sorted by ascending storePriority. buildTabs then walks that list
 * once, grouping item presenters by tab and subtab and counting unseen packages per tab, and emits
 * one StoreTab per non-empty tab. The whole result arrives as a single list, only after the
 * package stream completes.
 */
package com.meldelix.words2.economy.usecase;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenterFactory;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Groups the store packages into tabs (in tab order) and subtabs, each package as a store item in
 * store priority order, with the count of packages the user has not seen yet. Packages of no valid
 * tab are left out.
 */
public class GetStoreTabsUseCase extends UseCase<List<StoreTab>, GetStoreTabsUseCase.GetStoreTabsData> {

    private final EconomyManager economyManager;
    private final EconomyRepository economyRepository;
    private final StoreItemPresenterFactory storeItemPresenterFactory;

    @Inject
    public GetStoreTabsUseCase(EconomyManager economyManager,
                               EconomyRepository economyRepository,
                               StoreItemPresenterFactory storeItemPresenterFactory,
                               MemoryLeakMonitor memoryLeakMonitor,
                               @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                               @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.economyManager = economyManager;
        this.economyRepository = economyRepository;
        this.storeItemPresenterFactory = storeItemPresenterFactory;
    }

    @Override
    public Observable<List<StoreTab>> buildUseCaseObservable(final GetStoreTabsData data) {
        // toSortedList waits for the source to complete and emits once, with lower storePriority
        // first; for example, priorities 3, 1, 2 become 1, 2, 3.
        return economyManager.getStorePackages()
                .toSortedList((lhs, rhs) -> Integer.compare(lhs.storePriority(), rhs.storePriority()))
                .map(packages -> buildTabs(packages, data.storeViewContext()));
    }

    private List<StoreTab> buildTabs(List<Package> packages, StoreView$StoreViewContext storeViewContext) {
        // EnumMap iterates in StoreTabEnum declaration order, so tabs come out in that order
        // whatever the package order; within a tab, the LinkedHashMap keeps subtabs in the order
        // their first, lowest-priority package was met.
        Map<StoreTabEnum, Map<StoreSubtab, List<StoreItemPresenter>>> subtabsByTab = new EnumMap<>(StoreTabEnum.class);
        Map<StoreTabEnum, Integer> unseenByTab = new EnumMap<>(StoreTabEnum.class);
        for (Package storePackage : packages) {
            StoreTabEnum tab = storePackage.tab();
            if (tab == null || tab == StoreTabEnum.INVALID) {
                continue;
            }
            Map<StoreSubtab, List<StoreItemPresenter>> subtabs = subtabsByTab.get(tab);
            if (subtabs == null) {
                subtabs = new LinkedHashMap<>();
                subtabsByTab.put(tab, subtabs);
                // Seeding the count at 0 when a tab first appears guarantees every tab in
                // subtabsByTab has an entry, so the later unboxing get never meets null.
                unseenByTab.put(tab, 0);
            }
            // A null subtab is an allowed LinkedHashMap key, so packages without one share a
            // single group.
            List<StoreItemPresenter> items = subtabs.get(storePackage.subtab());
            if (items == null) {
                items = new ArrayList<>();
                subtabs.put(storePackage.subtab(), items);
            }
            items.add(storeItemPresenterFactory.create(storePackage, storeViewContext));
            // Seen state is checked per package id; for example, three packages in one tab with
            // one seen give an unseen count of 2.
            if (!economyRepository.isStorePackageSeen(storePackage.packageIdentifier())) {
                unseenByTab.put(tab, unseenByTab.get(tab) + 1);
            }
        }

        List<StoreTab> tabs = new ArrayList<>();
        for (Map.Entry<StoreTabEnum, Map<StoreSubtab, List<StoreItemPresenter>>> entry : subtabsByTab.entrySet()) {
            // The package count is summed over all subtabs, so subtabs of 2 and 3 items give 5;
            // empty tabs are never created, so the count is at least 1.
            int numPackages = 0;
            for (List<StoreItemPresenter> items : entry.getValue().values()) {
                numPackages += items.size();
            }
            tabs.add(StoreTab.create(entry.getKey(), entry.getValue(), numPackages, unseenByTab.get(entry.getKey())));
        }
        return tabs;
    }

    /**
     * Where the store is shown; handed on to every store item.
     */
    public static final class GetStoreTabsData {
        private final StoreView$StoreViewContext storeViewContext;

        /**
         * The constructor is private, so instances come only from create.
         */
        private GetStoreTabsData(StoreView$StoreViewContext storeViewContext) {
            this.storeViewContext = storeViewContext;
        }

        public static GetStoreTabsData create(StoreView$StoreViewContext storeViewContext) {
            return new GetStoreTabsData(storeViewContext);
        }

        public StoreView$StoreViewContext storeViewContext() {
            return storeViewContext;
        }
    }
}

/*
 * A store presenter that lays out a store tab as a flat list of recycler rows. For each subtab it
 * adds a spacer and then one section presenter holding that subtab's items, and it ends the list
 * with a bottom spacer. While building, it records in the inherited subtabIndexes map the row of
 * each subtab's spacer, keyed by subtab name. The constructor hands all collaborators unchanged to
 * StorePresenter. The @Provided parameters come through W3StorePresenterFactory, and the caller
 * passes only the StoreView.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.StoreTab;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.presenter.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.presenter.StoreItemPresenter;
import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.store.presenter.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@AutoFactory
public class W3StorePresenter extends StorePresenter {
    public W3StorePresenter(@Provided InventoryItemPresenterFactory inventoryItemPresenterFactory,
                            @Provided StoreSectionHeaderPresenterFactory storeSectionHeaderPresenterFactory,
                            @Provided GetValidProductTypesUseCase getValidProductTypesUseCase,
                            @Provided GetStoreTabsUseCase getStoreTabsUseCase,
                            @Provided MarkStorePackageSeenUseCase markStorePackageSeenUseCase,
                            @Provided GetShouldShowStoreFtueUseCase getShouldShowStoreFtueUseCase,
                            @Provided StoreFtueDialogNavigator storeFtueDialogNavigator,
                            @Provided StoreBannerCarouselPresenter storeBannerCarouselPresenter,
                            @Provided ExceptionLogger exceptionLogger,
                            @Provided CurrencyTaxonomyHelper currencyTaxonomyHelper,
                            @Provided StoreBannerEOSConfig storeBannerEOSConfig,
                            @Provided Words2ConnectivityManager words2ConnectivityManager,
                            @Provided EventBus eventBus,
                            @Provided NetworkConnectionRequiredSection networkConnectionRequiredSection,
                            @Provided OfflineDialogNavigator offlineDialogNavigator,
                            @Provided StoreView$StoreViewContext storeViewContext,
                            StoreView view) {
        // Arguments are passed in the same order StorePresenter's constructor declares them.
        super(inventoryItemPresenterFactory,
                storeSectionHeaderPresenterFactory,
                getValidProductTypesUseCase,
                getStoreTabsUseCase,
                markStorePackageSeenUseCase,
                getShouldShowStoreFtueUseCase,
                storeFtueDialogNavigator,
                storeBannerCarouselPresenter,
                exceptionLogger,
                currencyTaxonomyHelper,
                storeBannerEOSConfig,
                words2ConnectivityManager,
                eventBus,
                networkConnectionRequiredSection,
                offlineDialogNavigator,
                storeViewContext,
                view);
    }

    @Override
    public List<RecyclerViewPresenter> createPresentersForTab(StoreTab storeTab) {
        // A new map is made on each call, so indexes from a previously built tab never mix with
        // this one.
        subtabIndexes = new HashMap<>();
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // Row order follows the iteration order of the map that storeTab.subtabs() returns.
        for (Map.Entry<StoreSubtab, List<StoreItemPresenter>> item : storeTab.subtabs().entrySet()) {
            presenters.add(new W3SpacerPresenter(SpacerPosition.BETWEEN, false));
            presenters.add(new W3StoreSectionPresenter(item, storeViewContext));
            // size() - 2 points at the spacer just added, not at the section. With two subtabs A
            // and B, A maps to 0 (spacer 0, section 1) and B maps to 2 (spacer 2, section 3).
            int index = presenters.size() - 2;
            // Keyed by subtab name, so two subtabs with the same name keep only the later index.
            subtabIndexes.put(item.getKey().getSubtabName(), index);
        }
        // Added even when the tab has no subtabs, so an empty tab gives a single bottom-spacer row
        // and an empty index map.
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
        return presenters;
    }
}

/*
 * Builds the store's package list by filtering the packages from getAllPackages. The filtering
 * runs on the executor scheduler. Each package is checked in turn: unvalidated in-app purchases
 * are dropped, then any the config rejects. Bundle packages are moved to the BUNDLES tab and
 * subtab. A package then passes only if its inventory type is in storeItemTypes. All constructor
 * arguments go straight to EconomyManager, and config, storeItemTypes and getType are inherited.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class W3EconomyManager extends EconomyManager
{
    @Inject
    public W3EconomyManager(EconomyRepository economyRepository,
                            EconomyEOSConfig economyEOSConfig,
                            InventoryManager inventoryManager,
                            BundleManager bundleManager,
                            Words2UserPreferences w2UserPreferences,
                            EconomyGooglePlayManager economyGooglePlayManager,
                            Words2UserCenter userCenter,
                            EventBus eventBus,
                            ExceptionLogger exceptionLogger,
                            DependencyManager dependencyManager,
                            DependencyProtocol dependencyProtocol,
                            ClaimableManager claimableManager,
                            CustomTileRepository customTileRepository)
    {
        super(economyRepository, economyEOSConfig, inventoryManager, bundleManager, w2UserPreferences,
                economyGooglePlayManager, userCenter, eventBus, exceptionLogger, dependencyManager,
                dependencyProtocol, claimableManager, customTileRepository);
    }

    @Override
    public Observable<Package> getStorePackages()
    {
        // observeOn moves the filter off the emitting thread, so the tab and subtab changes made
        // in shouldShowStorePackage also happen on the executor scheduler.
        return this.getAllPackages()
                .observeOn(W2Schedulers.executorScheduler())
                .filter(this::shouldShowStorePackage);
    }

    /**
     * This is not a pure predicate, because it can change the package. A bundle that passes the
     * first two checks keeps its BUNDLES tab even if the type check later rejects it.
     */
    private Boolean shouldShowStorePackage(Package p)
    {
        // Only in-app purchase packages must be validated. Other packages skip this check.
        if (p.isIAP() && !p.validated())
        {
            return false;
        }

        if (!this.config.shouldShowPackage(p))
        {
            return false;
        }

        if (EconomyUtils.isBundlePackage(p))
        {
            p.setSubtab(StoreSubtab.BUNDLES);
            p.setTab(StoreTabEnum.BUNDLES);
        }

        // This is a linear scan using identity comparison. If storeItemTypes is empty, every
        // package that reaches this point is rejected.
        for (InventoryItemType type : storeItemTypes)
        {
            if (type == this.getType(p))
            {
                return true;
            }
        }

        return false;
    }

}

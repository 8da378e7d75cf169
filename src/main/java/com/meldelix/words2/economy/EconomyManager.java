/*
 * Decides from the "wwf2_economy_sources" remote optimization whether the store economy is on and
 * which features it offers. It loads per-source coin payouts into the repository, grants
 * first-time (FTUE) packages, and tracks which inventory product types the store may list. It also
 * applies purchases, claims and coin grants to the inventory, with an optional coin cap. The
 * constructor subscribes to EOS assignment events, and initialize must run before the flags and
 * product list mean anything. onEventDispatched reloads payouts when an assignment arrives, and
 * onLogout clears every flag and cache. The product list, the FTUE key cache and the flags are
 * shared by the check methods, by background callbacks on the io and computation schedulers, and
 * by the store package filter.
 */
package com.meldelix.words2.economy;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.game.IGameVersionManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.claimable.ClaimableClaimResult;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.Words2Application.WordsSku;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.dependency.DependencyManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.economy.exception.CoinCapException;
import com.meldelix.words2.common.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * A single instance holds all store flags, so state set by initialize, event callbacks and
 * onLogout is seen by every caller.
 */
@Singleton
public class EconomyManager implements EventBus.IEventHandler {
    private static final String logTag = EconomyManager.class.getSimpleName();

    private final EconomyRepository economyRepository;
    private final InventoryManager inventoryManager;
    private final EconomyGooglePlayManager googlePlayManager;
    private final IUserCenter userCenter;
    private final IGameVersionManager gameVersionManager;
    private final EOSManager eosManager;
    private final EventBus eventBus;
    private final boolean isTablet;
    /**
     * Created by initialize only while some powerup is still locked. It unsubscribes itself once
     * allPowerupsUnlocked turns true, and onLogout unsubscribes and nulls it.
     */
    Subscriber<Void> allPowerupsSubscription;
    private final ExceptionLogger exceptionLogger;
    private DependencyManager dependencyManager;
    private DependencyProtocol dependencyProtocol;
    private final ClaimableManager claimableManager;

    /**
     * Only these types pass isStorePackage, and they are always enabled in isProductEnabled. It is
     * a CopyOnWriteArrayList, so iterating it works on a snapshot while enableCoinIap or
     * lateEnablePowerupsIfAble add to it from other threads.
     */
    private List<InventoryItemType> availableProductTypes = new CopyOnWriteArrayList<>();
    /**
     * Keys are added just before the grant request goes out and removed again on failure, so a
     * pending grant already counts as granted.
     */
    private Set<String> grantedFtueKeys = new HashSet<>(); // local cache of FTUE package keys already granted

    private boolean enabled;
    private boolean blockAtux;
    private boolean cocos3Enabled;
    private boolean storeFtueEnabled;
    private boolean storeTabEnabled;
    private boolean coinCapEnabled;
    /**
     * -1 means no usable cap; initialize and onEventDispatched turn coinCapEnabled off when the
     * amount is -1.
     */
    private long coinCapAmount;
    private int ftueCoinPayout;
    private boolean coinIapEnabled;
    private boolean wordRadarEnabled;
    private boolean swapPlusEnabled;
    private boolean profileFramesEnabled;
    private boolean profileFramesStoreEnabled;
    /**
     * Emits one CoinCapException each time a grant reaches the cap; UI code listens through
     * getCoinCapObservable.
     */
    private PublishRelay<CoinCapException> coinCapRelay;
    /**
     * True for the Words3 SKU, which enables the store even on tablets and forces most feature
     * flags on, but not word radar or swap plus.
     */
    private boolean words3Mode;

    /**
     * The only payout sources loaded on an EOS assignment while the economy is disabled, so
     * referral payouts are still configured when the store is off.
     */
    static private final CurrencySource[] referralSources = {
            CurrencySource.REFERRAL_RECIPIENT_COINS,
            CurrencySource.REFERRAL_RECIPIENT_NO_ADS,
            CurrencySource.REFERRAL_SENDER_COINS,
            CurrencySource.REFERRAL_SENDER_NO_ADS
    };

    /**
     * Set once payouts from an EOS assignment have been stored, and cleared on logout.
     */
    private AtomicBoolean storeSourcesReady = new AtomicBoolean(false);

    /**
     * Only stores collaborators and subscribes to EOS_ASSIGN_SUCCEEDED; no optimization is read
     * until initialize or that event.
     */
    @Inject
    public EconomyManager(EconomyRepository economyRepository,
                          InventoryManager inventoryManager,
                          EconomyGooglePlayManager googlePlayManager,
                          Words2UserCenter userCenter,
                          IGameVersionManager gameVersionManager,
                          EOSManager eosManager,
                          EventBus eventBus,
                          ExceptionLogger exceptionLogger,
                          @Named("is_tablet") boolean isTablet,
                          DependencyManager dependencyManager,
                          DependencyProtocol dependencyProtocol,
                          ClaimableManager claimableManager,
                          WordsSku app) {
        this.economyRepository = economyRepository;
        this.inventoryManager = inventoryManager;
        this.googlePlayManager = googlePlayManager;
        this.userCenter = userCenter;
        this.gameVersionManager = gameVersionManager;
        this.eosManager = eosManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.dependencyManager = dependencyManager;
        this.dependencyProtocol = dependencyProtocol;
        this.coinCapRelay = PublishRelay.create();
        this.isTablet = isTablet;
        this.claimableManager = claimableManager;
        words3Mode = app == WordsSku.Words3;

        this.eventBus.registerEvent(Event.Type.EOS_ASSIGN_SUCCEEDED, this);
    }

    /**
     * When the economy is disabled, nothing below runs, and every flag keeps its earlier value:
     * false on a new instance or after onLogout.
     */
    public void initialize() {
        // determine if we're enabled or not
        Optimization optimization = eosManager.getOptimization("wwf2_economy_sources");

        // Example: outside Words3 on a tablet, enabled stays false even when "store_enabled" is
        // true.
        this.enabled = words3Mode || (EOSManager.getOptimizationVariable(optimization, "store_enabled", false) && !isTablet);
        if (this.enabled) {
            this.blockAtux = words3Mode || EOSManager.getOptimizationVariable(optimization, "block_atux", false);

            this.cocos3Enabled = words3Mode || EOSManager.getOptimizationVariable(optimization, "cocos3_enabled", false);

            this.coinCapEnabled = words3Mode || EOSManager.getOptimizationVariable(optimization, "coin_cap_enabled", false);

            // Every CurrencySource gets an entry, defaulting to 0 coins when the optimization has
            // no value for its key.
            Map<CurrencySource, Long> sources = new HashMap<>();
            for (CurrencySource currencySource : CurrencySource.values()) {
                sources.put(currencySource, EOSManager.getOptimizationVariable(optimization, currencySource.getKey(), 0L));
            }
            economyRepository.setSources(sources);

            economyRepository.setStalenessInterval(Words2Config.getEconomyStalenessInterval());

            this.storeFtueEnabled = words3Mode || EOSManager.getOptimizationVariable(optimization, "store_ftue_enabled", false);
            // Defaults to 60 coins; unlike most flags here it is not forced by Words3 mode.
            this.ftueCoinPayout = EOSManager.getOptimizationVariable(optimization, "source_ftue_complete", 60);

            // Needs Lollipop or later even in Words3 mode, so an older device never gets the store
            // tab.
            this.storeTabEnabled = !Utils.isLowerThanLollipop() && (words3Mode || EOSManager.getOptimizationVariable(optimization, "store_tab_enabled", false));

            // Neither flag is forced by Words3 mode; lateEnablePowerupsIfAble can still turn them
            // on later from inventory FTUE flags.
            this.wordRadarEnabled = EOSManager.getOptimizationVariable(optimization, "heat_map_enabled", false);
            this.swapPlusEnabled = EOSManager.getOptimizationVariable(optimization, "tile_swap_plus_enabled", false);

            this.profileFramesEnabled = words3Mode || EOSManager.getOptimizationVariable(optimization, "profile_frames_enabled", false);
            this.profileFramesStoreEnabled = words3Mode || EOSManager.getOptimizationVariable(optimization, "profile_frames_store_enabled", false);

            // Words3 defaults to 1500, other SKUs to -1. Example: outside Words3,
            // "coin_cap_enabled" true with no "coin_cap_amount" gives -1, so the error is logged
            // and the cap is switched off.
            this.coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", words3Mode ? 1500L : -1L);
            if(this.coinCapAmount == -1 && this.coinCapEnabled){
                exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                this.coinCapEnabled = false;
            }

            // Subscribe to trigger the fetch of the store packages
            getStorePackages()
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), exceptionLogger::caughtException);

            // initialize the google play plugin
            this.coinIapEnabled = words3Mode || EOSManager.getOptimizationVariable(optimization, "coin_iap_enabled", false);
            // Billing setup runs on the io scheduler and finishes after initialize returns, so
            // IAP_COIN joins the product list only later, through enableCoinIap.
            if (this.coinIapEnabled) {
                googlePlayManager.initialize()
                        .subscribeOn(Schedulers.io())
                        .subscribe(ready -> enableCoinIap(this, ready), throwable -> logCaughtError(this, throwable));
            }

            // make sure we've granted the store FTUE
            boolean grantedStoreFtue = this.grantedFtueKeys.contains("wwf2_store_ftue") || this.inventoryManager.hasItem(InventoryItemType.STORE_FTUE_FLAG);
            // Either the cached key or the inventory flag means the store FTUE was already given;
            // grantFtuePackage caches the key, so a second initialize does not request it again.
            if (!grantedStoreFtue) {
                grantFtuePackage("wwf2_store_ftue");
            }

            // The list is cleared and rebuilt so that calling initialize again does not duplicate
            // entries; HINDSIGHT is listed whenever the economy is enabled.
            setupProductDependentFtueTasks();
            this.availableProductTypes.clear();
            this.availableProductTypes.add(InventoryItemType.HINDSIGHT);

            // Word radar is listed only when its flag, the enabled state and the "w2_heatmap"
            // dependency task all agree.
            if (isWordRadarEnabled()) {
                this.availableProductTypes.add(InventoryItemType.WORD_RADAR);
            }

            if (isSwapPlusEnabled()) {
                this.availableProductTypes.add(InventoryItemType.SWAP_PLUS);
            }

            // Six profile frame types are listed together, keyed only on the frames-store flag.
            if (canShowProfileFramesStore()) {
                this.availableProductTypes.add(InventoryItemType.PROFILE_FRAME_COFFEE);
                this.availableProductTypes.add(InventoryItemType.PROFILE_FRAME_KOALA);
                this.availableProductTypes.add(InventoryItemType.PROFILE_FRAME_MONSTER);
                this.availableProductTypes.add(InventoryItemType.PROFILE_FRAME_SPACE);
                this.availableProductTypes.add(InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE);
                this.availableProductTypes.add(InventoryItemType.PROFILE_FRAME_THIN_BLUE);
            }

            // Each inventory refresh retries enabling the powerups until both word radar and swap
            // plus are unlocked.
            if (!allPowerupsUnlocked()) {
                // defers the activation of powerups until their respective dependency is activated
                allPowerupsSubscription = new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Runs on the computation scheduler for every inventory refresh.
                        lateEnablePowerupsIfAble();
                        if (allPowerupsUnlocked()) {
                            // Stops listening once nothing is left to unlock, so later refreshes
                            // no longer touch the product list.
                            allPowerupsSubscription.unsubscribe();
                        }
                    }
                };
                inventoryManager.onInventoryRefreshedObservable()
                        .subscribeOn(Schedulers.computation())
                        .subscribe(allPowerupsSubscription);
            }
        }
    }

    /**
     * Re-checks isCoinIAPEnabled because billing support is only known after Google Play setup.
     * The REFRESH_STORE event makes the store reload with the new coin product.
     */
    private static void enableCoinIap(EconomyManager economyManager, Boolean enabled) {
        if (enabled && economyManager.isCoinIAPEnabled()) {
            economyManager.availableProductTypes.add(InventoryItemType.IAP_COIN);
            economyManager.eventBus.dispatchEvent(new com.meldelix.toybox.EventBus.Event(com.meldelix.toybox.EventBus.Event.Type.REFRESH_STORE));
        }
    }

    private static void logCaughtError(EconomyManager economyManager, Throwable throwable) {
        economyManager.exceptionLogger.caughtException(logTag, throwable);
    }

    /**
     * The user id is read before the key is cached, so with no signed-in user nothing is cached
     * and a later pass can still grant.
     */
    private void grantFtuePackage(String packageIdentifier) {
        try {
            final String finalPackageIdentifier = packageIdentifier;
            long userId = userCenter.getUserId();
            // The key is cached before the request is issued, so a second pass does not request the
            // same package again. onFtueGrantError removes it on failure so a later pass can retry.
            this.grantedFtueKeys.add(packageIdentifier);
            // grantPackage adds each returned product to the inventory as it arrives; no channel
            // is passed for FTUE grants.
            grantPackage(packageIdentifier, userId, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), throwable -> {
                        onFtueGrantError(finalPackageIdentifier, throwable);
                    });
        } catch (UserNotFoundException e) {
            // no current user, nothing to grant
        }
    }

    /**
     * HTTP 412 failures are not logged, but other unsuccessful responses and every non-network
     * error are. In every case the key is dropped so the next check can request the package again.
     */
    private void onFtueGrantError(String packageIdentifier, Throwable throwable) {
        if (throwable instanceof WFNetworkException) {
            // HTTP Status 412 is not reported
            Response res = ((WFNetworkException) throwable).getResponse();
            if (!res.isSuccessful() && res.code() != 412) {
                exceptionLogger.caughtException(throwable);
            }
        } else {
            exceptionLogger.caughtException(throwable);
        }

        if (this.grantedFtueKeys.contains(packageIdentifier)) {
            this.grantedFtueKeys.remove(packageIdentifier);
        }
    }

    /**
     * Example: "w2_heatmap" is ready but WORD_RADAR is not in the product list.
     * isProductEnabled(WORD_RADAR) then reaches its default branch and returns false, so this
     * returns false.
     */
    public boolean allPowerupsUnlocked() {
        boolean swapPlusUnlocked = dependencyManager.isTaskReadyOrFinished("w2_tileswapplus") && isProductEnabled(InventoryItemType.SWAP_PLUS);
        boolean wordRadarUnlocked = dependencyManager.isTaskReadyOrFinished("w2_heatmap") && isProductEnabled(InventoryItemType.WORD_RADAR);

        return swapPlusUnlocked && wordRadarUnlocked && enabled;
    }

    /**
     * A powerup counts as newly unlocked when its inventory FTUE flag exists but its type is not
     * listed. Its key is cached so grantMissingFtuePackages will not grant it again. The type is
     * only listed once its dependency task is ready, so later refreshes enter the branch again
     * until then.
     */
    public void lateEnablePowerupsIfAble() {
        boolean addedPowerup = false;

        // enable word radar powerup if possible
        if (!availableProductTypes.contains(InventoryItemType.WORD_RADAR) && inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG)) {
            if (dependencyManager.isTaskReadyOrFinished("w2_heatmap")) {
                availableProductTypes.add(InventoryItemType.WORD_RADAR);
            }
            grantedFtueKeys.add("wwf2_heat_map_ftue");
            wordRadarEnabled = true;

            addedPowerup = true;
        }

        // enable swap powerup if possible
        if (!availableProductTypes.contains(InventoryItemType.SWAP_PLUS) && inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG)) {
            if (dependencyManager.isTaskReadyOrFinished("w2_tileswapplus")) {
                availableProductTypes.add(InventoryItemType.SWAP_PLUS);
            }
            grantedFtueKeys.add("wwf2_tile_swap_plus_ftue");
            swapPlusEnabled = true;

            addedPowerup = true;
        }
        if (addedPowerup) {
            // One REFRESH_STORE is sent per call, however many powerups changed.
            eventBus.dispatchEvent(new com.meldelix.toybox.EventBus.Event(com.meldelix.toybox.EventBus.Event.Type.REFRESH_STORE));
        }
    }

    /**
     * Each powerup whose FTUE was already granted has its dependency task finished. The rest are
     * passed to finishGameboardFtueTasksIfSeen, with a callback that grants whatever FTUE packages
     * are still missing.
     */
    public void setupProductDependentFtueTasks() {
        if (isEnabled()) {
            List<String> ftueTaskList = new ArrayList();
            if (hasGrantedFtueHindsight()) {
                dependencyManager.finishTask("w2_hindsight");
            } else {
                ftueTaskList.add("w2_hindsight");
            }

            if (hasGrantedFtueWordRadar()) {
                dependencyManager.finishTask("w2_heatmap");
            } else {
                ftueTaskList.add("w2_heatmap");
            }

            if (hasGrantedFtueTileSwapPlus()) {
                dependencyManager.finishTask("w2_tileswapplus");
            } else {
                ftueTaskList.add("w2_tileswapplus");
            }

            dependencyProtocol.finishGameboardFtueTasksIfSeen(ftueTaskList, () -> {
                grantMissingFtuePackages();
            });
        }
    }

    /**
     * Each package needs both conditions: not yet granted (cache or inventory flag) and enabled.
     * Hindsight depends only on its task, while word radar and swap plus also need their flags.
     */
    private void grantMissingFtuePackages() {
        // make sure we've granted all powerup FTUE's that are enabled
        if (!hasGrantedFtueHindsight() && isHindsightEnabled()) {
            grantFtuePackage("wwf2_hindsight_ftue");
        }

        if (!hasGrantedFtueWordRadar() && isWordRadarEnabled()) {
            this.grantFtuePackage("wwf2_heat_map_ftue");
        }

        if (!hasGrantedFtueTileSwapPlus() && isSwapPlusEnabled()) {
            this.grantFtuePackage("wwf2_tile_swap_plus_ftue");
        }
    }

    /**
     * Every EOS assignment reloads payouts. Only when enabled does it also refresh the FTUE payout
     * and the cap amount; coinCapEnabled itself is not re-read, but a missing amount can still
     * turn it off.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch(event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
                Optimization optimization = eosManager.getOptimization("wwf2_economy_sources");
                CurrencySource[] sources;

                if (isEnabled()) {
                    sources = CurrencySource.values();
                    this.ftueCoinPayout = EOSManager.getOptimizationVariable(optimization, "source_ftue_complete", 60);

                    this.coinCapAmount = EOSManager.getOptimizationVariable(optimization, "coin_cap_amount", words3Mode ? 1500L : -1L);
                    if(this.coinCapAmount == -1 && this.coinCapEnabled){
                        exceptionLogger.caughtException(new Exception("Invalid Coin Cap Limit when coin cap is enabled"));
                        this.coinCapEnabled = false;
                    }
                } else {
                    // This branch also runs for assignments that arrive before initialize or after
                    // onLogout, since enabled is false then.
                    sources = referralSources;
                }

                Map<CurrencySource, Long> map = new HashMap<>();
                for (CurrencySource source : sources) {
                    map.put(source, EOSManager.getOptimizationVariable(optimization, source.getKey(), 0L));
                }
                economyRepository.setSources(map);
                storeSourcesReady.set(true);
                eventBus.dispatchEvent(new com.meldelix.toybox.EventBus.Event(com.meldelix.toybox.EventBus.Event.Type.REFRESH_STORE));
                break;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean shouldBlockAfterTurnUX() {
        return blockAtux;
    }

    public boolean isStoreFtueEnabled() {
        return storeFtueEnabled;
    }

    public boolean isStoreTabEnabled() {
        return storeTabEnabled;
    }

    /**
     * Either the frames flag or the frames-store flag is enough to show frames; only the latter
     * adds them to the store.
     */
    public boolean canShowProfileFrames() {
        return profileFramesStoreEnabled || profileFramesEnabled;
    }

    public boolean canShowProfileFramesStore() {
        return profileFramesStoreEnabled;
    }

    public boolean isNewGameboardEnabled() {
        return cocos3Enabled;
    }

    /**
     * The cache answers true as soon as a grant is requested, before the inventory holds the flag;
     * the inventory flag covers grants from earlier sessions.
     */
    public boolean hasGrantedFtueHindsight() {
        return this.grantedFtueKeys.contains("wwf2_hindsight_ftue") || this.inventoryManager.hasItem(InventoryItemType.HINDSIGHT_FTUE_FLAG);
    }

    public boolean isHindsightEnabled() {
        return dependencyManager.isTaskReadyOrFinished("w2_hindsight");
    }

    public boolean hasGrantedFtueWordRadar() {
        return this.grantedFtueKeys.contains("wwf2_heat_map_ftue") || this.inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_FLAG);
    }

    public boolean isWordRadarEnabled() {
        return wordRadarEnabled && isEnabled() && dependencyManager.isTaskReadyOrFinished("w2_heatmap");
    }

    /**
     * Billing support is asked of the Google Play manager on every call, not cached.
     */
    public boolean isCoinIAPEnabled() {
        return coinIapEnabled && isEnabled() && googlePlayManager.isBillingSupported();
    }

    public boolean hasGrantedFtueTileSwapPlus() {
        return grantedFtueKeys.contains("wwf2_tile_swap_plus_ftue") || this.inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_FLAG);
    }

    /**
     * Also needs the highest supported game version to be at least the swap plus version, so older
     * game versions never get the powerup.
     */
    public boolean isSwapPlusEnabled() {
        return isEnabled() && swapPlusEnabled
                && gameVersionManager.getMaximumSupportedGameVersion() >= gameVersionManager.tileSwapPlusVersion()
                && dependencyManager.isTaskReadyOrFinished("w2_tileswapplus");
    }

    /**
     * The key is mapped with InventoryItemType.fromKey, so unknown keys follow whatever type that
     * returns.
     */
    public boolean isProductEnabled(String productType) {
        return isProductEnabled(InventoryItemType.fromKey(productType));
    }

    /**
     * Listed types win first. Otherwise IAP coins follow isCoinIAPEnabled, coin and mystery-box
     * coin follow enabled, and the three no-ads types are enabled even when the economy is off.
     * Any other unlisted type is disabled.
     */
    public boolean isProductEnabled(InventoryItemType type) {
        boolean enabled = false;

        // always enable any product that appears in the product list
        if (availableProductTypes.contains(type)) {
            return true;
        }

        switch (type) {
            case IAP_COIN:
                enabled = isCoinIAPEnabled();
                break;
            case COIN:
            case MYSTERY_BOX_COIN:
                enabled = isEnabled();
                break;
            case NO_ADS:
            case NO_ADS_ANDROID:
            case NO_ADS_TEMP:
                enabled = true;
                break;
            default:
                enabled = false;
                break;
        }

        return enabled;
    }


    /**
     * Emits each store package one by one rather than as a list.
     */
    public Observable<Package> getStorePackages() {
        return getAllPackages()
                .filter(this::isStorePackage);
    }

    /**
     * @param packageModel the package to check
     * @return true if this package should be included in store packages.
     */
    private Boolean isStorePackage(Package packageModel) {
        // IAP packages must be validated by Google Play first. After that, only single-product
        // packages can match, because zero- or multi-product packages map to INVALID, which is
        // never added to the product list here.
        if (packageModel.isIAP() && !packageModel.validated()) {
            return false;
        }

        for (InventoryItemType type : availableProductTypes) {
            // Computed once per loop turn, but the value does not depend on type.
            InventoryItemType productType = packageModel.products().size() == 1
                    ? InventoryItemType.fromKey(packageModel.products().get(0).productIdentifier())
                    : InventoryItemType.INVALID;
            if (type == productType) {
                return true;
            }
        }

        return false;
    }

    /**
     * Zip holds each package list until validatePackages has emitted for it, then keeps the
     * packages and drops the validation output. The repository observable is subscribed once for
     * each zip source.
     */
    public Observable<Package> getAllPackages() {
        Observable<List<Package>> cachedPackages = economyRepository.getPackageObservable().take(1);
        return Observable
                .zip(
                    cachedPackages,
                    cachedPackages.concatMap(googlePlayManager::validatePackages), // products are fetched from server
                    (packages, products) -> packages)
                .flatMap(Observable::from);
    }

    public Package getPackageFromCache(String packageIdentifier) {
        return economyRepository.getPackageFromCache(packageIdentifier);
    }

    /**
     * Gets Inventory Item types that are available for the current store,
     * with optional filtering for Gameboard powerups.
     *
     * @param checkGameboardKey whether or not to only return items with a gameboard key
     * @return the observable of inventory products, optionally filtered, for the store
     */
    public Observable<InventoryItemType> getValidProductTypesObservable(boolean checkGameboardKey) {
        // A negative gameboard key marks a type with no gameboard use; those are dropped only when
        // checkGameboardKey is true.
        return Observable.from(availableProductTypes)
                .filter(type -> !checkGameboardKey || type.getGameboardKey() >= 0);
    }

    /**
     * The balance check is local. Example: with 40 coins and a cost of 50, this errors with
     * InsufficientInventoryException without a server call. On success the result is applied to
     * inventory, and the package is emitted, or null if the result names a different package.
     */
    @WorkerThread
    public Observable<Package> purchasePackage(Package thePackage) {
        long balance = inventoryManager.getCoinBalance();

        if (balance >= thePackage.coinCost()) {
            return economyRepository.purchasePackage(thePackage)
                    .doOnError(EconomyManager::logException)
                    .doOnNext(this::onPackagePurchased)
                    .map(status -> matchPurchaseResult(thePackage, status));
        }

        return Observable.error(new InsufficientInventoryException(InventoryItemType.COIN.getKey(), balance));
    }

    /**
     * Logs only the message; the error still reaches the subscriber.
     */
    private static void logException(Throwable e) {
        Log.e(logTag, e.getMessage());
    }


    /**
     * A null result or a mismatched identifier yields null instead of the package.
     */
    private static Package matchPurchaseResult(Package pack, PackagePurchaseResult result) {
        return (result == null || !TextUtils.equals(result.packageIdentifier(), pack.packageIdentifier())) ? null : pack;
    }

    /**
     * Each Google Play purchase result is applied to inventory before the subscriber sees it.
     */
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
        return googlePlayManager.getPurchaseFlowObservable(activity)
                .doOnNext(this::onPackagePurchaseFlowResult);
    }

    private void onPackagePurchaseFlowResult(PackagePurchaseResult result) {
        applyPurchaseResult(result);
    }

    private void onPackagePurchased(PackagePurchaseResult result) {
        applyPurchaseResult(result);
    }

    /**
     * Results with status "dupe" (any case) change nothing. Otherwise the server's coin balance
     * replaces the local one, and repeated identifiers are counted. Example: [hindsight,
     * hindsight, swap] gives one grant of 2 and one grant of 1.
     */
    private void applyPurchaseResult(PackagePurchaseResult result) {
        if (!"dupe".equalsIgnoreCase(result.status())) {
            inventoryManager.updateCoinBalanceFromSync(result.coinBalance());

            // Count each purchased product identifier
            Map<String, Integer> countedProducts = new HashMap<>();
            for (String productIdentifier : result.purchasedProductIdentifiers()) {
                int currentCount = 0;
                if (countedProducts.get(productIdentifier) != null) {
                    currentCount = countedProducts.get(productIdentifier).intValue();
                }
                countedProducts.put(productIdentifier, currentCount + 1);
            }

            // Grant each product with the count
            for (String productIdentifier : countedProducts.keySet()) {
                int productCount = countedProducts.get(productIdentifier);
                inventoryManager.grantInventoryItem(productIdentifier, productCount);
            }
        }
    }

    public Observable<Boolean> startPurchase(Package pack) {
        return googlePlayManager.startPurchase(pack);
    }

    /**
     * Returns coin cap quantity
     *
     * @return coin cap quantity
     */
    public long getCoinCap() {
        return this.coinCapAmount;
    }

    /**
     * Shown only while the economy and the cap are both on and the cap FTUE is unseen.
     */
    public boolean shouldShowCoinCapFtue() {
        return !economyRepository.getCoinCapFtueSeen() && coinCapEnabled && enabled;
    }

    /**
     * A source with no configured payout grants 0 coins.
     */
    public long getNumberOfCoinsToGrantForSource(CurrencySource source) {
        Long currencySourceCoins = economyRepository.getCurrencySource(source);
        return currencySourceCoins != null ? currencySourceCoins.longValue() : 0L;
    }

    public Observable<CoinCapException> getCoinCapObservable() {
        return coinCapRelay.asObservable();
    }

    /**
     * The cap check uses >=, so reaching the cap exactly counts. Example: cap 1500, balance 1400
     * and grant 100 go to enforceCoinCap, which grants the 100 but still returns an error.
     */
    @WorkerThread
    public Observable<Long> grantCoinsForSource(CurrencySource source) {
        long grantAmount = getNumberOfCoinsToGrantForSource(source);
        long currentCoins = this.inventoryManager.getCoinBalance();
        if (wouldExceedCoinCap(currentCoins, grantAmount)) {
            return enforceCoinCap(currentCoins);
        } else {
            this.inventoryManager.grantPendingCoins(grantAmount);
            return Observable.just(grantAmount);
        }
    }

    /**
     * Same cap rule as grantCoinsForSource, but the returned error is swallowed; the relay has
     * already told the UI.
     */
    public void grantCoinsFromClaim(long grantAmount) {
        long currentCoins = this.inventoryManager.getCoinBalance();
        if (wouldExceedCoinCap(currentCoins, grantAmount)) {
            enforceCoinCap(currentCoins).subscribe(Actions.empty(),
                                                    Actions.empty());
        } else {
            this.inventoryManager.grantPendingCoins(grantAmount);
        }
    }

    private boolean wouldExceedCoinCap(long currentCoins, long grantAmount) {
        return coinCapEnabled && (grantAmount + currentCoins) >= coinCapAmount;
    }

    /**
     * Example: balance 1600 and cap 1500 give -100, so nothing is granted. The relay is called
     * before the error observable is returned, so listeners are told even if the caller never
     * subscribes.
     */
    private Observable<Long> enforceCoinCap(long currentCoins) {
        // if we're starting below the cap, grant the coins up to
        // the cap and reject anything above it
        long availableCoins = coinCapAmount - currentCoins;
        if (availableCoins > 0) {
            this.inventoryManager.grantPendingCoins(availableCoins);
        }

        // notify the UI the cap limit has been reached
        CoinCapException exception = new CoinCapException(this.shouldShowCoinCapFtue(), this.inventoryManager.getCoinBalance());
        this.coinCapRelay.call(exception);

        // disallow the grant
        return Observable.error(exception);
    }

    /**
     * Wraps the single id in a list and emits the first result, or null when there are no results.
     */
    public Observable<ClaimableClaimResult> claimClaimableItem(@NonNull Long claimableId) {
        return claimClaimableItems(Collections.singletonList(claimableId))
                .map(EconomyManager::firstClaimResult);

    }

    private static ClaimableClaimResult firstClaimResult(List<ClaimableClaimResult> results) {
        if (results.size() > 0) {
            return results.get(0);
        }
        return null;
    }

    /**
     * An empty key list returns at once without calling the claimable manager. Claimed products
     * are granted only while the returned observable is subscribed.
     */
    public Observable<List<ClaimableClaimResult>> claimClaimableItems(@NonNull final List<Long> unclaimedClaimableKeys) {
        if (ListUtils.isEmpty(unclaimedClaimableKeys)) {
            // Return an empty list if the input is an empty list
            return Observable.just(Collections.emptyList());
        }
        // grant claimable items as the results are received
        return claimableManager.claim(unclaimedClaimableKeys)
                .doOnNext(results -> grantClaimedProducts(this, results));
    }

    /**
     * Products go into inventory as each one is emitted, so a caller that never subscribes grants
     * nothing.
     */
    public Observable<Product> grantPackage(String packageIdentifier, long userId, @Nullable String channel) {
        return economyRepository.grantPackage(packageIdentifier, userId, channel)
                .compose(products -> grantProductsOnNext(this, products));
    }

    public Observable<Product> grantDailyDripPackage() {
        return economyRepository.grantDailyDripPackage()
                .compose(products -> grantProductsOnNext(this, products));
    }

    private static Observable<Product> grantProductsOnNext(EconomyManager manager, Observable<Product> products) {
        return products.doOnNext(product -> grantProduct(manager, product));
    }

    /**
     * Any product whose type matches the COIN key in any letter case is granted as COIN, whatever
     * its identifier.
     */
    private static void grantProduct(EconomyManager manager, Product product) {
        String type = product.productIdentifier();
        if (InventoryItemType.COIN.getKey().equalsIgnoreCase(product.productType())) {
            type = InventoryItemType.COIN.getKey();
        }

        manager.inventoryManager.grantInventoryItem(type, product.quantity());
    }

    /*****************************************************************************
     *   New User Economy Stuff
     *****************************************************************************/

    public Observable<Boolean> shouldShowStoreFtue() {
        // Always false, whatever storeFtueEnabled says.
        return Observable.just(false);
    }

    /**
     * Captures the payout when called; a later EOS assignment does not change an observable
     * already returned.
     */
    public Observable<Integer> getFtueCoinPayout() {
        return Observable.just(ftueCoinPayout);
    }


    /**
     * Collections are replaced with new instances rather than cleared. The event subscription
     * stays, so assignments after logout take the disabled path until initialize runs again.
     */
    public void onLogout() {
        this.economyRepository.reset();
        this.enabled = false;
        this.availableProductTypes = new CopyOnWriteArrayList<>();
        this.grantedFtueKeys = new HashSet<>();
        this.ftueCoinPayout = 0;
        this.blockAtux = false;
        this.cocos3Enabled = false;
        this.storeFtueEnabled = false;
        this.storeTabEnabled = false;
        this.coinCapEnabled = false;
        this.coinCapAmount = -1;
        this.coinIapEnabled = false;
        this.wordRadarEnabled = false;
        this.swapPlusEnabled = false;
        this.profileFramesEnabled = false;
        this.profileFramesStoreEnabled = false;
        this.storeSourcesReady.set(false);

        // Stops the inventory-refresh listener so it cannot change the product list after logout.
        if (allPowerupsSubscription != null) {
            allPowerupsSubscription.unsubscribe();
            allPowerupsSubscription = null;
        }
    }

    /**
     * Claims with null grantedProducts are skipped. Mystery-box coins go through
     * grantCoinsFromClaim so the coin cap applies, while other items are granted directly by key
     * and quantity.
     */
    private static void grantClaimedProducts(EconomyManager manager, List<ClaimableClaimResult> claimResultList) {
        for (ClaimableClaimResult claimResult : claimResultList) {
            // Ensure grantedProducts is not null before using it.
            if (claimResult.grantedProducts() != null) {
                // Iterate the granted products
                for (Map.Entry<String, Integer> product : claimResult.grantedProducts().products().entrySet()) {
                    String item = product.getKey();
                    int quantity = product.getValue().intValue();
                    if (item.equals(InventoryItemType.MYSTERY_BOX_COIN.getKey())) {
                        manager.grantCoinsFromClaim(quantity);
                    } else {
                        manager.inventoryManager.grantInventoryItem(item, quantity);
                    }
                }
            }
        }
    }
}

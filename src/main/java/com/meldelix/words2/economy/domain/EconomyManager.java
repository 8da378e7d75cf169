/*
 * Decides which store product types are enabled, grants first-time (FTUE) packages, applies
 * purchase and grant results to the inventory and custom tiles, and limits coin grants with a coin
 * cap. initialize builds the enabled type list from config and inventory, starts Google Play IAP
 * setup, grants the store FTUE package, settles the FTUE dependency tasks and watches inventory
 * refreshes to enable powerups later. Purchase and grant observables from the repository or Google
 * Play pass their results through applyPurchaseResult or applyGrantedProduct before callers see
 * them. Coin grants check the cap first and, when the user should see it, top up to the limit and
 * publish a CoinCapException on a relay. onLogout resets the shared state so the next initialize
 * starts from scratch.
 */
package com.meldelix.words2.economy.domain;




import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.Product;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyProtocol;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InsufficientInventoryException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Singleton
public class EconomyManager {
    private final EconomyRepository repository;
    private final InventoryManager inventoryManager;
    private final EconomyGooglePlayManager googlePlayManager;
    private final IUserCenter userCenter;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private final ClaimableManager claimableManager;
    private W2CustomTilesRepository customTilesRepository;
    private EconomyEOSConfig economyConfig;
    private DependencyManager dependencyManager;
    private DependencyProtocol dependencyProtocol;
    /**
     * Set by initialize only when some powerup is not yet unlocked; onLogout unsubscribes and
     * clears it so refreshes stop calling lateEnablePowerupsIfAble.
     */
    Subscriber<Void> inventoryRefreshSubscription;

    /**
     * Added to from the Google Play callback and the inventory refresh subscriber while
     * getValidProductTypesObservable may be iterating it, so a copy-on-write list is used. Each
     * iteration sees a snapshot.
     */
    protected List<InventoryItemType> enabledProductTypes = new CopyOnWriteArrayList<>();
    /**
     * Offer keys that may show on the store banner; this class only reads entries and removes
     * them.
     */
    protected Set<String> validOfferKeys = new HashSet<>();
    /**
     * Package keys this session has recorded as granted. Every hasGrantedFtue check accepts either
     * a key here or the matching FTUE_GRANT item in the inventory.
     */
    private Set<String> grantedFtueKeys = new HashSet<>();
    protected BundleManager bundleManager;
    private UserPreferences userPreferences;
    /**
     * Publishes each CoinCapException only to observers subscribed at that moment. Earlier events
     * are not replayed.
     */
    private PublishRelay<CoinCapException> coinCapRelay;

    /**
     * Becomes true after loadCurrencySources and false again on logout.
     */
    private AtomicBoolean currencySourcesLoaded = new AtomicBoolean(false);

    private static String logTag = EconomyManager.class.getSimpleName();

    @Inject
    public EconomyManager(EconomyRepository repository,
                          EconomyEOSConfig economyConfig,
                          InventoryManager inventoryManager,
                          BundleManager bundleManager,
                          Words2UserPreferences userPreferences,
                          EconomyGooglePlayManager googlePlayManager,
                          Words2UserCenter userCenter,
                          EventBus eventBus,
                          ExceptionLogger exceptionLogger,
                          DependencyManager dependencyManager,
                          DependencyProtocol dependencyProtocol,
                          ClaimableManager claimableManager,
                          W2CustomTilesRepository customTilesRepository) {
        this.repository = repository;
        this.economyConfig = economyConfig;
        this.inventoryManager = inventoryManager;
        this.googlePlayManager = googlePlayManager;
        this.userCenter = userCenter;
        this.bundleManager = bundleManager;
        this.userPreferences = userPreferences;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.dependencyManager = dependencyManager;
        this.dependencyProtocol = dependencyProtocol;
        // Created once per instance, so the relay outlives onLogout and existing subscribers keep
        // receiving coin cap events.
        coinCapRelay = PublishRelay.create();
        this.claimableManager = claimableManager;
        this.customTilesRepository = customTilesRepository;
    }

    /**
     * Returns at once when the economy is disabled, leaving the type list as it was. Otherwise the
     * list is cleared and rebuilt, so calling this again does not duplicate entries. The list must
     * be filled before allPowerupsUnlocked runs at the end, because that check reads it.
     */
    public void initialize() {
        if (!economyConfig.isEconomyEnabled()) {
            return;
        }

        // Add the common core product types.
        enabledProductTypes.clear();
        enabledProductTypes.add(InventoryItemType.CORE_PRODUCT);
        enabledProductTypes.add(InventoryItemType.CORE_POWERUP);

        if (economyConfig.isWordRadarEnabled()) {
            enabledProductTypes.add(InventoryItemType.WORD_RADAR);
        }

        if (economyConfig.isSwapPlusEnabled()) {
            enabledProductTypes.add(InventoryItemType.SWAP_PLUS);
        }

        // The radar/swap bundles are offered only when both of their features are enabled.
        if (economyConfig.isWordRadarEnabled() && economyConfig.isSwapPlusEnabled()) {
            enabledProductTypes.add(InventoryItemType.RADAR_SWAP_BUNDLE);
            enabledProductTypes.add(InventoryItemType.RADAR_SWAP_BUNDLE_EXTRA);
        }

        if (economyConfig.canShowProfileFramesStore()) {
            enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_FIRST);
            enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_SECOND);
            enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_THIRD);
            enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_FOURTH);
            enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_FIFTH);
            enabledProductTypes.add(InventoryItemType.PROFILE_FRAME_SIXTH);
        }

        // The no-ads products are listed only while the inventory says ads are shown. An owner of
        // NO_ADS is still reported enabled by isProductEnabled's fallback.
        if (inventoryManager.shouldShowAds()) {
            enabledProductTypes.add(InventoryItemType.NO_ADS);
            enabledProductTypes.add(InventoryItemType.NO_ADS_PACK);
        }

        if (economyConfig.isWordFinderEnabled()) {
            enabledProductTypes.add(InventoryItemType.WORD_FINDER);
        }

        // IAP
        if (economyConfig.isStoreIAPEnabled()) {
            // IAP setup is asynchronous. COIN_IAP is added later by onCoinIapAvailable, and setup
            // errors are only logged.
            googlePlayManager
                    .initialize()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                            this::onCoinIapAvailable,
                            this::onStoreIapError);
        }

        // Same rule as the other hasGrantedFtue checks: a local key or the inventory grant item
        // counts as already granted.
        boolean hasGrantedStoreFtue = false;
        if (grantedFtueKeys.contains("wwf2_store_ftue") || inventoryManager.hasItem(InventoryItemType.STORE_FTUE_GRANT)) {
            hasGrantedStoreFtue = true;
        }

        // Only grant to users who haven't been granted before
        if(!hasGrantedStoreFtue) {
            grantFtuePackage("wwf2_store_ftue");
        }

        // Grant any product specific ftue that the user has finished, but not been paid for
        setupProductDependentFtueTasks();

        // If the user doesn't have all powerups unlocked we will add a listener that will
        // check for unlock due to inventory refresh, e.g. level up, payment, etc.
        if (!allPowerupsUnlocked()) {
            // Completion and errors are ignored. Each refresh emission re-checks the FTUE grant
            // items so powerups can be enabled without a new initialize.
            inventoryRefreshSubscription = new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void vals) {
                    lateEnablePowerupsIfAble();
                }
            };
            // The subscription is made on the computation scheduler rather than on the caller's
            // thread.
            inventoryManager
                    .onInventoryRefreshedObservable()
                    .subscribeOn(Schedulers.computation())
                    .subscribe(inventoryRefreshSubscription);
        }
    }

    /**
     * COIN_IAP needs both a positive Play availability result and the coin IAP config flag. The
     * event tells store screens to reload their product list.
     */
    private void onCoinIapAvailable(Boolean bAvailable) {
        if (bAvailable && economyConfig.isCoinIAPEnabled()) {
            enabledProductTypes.add(InventoryItemType.COIN_IAP);
            eventBus.dispatchEvent(new Event(Event.Type.STORE_PRODUCTS_CHANGED));
        }
    }

    private void onStoreIapError(Throwable exception) {
        exceptionLogger.caughtException(logTag, exception);
    }

    // Grants an FTUE package once; the key is forgotten again if the grant fails.
    private void grantFtuePackage(String packageKey) {
        try {
            // getUserId may throw UserNotFoundException, which is swallowed below. Because the key
            // is added after this call, nothing is recorded or requested when there is no user.
            long userId = userCenter.getUserId();
            // The key is recorded before the request is subscribed, so the hasGrantedFtue checks
            // treat the package as granted while it is in flight. onGrantPackageError removes it
            // again so a later call can retry.
            grantedFtueKeys.add(packageKey);
            grantPackage(packageKey, userId, null)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(
                        Actions.empty(),
                        err -> onGrantPackageError(packageKey, err)
                    );
        } catch (UserNotFoundException e) {

        }
    }

    /**
     * Network failures are logged unless the response was successful or returned HTTP 412; all
     * other errors are always logged. In every case the key is then dropped, so the hasGrantedFtue
     * checks fall back to the inventory and grantFtuePackage can request the package again.
     */
    private void onGrantPackageError(String packageKey, Throwable err) {
        if (err instanceof WFNetworkException) {
            Response response = ((WFNetworkException)err).getResponse();
            if (!response.isSuccessful() && response.code() != 412) {
                exceptionLogger.caughtException(err);
            }
        } else {
            exceptionLogger.caughtException(err);
        }
        if (grantedFtueKeys.contains(packageKey)) {
            grantedFtueKeys.remove(packageKey);
        }
    }

    // Powerups may also be unlocked later through inventory rather than purchase; in that case
    // lateEnablePowerupsIfAble enables them and redraws the board flows.
    public boolean allPowerupsUnlocked() {
        boolean swapPlusEnabled = isProductEnabled(InventoryItemType.SWAP_PLUS);
        boolean wordRadarEnabled = isProductEnabled(InventoryItemType.WORD_RADAR);
        boolean wordFinderEnabled = isProductEnabled(InventoryItemType.WORD_FINDER);

        return swapPlusEnabled && wordRadarEnabled && wordFinderEnabled && economyConfig.isEconomyEnabled();
    }

    /**
     * For each powerup not yet listed, owning its FTUE grant item enables the product, records its
     * package key and turns on its optimization flag in the config. A single
     * STORE_PRODUCTS_CHANGED event is sent however many were enabled. For example, a refresh that
     * adds both the radar and swap grant items yields two additions and one event.
     */
    public void lateEnablePowerupsIfAble() {
        boolean shouldDraw = false;

        // WordRadar
        if (!enabledProductTypes.contains(InventoryItemType.WORD_RADAR)) {
            if (inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_GRANT)) {
                enabledProductTypes.add(InventoryItemType.WORD_RADAR);
                grantedFtueKeys.add("wwf2_heat_map_ftue");
                economyConfig.setWordRadarOptimizationEnabled(true);
                shouldDraw = true;
            }
        }

        // SwapPlus
        if (!enabledProductTypes.contains(InventoryItemType.SWAP_PLUS)) {
            if (inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_GRANT)) {
                enabledProductTypes.add(InventoryItemType.SWAP_PLUS);
                grantedFtueKeys.add("wwf2_tile_swap_plus_ftue");
                economyConfig.setSwapPlusOptimizationEnabled(true);
                shouldDraw = true;
            }
        }

        // WordFinder
        if (!enabledProductTypes.contains(InventoryItemType.WORD_FINDER)) {
            if (inventoryManager.hasItem(InventoryItemType.WORD_FINDER_FTUE_GRANT)) {
                enabledProductTypes.add(InventoryItemType.WORD_FINDER);
                grantedFtueKeys.add("wwf3_word_finder_ftue");
                economyConfig.setWordFinderOptimizationEnabled(true);
                shouldDraw = true;
            }
        }

        if (shouldDraw) {
            eventBus.dispatchEvent(new Event(Event.Type.STORE_PRODUCTS_CHANGED));
        }
    }

    /**
     * A feature whose FTUE package was granted has its dependency task finished. Every other task
     * name is collected. For example, if only the radar package was granted, w2_heatmap is
     * finished and the list holds w2_hindsight, w2_tileswapplus and w3_wordfinder.
     */
    public void setupProductDependentFtueTasks() {
        if (!economyConfig.isEconomyEnabled()) {
            return;
        }

        List<String> unfinishedProductDependentFtueTasks = new ArrayList<>();
        if (hasGrantedFtueHindsight()) {
            dependencyManager.finishTask("w2_hindsight");
        } else {
            unfinishedProductDependentFtueTasks.add("w2_hindsight");
        }
        if (hasGrantedFtueWordRadar()) {
            dependencyManager.finishTask("w2_heatmap");
        } else {
            unfinishedProductDependentFtueTasks.add("w2_heatmap");
        }
        if (hasGrantedFtueTileSwapPlus()) {
            dependencyManager.finishTask("w2_tileswapplus");
        } else {
            unfinishedProductDependentFtueTasks.add("w2_tileswapplus");
        }
        if (hasGrantedFtueWordFinder()) {
            dependencyManager.finishTask("w3_wordfinder");
        } else {
            unfinishedProductDependentFtueTasks.add("w3_wordfinder");
        }

        // If the user has any of this tasks active, we should make sure they do not complete unless
        // the user is supposed to have these items.
        dependencyProtocol.finishGameboardFtueTasksIfSeen(unfinishedProductDependentFtueTasks, this::grantMissingFtueRewards);
    }

    // Grants the FTUE packages of enabled features that the user has not received yet.
    private void grantMissingFtueRewards() {
        // isHindsightEnabled always returns true, so only the granted check gates this grant. The
        // other three also need their config flag.
        if (!hasGrantedFtueHindsight() && isHindsightEnabled()) {
            grantFtuePackage("wwf2_hindsight_ftue");
        }
        if (!hasGrantedFtueWordRadar() && economyConfig.isWordRadarEnabled()) {
            grantFtuePackage("wwf2_heat_map_ftue");
        }
        if (!hasGrantedFtueTileSwapPlus() && economyConfig.isSwapPlusEnabled()) {
            grantFtuePackage("wwf2_tile_swap_plus_ftue");
        }
        if (!hasGrantedFtueWordFinder() && economyConfig.isWordFinderEnabled()) {
            grantFtuePackage("wwf3_word_finder_ftue");
        }
    }

    /**
     * The config loads first and the flag is set before the event, so listeners reacting to the
     * event see the sources as loaded.
     */
    public void loadCurrencySources() {
        economyConfig.loadCurrencySources();
        currencySourcesLoaded.set(true);
        eventBus.dispatchEvent(new Event(Event.Type.STORE_PRODUCTS_CHANGED));
    }

    public boolean hasGrantedFtueHindsight() {
        return grantedFtueKeys.contains("wwf2_hindsight_ftue") || inventoryManager.hasItem(InventoryItemType.HINDSIGHT_FTUE_GRANT);
    }

    public boolean hasGrantedFtueWordFinder() {
        return grantedFtueKeys.contains("wwf3_word_finder_ftue") || inventoryManager.hasItem(InventoryItemType.WORD_FINDER_FTUE_GRANT);
    }

    public boolean hasGrantedFtueWordRadar() {
        return grantedFtueKeys.contains("wwf2_heat_map_ftue") || inventoryManager.hasItem(InventoryItemType.WORD_RADAR_FTUE_GRANT);
    }

    /**
     * True when any one of three holds: the NO_ADS item, the Android no-ads item, or the
     * inventory's temporary no-ads state.
     */
    public boolean isNoAdsEnabled() {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS)
                || isNoAdsAndroidEnabled()
                || inventoryManager.isNoAdsTempEnabled();
    }

    public boolean isNoAdsAndroidEnabled() {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID);
    }

    public boolean hasGrantedFtueTileSwapPlus() {
        return grantedFtueKeys.contains("wwf2_tile_swap_plus_ftue") || inventoryManager.hasItem(InventoryItemType.SWAP_PLUS_FTUE_GRANT);
    }

    public boolean isHindsightEnabled() {
        return true;
    }

    /**
     * Converts the key with InventoryItemType.fromKey and applies the rules of the type overload.
     */
    public boolean isProductEnabled(String productKey) {
        return isProductEnabled(InventoryItemType.fromKey(productKey));
    }

    /**
     * The enabled list is checked first. Types outside it fall back to live config or inventory
     * checks, and any type without a case returns false. A null type passes the contains check and
     * then makes the enum switch throw NullPointerException, so callers must pass a real type.
     */
    public boolean isProductEnabled(InventoryItemType type) {
        if (enabledProductTypes.contains(type)) {
            return true;
        }

        switch (type) {
            case ECONOMY_PRODUCT:
            case ECONOMY_PACKAGE:
            case ECONOMY_OFFER:
            case COINS: return economyConfig.isEconomyEnabled();
            case COIN_IAP:
                return economyConfig.isCoinIAPEnabled();
            case NO_ADS:
                return isNoAdsEnabled();
            case NO_ADS_ANDROID:
                return isNoAdsAndroidEnabled();
            // The no-ads offer stays available only while the user owns neither NO_ADS nor
            // NO_ADS_ANDROID.
            case NO_ADS_OFFER:
                return !inventoryManager.hasItem(InventoryItemType.NO_ADS) &&
                        !inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID);
        }

        return false;
    }

    public Package getPackageFromCache(String packageKey) {
        return repository.getPackageFromCache(packageKey);
    }

    // When isGameboardStore is true, only product types that have a gameboard key are included.
    public Observable<InventoryItemType> getValidProductTypesObservable(boolean isGameboardStore) {
        return Observable.from(enabledProductTypes)
                .filter(productType -> shouldIncludeType(isGameboardStore, productType));
    }

    /**
     * A negative gameboard key means the type has no gameboard slot. With isGameboardStore set, a
     * key of -1 is filtered out while 0 or more passes.
     */
    private static Boolean shouldIncludeType(boolean isGameboardStore, InventoryItemType productType) {
        return !isGameboardStore || productType.getGameboardKey() >= 0;
    }

    /**
     * A bundle is typed by its package identifier, a single-product package by that product's
     * identifier, and any other package is GENERIC_PACKAGE.
     */
    protected InventoryItemType getType(Package p) {
        if (EconomyUtils.isBundlePackage(p)) {
            return InventoryItemType.fromKey(p.packageIdentifier());
        } else if (p.products().size() == 1) {
            return InventoryItemType.fromKey(p.products().get(0).productIdentifier());
        } else {
            return InventoryItemType.GENERIC_PACKAGE;
        }
    }

    /**
     * The balance is checked locally before any request; a balance equal to the cost is enough.
     * With a balance of 90 and a cost of 100, the observable fails with
     * InsufficientInventoryException carrying the COINS key and 90, and no purchase is sent.
     */
    public Observable<Package> purchasePackage(Package p) {
        long coinBalance = inventoryManager.getCoinBalance();
        if (coinBalance >= p.coinCost()) {
            // The result updates the inventory before the map step. The caller then receives the
            // original package, or null when the result's identifier differs.
            return repository
                    .purchasePackage(p)
                    .doOnError(EconomyManager::logError)
                    .doOnNext(this::applyPurchaseResult)
                    .map(pkg -> matchPurchasedPackage(p, pkg));
        } else {
            return Observable.error(new InsufficientInventoryException(InventoryItemType.COINS.getKey(), coinBalance));
        }
    }

    private static void logError(Throwable err) {
        Log.e(logTag, err.getMessage());
    }

    private static Package matchPurchasedPackage(Package p, PackagePurchaseResult pkg) {
        // TextUtils.equals treats two null identifiers as equal.
        if (pkg != null && TextUtils.equals(pkg.packageIdentifier(), p.packageIdentifier())) {
            return p;
        }
        return null;
    }

    /**
     * Google Play purchase results go through the same applyPurchaseResult step as coin purchases
     * before reaching subscribers.
     */
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
        return googlePlayManager
                .getPurchaseFlowObservable(activity)
                .doOnNext(this::applyPurchaseResult);
    }

    /**
     * Results with status "dupe" (any case) change nothing. Others first sync the coin balance,
     * then count identifiers. For example, tileA, tileA, radar becomes tileA=2 and radar=1. The
     * custom tiles repository consumes the products it handles first and returns the remainder,
     * and only that remainder is granted to the inventory, so tile products are not granted twice.
     */
    private void applyPurchaseResult(PackagePurchaseResult result) {

        // If a purchase result is "dupe", just discard it.
        if ("dupe".equalsIgnoreCase(result.status())) {
            return;
        }

        // Update the inventory coin balance.
        inventoryManager.updateCoinBalanceFromSync(result.coinBalance());

        // Count the number of products of each type.
        Map<String, Integer> inventory = new HashMap<>();
        for (String productIdentifier : result.purchasedProductIdentifiers()) {
            Integer quantity = inventory.get(productIdentifier);

            if (quantity == null) {
                quantity = 0;
            }

            quantity += 1;
            inventory.put(productIdentifier, quantity);
        }

        // Update the tiles repository.
        Map<String, Integer> remainderInventory = customTilesRepository.updateTileInventoryFromPurchaseResult(inventory);

        // Grant the products left over by the custom tiles repository to the inventory.
        for (String itemKey : remainderInventory.keySet()) {
            Integer balance = remainderInventory.get(itemKey);
            inventoryManager.grantInventoryItem(itemKey, balance);
        }
    }

    public Observable<Boolean> startPurchase(Package pkg) {
        return googlePlayManager.startPurchase(pkg);
    }

    /**
     * A source with no configured amount grants 0 coins.
     */
    public long getNumberOfCoinsToGrantForSource(CurrencySource currencySource) {
        Long coinsToGrant = repository.getCurrencySource(currencySource);
        return coinsToGrant != null ? coinsToGrant : 0;
    }

    public Observable<CoinCapException> getCoinCapObservable() {
        return coinCapRelay.asObservable();
    }

    /**
     * Grants coins from a claim, going through the coin cap flow when needed.
     * @param claimValue  the number of coins to grant
     */
    public void grantCoinsFromClaim(long claimValue) {

        long coinBalance = inventoryManager.getCoinBalance();

        // If the amount changed to currency would cause a coin cap threshold flow to trigger AND
        // the user should see the flow, handle in the next flow. Otherwise, just grant as usual.
        if (wouldHitCoinCap(coinBalance, claimValue) && userPreferences.getShouldShowCoinCap()) {
            handleCoinCapExceeded(coinBalance)
                    .subscribe(
                        Actions.empty(),
                        Actions.empty()
                    );
        }
        else {
            inventoryManager.grantPendingCoins(claimValue);
        }
    }

    /**
     * Emits the amount granted. In the cap path it instead fails with CoinCapException, after the
     * top-up to the limit has already been granted.
     */
    public Observable<Long> grantCoinsForSource(CurrencySource currencySource) {

        long coinsToGrant = getNumberOfCoinsToGrantForSource(currencySource);
        long coinBalance = inventoryManager.getCoinBalance();

        // If there is a coin cap configured, and with the addition of the coins we would go
        // beyond that cap, stop and trigger the coin cap flow. If not, grant coins.
        if (wouldHitCoinCap(coinBalance, coinsToGrant) && userPreferences.getShouldShowCoinCap()) {
            return handleCoinCapExceeded(coinBalance);
        }

        inventoryManager.grantPendingCoins(coinsToGrant);
        return Observable.just(coinsToGrant);
    }

    /**
     * Uses >=, so a balance exactly at the limit counts as at the cap.
     */
    public boolean isAtCoinCap() {
        long coinBalance = inventoryManager.getCoinBalance();
        return economyConfig.isCoinCapEnabled() && coinBalance >= economyConfig.getCoinCapLimit();
    }

    /**
     * Uses >= while willExceedCoinCap uses >. With a cap of 1000, a balance of 900 and a grant of
     * 100, this is true but willExceedCoinCap is false, so landing exactly on the cap starts the
     * cap flow.
     */
    private boolean wouldHitCoinCap(long coinBalance, long coinsToGrant) {
        return economyConfig.isCoinCapEnabled() && coinBalance + coinsToGrant >= economyConfig.getCoinCapLimit();
    }

    public boolean willExceedCoinCap(long coinBalance, long coinsToGrant) {
        return economyConfig.isCoinCapEnabled() && coinBalance + coinsToGrant > economyConfig.getCoinCapLimit();
    }

    /**
     * The grant and the relay event happen immediately when this is called, not on subscription.
     * They take effect even if the returned error observable is never subscribed. The exception
     * reports the balance read after the top-up.
     */
    private Observable<Long> handleCoinCapExceeded(long coinBalance) {

        // The balance may already be above the cap; only the missing difference is granted,
        // coins are never taken away.
        long coinsToGrant = economyConfig.getCoinCapLimit() - coinBalance;
        if (coinsToGrant > 0) {
            inventoryManager.grantPendingCoins(coinsToGrant);
        }

        // Notify other modules that we've reached the cap
        CoinCapException exception = new CoinCapException(economyConfig.shouldShowCoinCapFtue(), inventoryManager.getCoinBalance());
        coinCapRelay.call(exception);

        return Observable.error(exception);
    }

    /**
     * Observable.just reads the config value when this method is called, not when it is
     * subscribed.
     */
    public Observable<Long> getCoinCapLimit() {
        return Observable.just(economyConfig.getCoinCapLimit());
    }

    public Observable<Boolean> getShouldShowCoinCapFtue() {
        return Observable.just(economyConfig.shouldShowCoinCapFtue());
    }

    /**
     * All package grants should be composed through this method to ensure that the customtile contributions route
     * through the custom tile code.
     */
    public Observable<Product> grantPackage(String packageKey, long userId, String reason) {
        return repository
                .grantPackage(packageKey, userId, reason)
                .compose(this::applyProductGrantSideEffects);
    }

    /**
     * Side effects run once per emitted product. The raw Observable return type lets it be passed
     * to compose.
     */
    private Observable applyProductGrantSideEffects(Observable<Product> observable) {
        return observable
                .doOnNext(this::applyGrantedProduct);
    }

    /**
     * Custom tiles go only to the custom tiles repository. Coin products are stored under the
     * COINS key instead of their own identifier, so a coin product with quantity 500 calls
     * grantInventoryItem with the COINS key and 500. Every other product is stored under its
     * product identifier.
     */
    private void applyGrantedProduct(Product product) {
        String productId = product.productIdentifier();
        InventoryItemType itemType = InventoryItemType.fromKey(product.productType());

        // Custom tiles are granted through the custom tiles repository.
        if (itemType == InventoryItemType.CUSTOM_TILE) {
            customTilesRepository.updateTileInventoryFromProductGrant(product);
            return;
        }

        // Currency grants are stored in the inventory under the coins key.
        if (itemType == InventoryItemType.COINS) {
            productId = itemType.getKey();
        }
        inventoryManager.grantInventoryItem(productId, product.quantity());
    }

    public void removeOfferFromValidOffersList(String offer) {
        validOfferKeys.remove(offer);
    }

    public boolean isOfferValidForStoreBanner(String offer) {
        return validOfferKeys.contains(offer);
    }

    /**
     * Always emits false, whatever the config or inventory holds.
     */
    public Observable<Boolean> shouldShowStoreFtue() {
        return Observable.just(false);
    }

    public Observable<Integer> getFtueCoinPayout() {
        return Observable.just(economyConfig.getStoreFtuePayout());
    }

    /**
     * The collections are replaced with new instances rather than cleared. Observables built
     * earlier keep their old list, as noted for getValidProductTypesObservable.
     */
    public void onLogout() {
        repository.reset();
        enabledProductTypes = new CopyOnWriteArrayList<>();
        grantedFtueKeys = new HashSet<>();
        currencySourcesLoaded.set(false);
        if (inventoryRefreshSubscription != null) {
            inventoryRefreshSubscription.unsubscribe();
            inventoryRefreshSubscription = null;
        }
    }

    public void setStorePackageUnseen(String packageKey) {
        repository.setStorePackageUnseen(packageKey);
    }

    public boolean isEnabled() {
        return economyConfig.isEconomyEnabled();
    }

    public boolean isStoreTabEnabled() {
        return economyConfig.isStoreTabEnabled();
    }

    public boolean canShowProfileFramesStore() {
        return economyConfig.canShowProfileFramesStore();
    }

    public Observable<Package> getAllPackages() {
        // Passes the cached packages on once the Google Play product lookup on them is done; the
        // lookup result itself is discarded.
        List<Package> cachedPackages = repository.getCachedPackages();
        // take(1) waits only for the first validation emission and ignores its value. If
        // validatePackages completes without emitting, no packages are emitted at all.
        return googlePlayManager.validatePackages(cachedPackages)
                .take(1)
                .flatMap(validated -> Observable.from(cachedPackages));
    }
}

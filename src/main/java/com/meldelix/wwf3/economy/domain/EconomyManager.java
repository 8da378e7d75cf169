/*
 * Decides which inventory item types the store offers and applies granted packages to the
 * inventory. initialize rebuilds the list of offered types from version, ad and billing checks,
 * then starts billing setup on an executor. Coin purchases are added only once billing reports
 * success. grantPackage asks the repository for a package grant and credits each emitted product
 * to InventoryManager. loadCurrencySources and onLogout refresh or reset the economy state, and
 * isProductEnabled combines the offered list with fixed per-type rules.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class EconomyManager {
    private static final String TAG = EconomyManager.class.getSimpleName();
    private final EconomyRepository economyRepository;
    private final EconomyEOSConfig economyEOSConfig;
    private final InventoryManager inventoryManager;
    private final EconomyGooglePlayManager economyGooglePlayManager;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private Subscriber<Void> subscription;
    /**
     * CopyOnWriteArrayList because the billing callback may add to it from the executor thread
     * while other threads call contains in isProductEnabled.
     */
    protected List<InventoryItemType> availableItemTypes = new CopyOnWriteArrayList<>();
    /**
     * Set when currency sources load and reset to false on logout.
     */
    private AtomicBoolean currencySourcesLoaded = new AtomicBoolean(false);

    @Inject
    public EconomyManager(EconomyRepository economyRepository,
                          EconomyEOSConfig economyEOSConfig,
                          InventoryManager inventoryManager,
                          EconomyGooglePlayManager economyGooglePlayManager,
                          EventBus eventBus,
                          ExceptionLogger exceptionLogger) {
        this.economyRepository = economyRepository;
        this.economyEOSConfig = economyEOSConfig;
        this.inventoryManager = inventoryManager;
        this.economyGooglePlayManager = economyGooglePlayManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
    }

    public void initialize() {
        // Cleared first so repeated calls rebuild the list rather than append to it.
        availableItemTypes.clear();

        availableItemTypes.add(InventoryItemType.MYSTERY_BOX_DOOBER);
        availableItemTypes.add(InventoryItemType.HINDSIGHT);
        availableItemTypes.add(InventoryItemType.WORD_RADAR);

        // Swap-plus and both bundles depend on the same version check, so they are offered
        // together or not at all.
        if (economyEOSConfig.isSwapPlusEnabled()) {
            availableItemTypes.add(InventoryItemType.SWAP_PLUS);
        }

        if (economyEOSConfig.isSwapPlusEnabled()) {
            availableItemTypes.add(InventoryItemType.BUNDLE_A);
            availableItemTypes.add(InventoryItemType.BUNDLE_B);
        }

        availableItemTypes.add(InventoryItemType.PROFILE_FRAME_COFFEE);
        availableItemTypes.add(InventoryItemType.PROFILE_FRAME_KOALA);
        availableItemTypes.add(InventoryItemType.PROFILE_FRAME_MONSTER);
        availableItemTypes.add(InventoryItemType.PROFILE_FRAME_SPACE);
        availableItemTypes.add(InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE);
        availableItemTypes.add(InventoryItemType.PROFILE_FRAME_THIN_BLUE);

        // The ad-removal items are offered only while inventoryManager reports that ads should
        // still be shown.
        if (inventoryManager.shouldShowAds()) {
            availableItemTypes.add(InventoryItemType.NO_ADS);
            availableItemTypes.add(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE);
        }

        availableItemTypes.add(InventoryItemType.WORD_FINDER);

        // Returns at once; the list is complete apart from IAP_COIN, which
        // handleBillingInitialized may add later, and an error is only logged, leaving IAP_COIN
        // off the list.
        economyGooglePlayManager.initialize()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(
                        this::handleBillingInitialized,
                        this::handleError
                );

    }

    private void handleBillingInitialized(Boolean isSuccessful) {
        // The manager's doOnNext stores the emitted value before this runs, so isCoinIAPEnabled
        // already reflects it; each true emission adds IAP_COIN and asks the store to refresh.
        if (isSuccessful && economyEOSConfig.isCoinIAPEnabled()) {
            availableItemTypes.add(InventoryItemType.IAP_COIN);
            eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
        }
    }

    private void handleError(Throwable throwable) {
        exceptionLogger.caughtException(TAG, throwable);
    }

    public void loadCurrencySources() {
        // Sources reach the repository before the flag is set and REFRESH_STORE is dispatched, so
        // the refresh follows the update.
        economyEOSConfig.loadCurrencySources();
        currencySourcesLoaded.set(true);

        eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
    }

    public boolean isNoAdsEnabled() {
        // Any one of three conditions counts: owning NO_ADS, owning NO_ADS_ANDROID, or the
        // inventory's temporary no-ads state.
        return inventoryManager.hasItem(InventoryItemType.NO_ADS)
                || isNoAdsAndroidEnabled()
                || inventoryManager.isNoAdsTempEnabled();
    }

    public boolean isNoAdsAndroidEnabled() {
        return inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID);
    }

    public boolean isProductEnabled(InventoryItemType type) {
        // Types on the offered list are enabled first; the switch only decides types not on it.
        if (availableItemTypes.contains(type)) {
            return true;
        }

        switch (type) {
            // These coin types are enabled whether or not they are on the list.
            case DAILY_LOGIN_BONUS_COIN:
            case MYSTERY_BOX_COIN:
            case WATCH_TO_EARN_COIN:
            case COIN:
                return true;

            case IAP_COIN:
                // Reads the billing flag directly, so IAP_COIN counts as enabled once billing is
                // supported, even before handleBillingInitialized adds it to the list.
                return economyEOSConfig.isCoinIAPEnabled();

            case NO_ADS:
                // Reached when NO_ADS is not on the offered list; it then counts as enabled if ads
                // are already off by any of the three routes.
                return isNoAdsEnabled();

            case NO_ADS_ANDROID:
                return isNoAdsAndroidEnabled();

            case NO_ADS_TEMP:
                // Temporary no-ads is enabled only while neither permanent no-ads item is owned.
                return (!inventoryManager.hasItem(InventoryItemType.NO_ADS) &&
                        !inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID));

            default:
                return false;
        }
    }

    /**
     * Bundle packages map by their package identifier; any other package must hold exactly one
     * product, whose identifier gives the type, so two products or an empty list both give
     * INVALID.
     */
    protected InventoryItemType getType (Package productPackage) {
        if (EconomyUtils.isBundlePackage(productPackage)) {
            return InventoryItemType.fromKey(productPackage.packageIdentifier());
        }

        List<Product> products = productPackage.products();

        if (products.size() != 1) {
            return InventoryItemType.INVALID;
        }

        return InventoryItemType.fromKey(products.get(0).productIdentifier());
    }

    public Observable<Product> grantPackage(
            String userId,
            long packageId,
            String source) {
        // Granting is a side effect on the stream: products reach the inventory only when the
        // returned observable is subscribed, and each one is granted before subscribers receive
        // it.
        return economyRepository.grantPackage(userId, packageId, source)
                .compose(observable -> applyGrants(observable));
    }

    private Observable applyGrants(Observable observable) {
        // The raw Observable type makes the cast to Product necessary here.
        return observable.doOnNext(product -> grantProduct(((Product)product)));
    }

    private void grantProduct(Product product) {
        String productIdentifier = product.productIdentifier();
        // The product type picks the category, while the product identifier names the item for
        // non-coin grants.
        InventoryItemType inventoryItemType = InventoryItemType.fromKey(product.productType());

        // Tileset products are passed downstream but never credited to the inventory here.
        if (inventoryItemType == InventoryItemType.TILESET) {
            return;
        }

        // Map between EOS and InventoryItemType
        String itemKey = inventoryItemType == InventoryItemType.COIN
                ? inventoryItemType.getKey()
                : productIdentifier;

        // Coins are credited under COIN's own key whatever the product identifier; for example, a
        // COIN product with quantity 50 adds 50 under that key, while other items use their
        // identifier.
        inventoryManager.grantInventoryItem(itemKey, product.quantity());
    }

    public void onLogout() {
        // After logout the offered list is empty, so until initialize runs again, only the fixed
        // rules in isProductEnabled enable anything.
        economyRepository.reset();
        this.availableItemTypes = new CopyOnWriteArrayList<>();
        currencySourcesLoaded.set(false);

        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

}

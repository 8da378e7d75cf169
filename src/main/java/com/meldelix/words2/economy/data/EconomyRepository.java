/*
 * Holds the in-memory package catalogue, the currency-source amounts and the store flags kept in
 * preferences, and wraps the provider's purchase and grant calls. On construction it reads the
 * JSON copy of the package list from preferences on a background scheduler. That copy fills the
 * cache only if nothing else has filled it first. setCachedDataFromRN replaces the list, persists
 * it, starts Google Play validation and tags bundles. Changes are announced as string keys on one
 * shared relay. Grant responses are flattened so that each package product becomes one Product
 * emission.
 */
package com.meldelix.words2.economy.data;


import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.network.economy.PackagesGrant$PackageProduct;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.common.network.WFNetworkException;
import com.meldelix.wfframework.network.utils.RetryExponentialBackoff;
import com.meldelix.wfframework.network.utils.RetryWithDelay;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.economy.EconomyUtils;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.economy.domain.EconomyGooglePlayManager;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackageMapper;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.economy.StoreTabEnum;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Actions;

@Singleton
public class EconomyRepository {
    private static String logTag = EconomyRepository.class.getSimpleName();

    /**
     * Key pushed on the relay whenever setSources replaces the amounts;
     * getCurrencySourceObservable reacts only to this key.
     */
    public static String currencySourcesKey = "currency_sources";
    /**
     * Key pushed on the relay at the end of setCachedDataFromRN.
     */
    private static String packageFetchCompletedEvent = "package_fetch_completed";
    private Map<CurrencySource, Long> currencySources = new HashMap<>();

    /**
     * A publish relay keeps no last value, so a subscriber sees only keys pushed after it
     * subscribes; this is why getCurrencySourceObservable prepends the current amount.
     */
    private Relay<String, String> updateRelay;

    private EconomyStorage storage;
    private final PackageMapper packageMapper;
    private final List<Package> cachedPackages;
    private Gson gson;
    private final Lazy<EconomyGooglePlayManager> googlePlayManager;
    private final EconomyProvider economyProvider;
    /**
     * Volatile so a flag written on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile boolean forceGetPackages;

    @Inject
    public EconomyRepository(WFEconomyProvider economyProvider,
            EconomyStorage storage,
            PackageMapper packageMapper,
            Lazy<EconomyGooglePlayManager> googlePlayManager,
            @Named("wf_autovalue_gson") final Gson gson) {
        this.economyProvider = economyProvider;
        this.storage = storage;
        this.packageMapper = packageMapper;
        this.updateRelay = PublishRelay.create();
        // The synchronized wrapper guards single calls only; iterating still needs a lock on the
        // list itself, which is why the loops below synchronize on it.
        this.cachedPackages = Collections.synchronizedList(new ArrayList<>());
        this.gson = gson;
        this.googlePlayManager = googlePlayManager;

        // defer postpones reading and parsing the stored JSON until subscription, so the work runs
        // on the executor scheduler; any error is dropped by the empty handler.
        Observable.defer(
                () -> loadCachedPackages()
        ).subscribeOn(W2Schedulers.executorScheduler())
                .filter(list -> list != null)
                .subscribe(
                        list -> {
                            cachePackages(list);
                        },
                        Actions.empty()
                );
    }

    private void cachePackages(List<PackageEntity> list) {
        synchronized (cachedPackages) {
            // Fills only an empty cache, so a list installed by setCachedDataFromRN before this
            // background load finishes is not overwritten by the older stored copy.
            if (list != null && cachedPackages.isEmpty()) {
                cachedPackages.addAll(packageMapper.transform(list));
            }
        }
    }

    /**
     * Keeps the caller's map object rather than a copy, so reset later clears that same map.
     */
    public void setSources(Map<CurrencySource, Long> sources) {
        currencySources = sources;
        updateRelay.call(currencySourcesKey);
    }

    public Long getCurrencySource(CurrencySource source) {
        Long amount = currencySources.get(source);
        // A source with no entry reads as 0.
        return (amount == null) ? 0l : amount;
    }

    public Observable<Long> getCurrencySourceObservable(CurrencySource source) {
        return updateRelay
                .onBackpressureLatest()
                .filter(key -> currencySourcesKey.equals(key))
                .map(key -> {
                    return getCurrencySource(source);
                })
                .startWith(getCurrencySource(source));
    }

    public Package getPackageFromCache(String packageIdentifier) {
        List<Package> cachedPackages = this.cachedPackages;
        // The emptiness check runs before taking the lock; the lock is taken only when a scan is
        // needed.
        if (ListUtils.isEmpty(cachedPackages)) {
            return null;
        }

        synchronized (cachedPackages) {
            for (Package pkg : cachedPackages) {
                // The match ignores case and the first matching package wins.
                if (pkg.packageIdentifier().equalsIgnoreCase(packageIdentifier)) {
                    return pkg;
                }
            }
        }

        return null;
    }

    public Package getPackageFromCacheByMtxIdentifier(String mtxIdentifier) {
        List<Package> cachedPackages = this.cachedPackages;

        if (ListUtils.isEmpty(cachedPackages)) {
            return null;
        }

        synchronized (cachedPackages) {
            for (Package pkg : cachedPackages) {
                String id = pkg.mtxIdentifier();
                // Packages with no mtx identifier are skipped, so an empty argument never matches.
                if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase(mtxIdentifier)) {
                    return pkg;
                }
            }
        }

        return null;
    }

    public Observable<PackagePurchaseResult> purchasePackage(Package pkg) {
        return economyProvider.purchasePackage(pkg)
                .doOnError(error -> logError(error));
    }

    private static void logError(Throwable error) {
        Log.e(logTag, error.getMessage());
    }

    public Observable<Product> grantDailyDripPackage() {
        return economyProvider.grantDailyDripPackage(new RetryWithDelay(3, 100))
                .compose(observable -> transformPackages(observable));
    }

    public Observable<Product> grantPackage(String advertisingId, long userId, String packageIdentifier) {
        return economyProvider.grantPackage(advertisingId, userId, packageIdentifier)
                .retryWhen(new RetryExponentialBackoff())
                .compose(observable -> transformPackages(observable));
    }

    /**
     * The raw return type lets the composed stream be handed back as Observable<Product>.
     */
    private Observable transformPackages(Observable<Response<PackagesGrant>> observable) {
        return observable
                .flatMap(EconomyRepository::packagesFromGrantResponse)
                .map(packageMapper::transform);
    }

    private static Observable<PackagesGrant$PackageProduct> packagesFromGrantResponse(
            Response<PackagesGrant> response) {
        Observable<PackagesGrant$PackageProduct> result;
        // A non-successful response becomes WFNetworkException, and a successful one with an empty
        // product list becomes WFEmptyPackageProductsException. Otherwise each product is emitted
        // on its own: a body with 3 products yields 3 Products.
        if (response.isSuccessful()) {
            if (ListUtils.isEmpty(response.body().packageProducts())) {
                result = Observable.error(new WFEmptyPackageProductsException());
            } else {
                result = Observable.from(response.body().packageProducts());
            }

        } else {
            result = Observable.error(new WFNetworkException(response));
        }

        return result;
    }

    public void setCachedDataFromRN(List<PackageEntity> cache) {
        // A serialization failure below is ignored, and the in-memory list is still replaced.
        cachedPackages.clear();
        try {
            String cacheJson = gson.toJson(cache);
            if (cacheJson != null) {
                // Written under the same key that loadCachedPackages reads at startup, so the next
                // launch starts from this list.
                storage.preferences.edit().putString(
                        "packages_json_cache",
                        cacheJson).apply();
            }
        } catch (Exception e) {}

        List<Package> packages = packageMapper.transform(cache);
        synchronized (cachedPackages) {
            cachedPackages.clear();
            cachedPackages.addAll(packages);
        }

        // Validation is started fire-and-forget on the executor; its result is not awaited here.
        googlePlayManager.get().validatePackages(cachedPackages)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe();

        // Bundle packages are moved onto the BUNDLES tab and subtab after mapping, which changes
        // the cached objects themselves.
        for (Package pkg : cachedPackages) {
            if (EconomyUtils.isBundlePackage(pkg)) {
                pkg.setSubtab(StoreSubtab.BUNDLES);
                pkg.setTab(StoreTabEnum.BUNDLES);
            }
        }

        updateRelay.call(packageFetchCompletedEvent);
    }

    public Observable<Boolean> markStoreFtueAsSeen() {
        storage.setStoreFtueSeen();
        return Observable.just(true);
    }

    public boolean getStoreFtueSeen() {
        return storage.getStoreFtueSeen();
    }

    public boolean getCoinCapFtueSeen() {
        return storage.preferences.getBoolean("coin_cap_ftue_seen", false);
    }

    public void markCoinCapFtueAsSeen() {
        storage.preferences.edit().putBoolean("coin_cap_ftue_seen", true).apply();
    }

    /**
     * The package identifier itself is the preference key, in the same preferences as the other
     * flags.
     */
    public Observable<Boolean> markStorePackageSeen(Package pkg) {
        storage.preferences.edit().putBoolean(pkg.packageIdentifier(), true).apply();
        return Observable.just(true);
    }

    public boolean isStorePackageSeen(String packageId) {
        return storage.preferences.getBoolean(packageId, false);
    }

    public void setStorePackageUnseen(String packageId) {
        storage.preferences.edit().putBoolean(packageId, false).apply();
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse; otherwise it returns a
     * single-item Observable of the parsed list.
     */
    private Observable<List<PackageEntity>> loadCachedPackages() {
        String cacheJson = storage.preferences.getString("packages_json_cache", null);
        if (cacheJson == null) {
            return null;
        }

        Observable<List<PackageEntity>> result = null;
        try {
            result = (Observable.just(
                    gson.fromJson(cacheJson, new TypeToken<List<PackageEntity>>(){}.getType())));
        } catch (Exception e) {}
        return result;
    }

    /**
     * Set when the package list must be fetched again rather than taken from the cache.
     */
    public void setForceGetPackages(boolean forceGetPackages) {
        this.forceGetPackages = forceGetPackages;
    }

    public boolean shouldForceGetPackages() {
        return forceGetPackages;
    }

    /**
     * Clearing the whole preferences file also removes the JSON package cache, the seen flags, the
     * FTUE flags and the daily drip timestamp.
     */
    public void reset() {
        cachedPackages.clear();
        storage.preferences.edit().clear().apply();
        currencySources.clear();
    }

    /**
     * Returns the live synchronized list, not a copy; callers that iterate it should lock on it.
     */
    public List<Package> getCachedPackages() {
        return cachedPackages;
    }

    public long getDailyDripTimestamp() {
        // 0 when never set.
        return storage.preferences.getLong("daily_drip_timestamp", 0);
    }

    public void setDailyDripTimestamp(long timestamp) {
        storage.preferences.edit().putLong("daily_drip_timestamp", timestamp).apply();
    }
}

/*
 * Holds the store's economy state: currency balances kept in memory, a cached list of store
 * packages fetched from the network, and seen-flags and a daily-drip timestamp kept in
 * SharedPreferences. One PublishRelay carries string events. setSources and the fetch subscriber
 * push events to it, and getCurrencySourceObservable and getPackageObservable filter it for the
 * events they need. Package fetches go through getPackageObservable, which guards the network call
 * with isFetching and hands back its result or error through the relay. Grant and purchase calls
 * go straight to the provider, and grant responses become Product values via PackageMapper.
 */
package com.meldelix.wfframework.economy;

import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Log;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.network.WFNetworkException;
import com.meldelix.wfframework.network.economy.EconomyProvider;
import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.network.economy.WFEconomyProvider;
import com.meldelix.wfframework.network.utils.RetryExponentialBackoff;
import com.meldelix.wfframework.network.utils.RetryWithDelay;
import com.meldelix.wwf2.free.EconomyStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import com.meldelix.wfframework.network.economy.PackagesGrant$PackageProduct;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.economy.data.WFEmptyPackageProductsException;

@Singleton
public class EconomyRepository {
    /**
     * Log tag used by logError.
     */
    private static String TAG = EconomyRepository.class.getSimpleName();

    /**
     * Turns network entities into Package values and grant products into Product values; the
     * static mapPackages reaches it through its self argument.
     */
    final PackageMapper packageMapper;
    /* package */ long lastFetchTimestamp;
    /**
     * Preference keys in storage.preferences; markStorePackageSeen writes further keys, named by
     * package identifier, into the same preferences, so the clear in reset removes all of them
     * together.
     */
    private static final String STORE_FTUE_KEY = "store_ftue_seen";
    private static final String DAILY_DRIP_TIMESTAMP_KEY = "daily_drip_timestamp";

    // Bus Event Strings
    public static String currencySourcesKey = "currency_sources";

    /**
     * Replaced wholesale by setSources, which keeps the caller's map object rather than a copy; a
     * source with no entry reads as a balance of 0.
     */
    private Map<CurrencySource, Long> currencySourceBalances = new HashMap<CurrencySource, Long>();
    // Storage
    private EconomyStorage storage;
    // Rx Relay
    /* package */ Relay<String, String> refreshRelay;
    // Provider
    private final EconomyProvider economyProvider;

    // Synchronous Package Cache
    /* package */ final List<Package> cachedPackages;
    /**
     * Maximum age of the package cache, measured with elapsedRealtime differences; one day unless
     * setStalenessInterval changes it.
     */
    private long stalenessIntervalMs;
    // Critical Section for fetching from network
    /* package */ AtomicBoolean isFetching = new AtomicBoolean(false);
    /**
     * Event strings pushed on refreshRelay after a fetch succeeds or fails; the waiting streams in
     * getPackageObservable match them ignoring case.
     */
    static String packageFetchCompletedEvent = "package_fetch_completed";
    static String packageFetchFailedEvent = "package_fetch_failed";
    /* package */ Throwable fetchError;

    /**
     * Starts with an empty synchronized package cache, a relay with no subscribers and a one-day
     * staleness interval; the cache list object is final and is only ever cleared and refilled.
     */
    @Inject
    EconomyRepository(final WFEconomyProvider economyProvider,
                      final EconomyStorage storage,
                      final PackageMapper packageMapper) {
        this.economyProvider = economyProvider;
        this.storage = storage;
        this.packageMapper = packageMapper;
        this.refreshRelay = PublishRelay.create();
        this.stalenessIntervalMs = DateUtils.DAY_IN_MILLIS;
        this.cachedPackages = Collections.synchronizedList(new ArrayList<Package>());
    }

    /**
     * The new balances are stored before the event fires, so subscribers that re-read on the event
     * see the new values.
     */
    public void setSources(final Map<CurrencySource, Long> sources) {
        currencySourceBalances = sources;
        refreshRelay.call(currencySourcesKey);
    }

    /**
     * Returns 0 rather than null for a source with no entry, for example after reset has emptied
     * the map.
     */
    public Long getCurrencySource(final CurrencySource currencySource) {
        Long balance = currencySourceBalances.get(currencySource);
        return balance == null ? 0L : balance;
    }

    /**
     * Emits the current balance at subscription, then re-reads it each time setSources fires;
     * other relay events are filtered out. The stream never completes. Under backpressure only the
     * newest event is kept, which loses nothing because every event just triggers a fresh read.
     */
    public Observable<Long> getCurrencySourceObservable(final CurrencySource currencySource) {
        return refreshRelay
                .onBackpressureLatest()
                .filter(event -> currencySourcesKey.equals(event))
                .map(event -> getCurrencySource(currencySource))
                .startWith(getCurrencySource(currencySource));
    }

    /**
     * Read only when getPackageObservable is called, so streams that already exist are not
     * affected.
     */
    public void setStalenessInterval(long intervalMs) {
        stalenessIntervalMs = intervalMs;
    }

    /**
     * Linear search that matches identifiers ignoring case, run under the list's own lock so a
     * refill by the fetch subscriber cannot change the list mid-iteration; returns null when the
     * cache is empty or nothing matches.
     */
    public Package getPackageFromCache(final String packageIdentifier) {
        List<Package> packages = cachedPackages;
        synchronized (packages) {
        if (!ListUtils.isEmpty(packages)) {
            for (Package p : packages) {
                if (p.packageIdentifier().equalsIgnoreCase(packageIdentifier)) {
                    return p;
                }
            }
        }
        }
        return null;
    }

    /**
     * Serves the cache while it is fresh. Otherwise it returns a stream that, once subscribed,
     * starts at most one network fetch and emits the cache after each completed fetch; that
     * stream never completes on its own, and a failed fetch ends it with the fetch's error.
     */
    public Observable<List<Package>> getPackageObservable() {

        // Check for a recent fetch by first checking to see if there are cached packages
        // and then check the staleness interval.
        final List<Package> packages = cachedPackages;
        // Example with the one-day default: a fetch stored at elapsedRealtime 1,000 ms is still
        // fresh at 86,401,000, where the difference equals the interval and is not greater, and
        // stale at 86,401,001. An empty cache or a zero timestamp forces a fetch regardless of the
        // interval.
        boolean needsFetch = ListUtils.isEmpty(packages) || (lastFetchTimestamp == 0 ||
                SystemClock.elapsedRealtime() - lastFetchTimestamp > stalenessIntervalMs);

        Observable<List<Package>> mappedObservable;

        if (needsFetch == false) {
            // The fresh path emits the live synchronized list itself once and completes; a later
            // fetch clears and refills that same list object.
            mappedObservable = Observable.just(cachedPackages);
        } else {
            // defer delays the compare-and-set until subscription, so a stream that is built but
            // never subscribed starts no fetch. Only the subscriber that flips isFetching from
            // false to true starts the network call. Any other subscriber during that fetch just
            // waits on the relay for the same event. In every case this part emits nothing and
            // completes at once.
            final Observable<List<Package>> startFetch = Observable.defer(() -> {
            if (isFetching.compareAndSet(false, true)) {
                // No cached packages or packages are stale; fetch from network
                economyProvider.fetchPackagesObservable()
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<List<PackageEntity>>() {
                            @Override
                            public void onCompleted() {
                                // Lets the next empty-or-stale check start a new fetch.
                                isFetching.set(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                              // Cleared on error as well, so a later call can fetch again. The
                              // failure event hands the error to every waiting stream.
                              isFetching.set(false);
                              // Stored in the shared field before the event fires, because the
                              // waiting streams read the field when they see the failure event.
                              fetchError = e;
                              refreshRelay.call(packageFetchFailedEvent);
                            }

                            @Override
                            public void onNext(List<PackageEntity> packageEntities) {
                                // Clear and refill happen under the list's lock, so
                                // getPackageFromCache never sees the cache half-replaced.
                                synchronized (cachedPackages) {
                                    cachedPackages.clear();
                                    cachedPackages.addAll(packageMapper.transform(packageEntities));
                                }
                                // The timestamp and the event come after the refill, so a
                                // subscriber woken by the event reads the new list and the next
                                // freshness check measures from this fetch.
                                lastFetchTimestamp = SystemClock.elapsedRealtime();
                                refreshRelay.call(packageFetchCompletedEvent);
                            }
                        });
            }
            return Observable.<List<Package>>empty();
            });

            // Wait for the fetch-completed event, then deliver the cache, or for the fetch-failed
            // event, then end with its error. The fetch starts only after this wait is
            // subscribed, so its event reaches the subscriber.
            mappedObservable = refreshRelay.onBackpressureLatest()
                    .filter(event -> event.equalsIgnoreCase(packageFetchCompletedEvent)
                            || event.equalsIgnoreCase(packageFetchFailedEvent))
                    .flatMap(event -> event.equalsIgnoreCase(packageFetchFailedEvent)
                            ? Observable.<List<Package>>error(fetchError) : Observable.just(cachedPackages))
                    .mergeWith(startFetch);
        }

        // The wait stays subscribed to the relay, so a stream from the fetch path also emits the
        // cache after later fetches started by other callers, until a failure event ends it.
        return mappedObservable;
    }

    /**
     * Sends only the package identifier to the provider; doOnError logs a failure and still passes
     * the error on to the subscriber, with no retry.
     */
    public Observable<PackagePurchaseResult> purchasePackage(final Package productPackage) {
        return economyProvider.purchasePackage(productPackage.packageIdentifier()).doOnError(EconomyRepository::logError);
    }

    /**
     * Logs the throwable's message only, without its stack trace.
     */
    private static void logError(Throwable t) {
        Log.e(TAG, t.getMessage());
    }

    /**
     * Same grant with a null signature.
     */
    public Observable<Product> grantPackage(final String packageIdentifier, final long coinBalance) {
        return grantPackage(packageIdentifier, coinBalance, null);
    }

    /**
     * Retrying is left to the provider through the RetryWithDelay object it receives; the
     * responses are then mapped to products like any other grant.
     */
    public Observable<Product> grantDailyDripPackage() {
        return economyProvider.grantDailyDripPackage(new RetryWithDelay(3, 100))
                .compose(observable -> mapPackages(this, observable));
    }

    /**
     * retryWhen sits before the mapping, so it resubscribes to the provider call only on provider
     * errors. The empty-products and failed-response errors raised in toPackageProducts come later
     * in the chain and reach the subscriber without a retry.
     */
    public Observable<Product> grantPackage(final String packageIdentifier, final long coinBalance, final String signature) {
        return economyProvider.grantPackage(packageIdentifier, coinBalance, signature)
                .retryWhen(new RetryExponentialBackoff())
                .compose(observable -> mapPackages(this, observable));
    }

    /**
     * Maps the responses from a {@link EconomyProvider} into the granted products.
     *
     * @param observable Observable of grant responses.
     * @return Observable that delivers each granted product.
     */
    public static Observable<Product> mapPackages(final EconomyRepository self,
                                                  Observable<Response<PackagesGrant>> observable) {
        // Each response expands into its package products, and each of those becomes one Product,
        // so a response with three products emits three values; an error from any response ends
        // the stream.
        return observable.flatMap(EconomyRepository::toPackageProducts)
                .map(self.packageMapper::transform);
    }

    /**
     * Emits the package products of a successful response, or an error when the
     * response failed or holds no products.
     */
    public static Observable<PackagesGrant$PackageProduct> toPackageProducts(final Response<PackagesGrant> response) {
        Observable<PackagesGrant$PackageProduct> observable;
        // isSuccessful is Retrofit's HTTP 200–299 check; any other status becomes a
        // WFNetworkException that holds the response.
        if (response.isSuccessful()) {
            // A successful response with no products, as ListUtils.isEmpty judges it, is turned
            // into an error rather than an empty stream.
            if (ListUtils.isEmpty(response.body().packageProducts())) {
                observable = Observable.error(new WFEmptyPackageProductsException());
            } else {
                observable = Observable.from(response.body().packageProducts());
            }
        } else {
            observable = Observable.error(new WFNetworkException(response));
        }
        return observable;
    }

    public Observable<Boolean> markStoreFtueAsSeen() {
        // The preference is written when this method runs, not when the returned stream is
        // subscribed. apply updates the in-memory preferences at once and writes to disk in the
        // background; the stream always emits true.
        storage.preferences.edit().putBoolean(STORE_FTUE_KEY, true).apply();
        return Observable.just(true);
    }

    /**
     * False until markStoreFtueAsSeen runs, and false again after reset.
     */
    public boolean getStoreFtueSeen() {
        return storage.preferences.getBoolean(STORE_FTUE_KEY, false);
    }

    private static final String COIN_CAP_FTUE_KEY = "coin_cap_ftue_seen";

    public boolean getCoinCapFtueSeen() {
        return storage.preferences.getBoolean(COIN_CAP_FTUE_KEY, false);
    }

    public void markCoinCapFtueAsSeen() {
        storage.preferences.edit().putBoolean(COIN_CAP_FTUE_KEY, true).apply();
    }

    /**
     * Uses the package identifier itself as the preference key, in the same preferences as the
     * fixed keys; the write happens at call time and the stream always emits true.
     */
    public Observable<Boolean> markStorePackageSeen(final Package realPackage) {
        storage.preferences.edit().putBoolean(realPackage.packageIdentifier(), true).apply();
        return Observable.just(true);
    }

    public boolean getStorePackageSeen(final Package realPackage) {
        return storage.preferences.getBoolean(realPackage.packageIdentifier(), false);
    }

    /**
     * Returns 0 when the timestamp was never set or after reset.
     */
    public long getDailyDripTimestamp() {
        return storage.preferences.getLong(DAILY_DRIP_TIMESTAMP_KEY, 0);
    }

    public void setDailyDripTimestamp(long timestamp) {
        storage.preferences.edit().putLong(DAILY_DRIP_TIMESTAMP_KEY, timestamp).apply();
    }

    /**
     * Zeroing lastFetchTimestamp and emptying the cache makes the next getPackageObservable call
     * fetch again. isFetching, fetchError and relay subscribers are left as they are. The balance
     * map that setSources last stored is emptied in place, but no currency event fires, so balance
     * streams keep their last value.
     */
    public void reset() {
        cachedPackages.clear();
        storage.preferences.edit().clear().apply();
        currencySourceBalances.clear();
        lastFetchTimestamp = 0;
    }
}

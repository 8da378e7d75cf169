/*
 * Connects Google Play billing to the game's economy. `initialize` checks billing support. Only
 * when billing is supported does it start a one-shot scan of purchases still on the device and
 * register for retry events that rerun that scan. Each leftover purchase is verified through the
 * repository, consumed when the result has a package identifier or a "dupe" status, and its coin
 * balance is applied unless it was a dupe. The interactive path runs a risk check, launches the
 * store flow, then verifies, tracks and consumes the first returned purchase. Both paths share
 * `purchaseSubscription`, and opening the purchase flow cancels any scan still running.
 */
package com.meldelix.words2.economy.domain;


import com.meldelix.wfframework.economy.Package;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchasesResult;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.EventBus.IEventHandler;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.economy.data.EconomyException;
import com.meldelix.words2.economy.data.EconomyGooglePlayRepository;
import com.meldelix.words2.economy.data.EconomyRepository;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.words2.economy.data.PurchasesResponse;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

@Singleton
public class EconomyGooglePlayManager implements IEventHandler, EconomyIAPManager {

    private static final String TAG = EconomyGooglePlayManager.class.getSimpleName();

    private final EconomyRepository economyRepository;
    private final EconomyGooglePlayRepository economyGooglePlayRepository;
    private final Words2InstallTracker installTracker;
    private final IUserCenter userCenter;
    private final FacebookManager facebookManager;
    private final EventBus eventBus;
    private final InventoryManager inventoryManager;
    private final ExceptionLogger exceptionLogger;

    // Subscription that processes purchases still pending on the device
    private Subscription purchaseSubscription;
    /**
     * Stays false until the check started by `initialize` emits. `validatePackages` reads it to
     * decide whether the repository is consulted at all.
     */
    private final AtomicBoolean billingSupported = new AtomicBoolean(false);


    @Inject
    EconomyGooglePlayManager(EconomyGooglePlayRepository economyGooglePlayRepository,
                             EconomyRepository economyRepository,
                             final Words2UserCenter userCenter,
                             final FacebookManager facebookManager,
                             final EventBus eventBus,
                             final ExceptionLogger exceptionLogger,
                             Words2InstallTracker installTracker,
                             final InventoryManager inventoryManager) {
        this.economyRepository = economyRepository;
        this.economyGooglePlayRepository = economyGooglePlayRepository;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.installTracker = installTracker;
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> initialize() {
        return this.economyGooglePlayRepository.isBillingSupported()
                .doOnNext(this::onBillingSupportChecked);
    }

    /**
     * On false nothing is scanned or registered, so `PURCHASES_RETRY` events never reach this
     * manager and no leftover purchases are processed.
     */
    private void onBillingSupportChecked(Boolean result) {
        this.billingSupported.set(result);
        if (result) {
            subscribeToPurchases();

            this.eventBus.registerEvent(Event.Type.PURCHASES_RETRY, this);
        }
    }

    public boolean isBillingSupported() {
        return this.billingSupported.get();
    }

    /**
     * Cancelling the earlier subscription first keeps at most one scan alive. `take(1)` handles
     * just the first snapshot of purchases, `filter` drops empty snapshots, and `flatMap` hands
     * each purchase to `verifyAndHandlePurchase` on the executor scheduler.
     */
    private void subscribeToPurchases() {
        // Unsubscribe the last subscription
        if (this.purchaseSubscription != null) {
            this.purchaseSubscription.unsubscribe();
            this.purchaseSubscription = null;
        }

        this.purchaseSubscription = this.economyGooglePlayRepository.getPurchasesResult()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(W2Schedulers.executorScheduler())
                .take(1)
                .filter(EconomyGooglePlayManager::hasPurchases)
                .flatMap(EconomyGooglePlayManager::flattenPurchases)
                .subscribe(this::verifyAndHandlePurchase, this::onSubscriptionError);
    }

    private static Boolean hasPurchases(PurchasesResult result) {
        return !ListUtils.isEmpty(result.getPurchasesList());
    }

    private static Observable<Purchase> flattenPurchases(PurchasesResult result) {
        return Observable.from(result.getPurchasesList());
    }

    /**
     * Each verification is its own subscription, so one failed verification is only logged and
     * does not end the scan for the remaining purchases.
     */
    private void verifyAndHandlePurchase(Purchase purchase) {
        this.economyGooglePlayRepository.verifyPurchase(purchase, purchase.getSignature())
                .subscribe(result -> this.onPurchaseVerified(purchase, result), this::onVerifyError);
    }

    private void onVerifyError(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
    }

    /**
     * Consumption and balance sync are decided separately. A "dupe" status with an empty
     * identifier is consumed but leaves the balance alone. An identifier with any other status is
     * consumed and syncs the coin balance. An empty identifier with a non-dupe status is not
     * consumed, yet still syncs the balance.
     */
    private void onPurchaseVerified(Purchase purchase, PackagePurchaseResult result) {
        this.purchaseSubscription = null;

        if (!TextUtils.isEmpty(result.packageIdentifier()) ||
                "dupe".equalsIgnoreCase(result.status())) {
            this.economyGooglePlayRepository.consume(purchase.getPurchaseToken())
                    .subscribe(this::onConsumeResponse, this::onConsumeError);
        }

        if (!"dupe".equalsIgnoreCase(result.status())) {
            this.inventoryManager.updateCoinBalanceFromSync(result.coinBalance());
        }
    }

    private void onConsumeResponse(Integer responseCode) {
        // Codes of 300 and above are logged as failures; for example, 200 passes silently while
        // 404 is reported.
        if (responseCode >= 300) {
            this.exceptionLogger.caughtException(TAG, new Exception("Consume failed with response code: " + responseCode));
        }
    }

    private void onConsumeError(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
    }

    /**
     * Clearing the field means the next scan or purchase flow has no dead subscription to
     * unsubscribe.
     */
    private void onSubscriptionError(final Throwable e) {
        this.purchaseSubscription = null;

        this.exceptionLogger.caughtException(TAG, e);
    }

    @Override
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity) {
        // Cancel any pending purchase subscription before starting the purchase flow.
        if (this.purchaseSubscription != null) {
            this.purchaseSubscription.unsubscribe();
            this.purchaseSubscription = null;
        }

        return this.economyGooglePlayRepository.getPurchaseFlowObservable(activity)
                .flatMap(this::handlePurchasesResponse);
    }

    /**
     * Only a billing response of 0 with at least one purchase is verified. A response of 1, or 0
     * with an empty list, becomes an `EconomyException` carrying that response code.
     */
    private Observable<PackagePurchaseResult> handlePurchasesResponse(PurchasesResponse responseCode) {
        if (responseCode.billingResponse() == 0 &&
                !ListUtils.isEmpty(responseCode.purchases())) {

            // Only the first purchase is handled.
            Purchase purchase = (Purchase) responseCode.purchases().get(0);

            // `doOnNext` runs tracking and consumption on each verification result before the
            // caller receives it.
            return this.economyGooglePlayRepository.verifyPurchase(purchase, purchase.getSignature())
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .doOnNext(packagePurchaseResult -> this.logAndConsumePurchase(purchase, packagePurchaseResult));
        }

        // There is an error code we need to return
        return Observable.error(new EconomyException(responseCode.billingResponse()));
    }

    /**
     * Tracking needs the package in the repository cache with a USD cost; otherwise only a log
     * line is written. Consumption errors are logged, and here the returned response code is
     * ignored, unlike in `onConsumeResponse`.
     */
    private void logAndConsumePurchase(final Purchase purchase,
                                       final PackagePurchaseResult packagePurchaseResult) {
        // Track the purchase
        final Package purchasePackage = this.economyRepository.getPackageFromCacheByMtxIdentifier(purchase.getSku());
        if (purchasePackage != null && purchasePackage.USDCost() != null) {
            installTracker.trackPurchase(purchase, purchasePackage);
        } else {
            Log.e(TAG, "Failed to log purchase" + purchase.getSku());
        }

        this.economyGooglePlayRepository.consume(purchase.getPurchaseToken())
                .subscribe(Actions.empty(), this::logError);
    }

    private void logError(Throwable throwable) {
        this.exceptionLogger.caughtException(TAG, throwable);
    }

    @Override
    public Observable<Boolean> startPurchase(final Package purchasePackage) {
        // Owner type depends on whether the Facebook session is valid
        String ownerType = facebookManager.isSessionValid() ?
                "1" :
                "22";

        // `getUserId` can throw `UserNotFoundException`; it is returned as an error observable so
        // the caller sees it in the stream instead of as a thrown exception.
        try {
            return this.economyGooglePlayRepository.validatePurchaseRisk(purchasePackage, String.valueOf(this.userCenter.getUserId()),
                    ownerType, "5003741")
                    .flatMap(responseBody -> this.startPurchaseAfterRisk(purchasePackage, responseBody))
                    .map(EconomyGooglePlayManager::isResponseOk);

        } catch (UserNotFoundException e) {
            return Observable.error(e);
        }
    }

    /**
     * The risk response body is unused. The `flatMap` only orders the steps, so the store purchase
     * starts after the risk check emits.
     */
    private Observable<Integer> startPurchaseAfterRisk(Package purchasePackage, ResponseBody body) {
        return this.economyGooglePlayRepository.startPurchase(purchasePackage.mtxIdentifier());
    }

    /**
     * Only a code of 0 maps to true; any other code yields false rather than an error.
     */
    private static Boolean isResponseOk(final Integer responseCode) {
        return responseCode == 0;
    }

    @Override
    public Observable<Boolean> validatePackages(final List<Package> packages) {
        // When billing is unsupported, or `initialize` has not yet reported support, false is
        // emitted without calling the repository.
        if (this.billingSupported.get()) {
            return this.economyGooglePlayRepository.validatePackages(packages);
        }

        // No google billing supported, return false immediately
        return Observable.just(false);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only `PURCHASES_RETRY` is acted on. Rerunning the scan first cancels any scan still
        // active, then takes a fresh snapshot of device purchases.
        switch (event.getEventType()) {
            case PURCHASES_RETRY:
                // Retry the subscription for payments if we have not been able to process it.
                subscribeToPurchases();
                break;
            default:
                break;
        }
    }
}

/*
 * Connects Google Play billing to the economy backend for coin purchases. initialize() checks
 * billing support; on success it records the flag, verifies any purchases Play still holds, and
 * repeats that check on each APP_FOREGROUNDED event. startPurchase runs a server risk check and
 * then launches the Play purchase. Results on the purchase flow stream are verified with the
 * backend, tracked and consumed. Each verification result decides whether the purchase is consumed
 * and whether the coin balance is updated from it.
 */
package com.meldelix.words2.economy;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.economy.EconomyRepository;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.economy.googleplay.EconomyGooglePlayRepository;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.network.economy.EconomyException;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.economy.domain.EconomyIAPManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@Singleton
public class EconomyGooglePlayManager implements EventBus.IEventHandler, EconomyIAPManager {
    private static final String logTag = EconomyGooglePlayManager.class.getSimpleName();
    private final EconomyGooglePlayRepository googlePlayRepository;
    private final EconomyRepository economyRepository;
    private final IUserCenter userCenter;
    private final FacebookManager facebookManager;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private final Words2InstallTracker installTracker;
    private final InventoryManager inventoryManager;

    /**
     * Starts false, so validatePackages answers false until initialize() has seen a successful
     * billing check.
     */
    private final AtomicBoolean billingSupported = new AtomicBoolean(false);

    @Inject
    EconomyGooglePlayManager(EconomyGooglePlayRepository googlePlayRepository,
                             EconomyRepository economyRepository,
                             Words2UserCenter userCenter,
                             FacebookManager facebookManager,
                             EventBus eventBus,
                             ExceptionLogger exceptionLogger,
                             Words2InstallTracker installTracker,
                             InventoryManager inventoryManager) {
        this.economyRepository = economyRepository;
        this.googlePlayRepository = googlePlayRepository;
        this.userCenter = userCenter;
        this.facebookManager = facebookManager;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.installTracker = installTracker;
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> initialize() {
        // onBillingChecked runs as a side effect of each emission, so nothing happens until the
        // caller subscribes.
        return googlePlayRepository.isBillingSupported()
                .doOnNext(response -> onBillingChecked(response))
                .map(response -> response.isSuccess());
    }

    private void onBillingChecked(Response response) {
        billingSupported.set(response.isSuccess());
        if (response.isSuccess()) {
            queryPurchases();
            // Registration happens only in the success branch, so when billing is unsupported no
            // foreground re-query runs.
            eventBus.registerEvent(Event.Type.APP_FOREGROUNDED, this);
        }
    }

    public boolean isBillingSupported() {
        return billingSupported.get();
    }

    /**
     * Query google play for any purchases that have not yet been verified
     */
    private void queryPurchases() {

        // Both subscribeOn and observeOn use io, so verification of queried purchases starts on a
        // background thread.
        googlePlayRepository.getPurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(r -> {
                    // Flattens the response into one emission per purchase, so each purchase gets
                    // its own verification subscription and its own error handling.
                    return Observable.from(r.getPurchases());
                })
                .subscribe(pr -> verifyQueriedPurchase(this, pr),
                        t -> onPurchaseQueryError(this, t));
    }

    public static void verifyQueriedPurchase(EconomyGooglePlayManager manager,
                                             GetPurchasesResponse.PurchaseResponse pr) {
        // Verification errors go only to the exception logger; the purchase is neither consumed
        // nor applied to the balance.
        manager.googlePlayRepository.verifyPurchase(pr.getPurchase(), pr.getSignature())
                .subscribe(result -> handleVerifiedPurchase(manager, pr, result),
                        t -> onPurchaseVerifyError(manager, t));
    }

    public static void handleVerifiedPurchase(EconomyGooglePlayManager manager,
                                              GetPurchasesResponse.PurchaseResponse pr,
                                              PackagePurchaseResult result) {
        // Example: package id "coins_100" with status "ok" is consumed and updates the balance. A
        // "dupe" with no package id is consumed only. An empty package id with any other status is
        // not consumed, yet its coin balance is still applied.
        if (!TextUtils.isEmpty(result.packageIdentifier()) || "dupe".equalsIgnoreCase(result.status())) {
            manager.googlePlayRepository.consume(pr.getPurchase().getPurchaseToken())
                    .subscribe(Actions.empty(), t -> onPurchaseConsumeError(manager, t));
        }
        // A dupe purchase does not update the balance.
        if (!"dupe".equalsIgnoreCase(result.status())) {
            // Uses the balance carried in the verification result rather than adding to the local
            // one.
            manager.inventoryManager.updateCoinBalanceFromSync(result.coinBalance());
        }
    }

    /**
     * This handler and the two below only log under logTag; none of them retries or changes state.
     */
    public static void onPurchaseConsumeError(EconomyGooglePlayManager manager,
                                              Throwable t) {
        manager.exceptionLogger.caughtException(logTag, t);
    }

    public static void onPurchaseVerifyError(EconomyGooglePlayManager manager,
                                              Throwable t) {
        manager.exceptionLogger.caughtException(logTag, t);
    }

    public static void onPurchaseQueryError(EconomyGooglePlayManager manager, Throwable t) {
        manager.exceptionLogger.caughtException(logTag, t);
    }

    @Override
    public Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity){
        // Each PurchaseResponse on the flow stream becomes either a verified result or an
        // EconomyException error for the subscriber.
        return googlePlayRepository.getPurchaseFlowObservable(activity)
                .flatMap(response -> handlePurchaseResponse(response));
    }

    private Observable<PackagePurchaseResult> handlePurchaseResponse(PurchaseResponse response) {
        Observable<PackagePurchaseResult> responseObservable;
        // Verification runs on io. Tracking and consumption happen only after the backend emits a
        // result, so a failed verification leaves the purchase unconsumed.
        if (response.isSuccess()) {
            responseObservable = googlePlayRepository.verifyPurchase(response.getPurchase(), response.getSignature())
                    .subscribeOn(Schedulers.io())
                    .doOnNext(result -> onPurchaseCompleted(this, response));

        } else {
            // a cancelled purchase reports error code 1
            int errorCode = response.isCancelled() ? 1 :
                    response.getResponseCode();

            // The error reaches subscribers of getPurchaseFlowObservable, and no verification or
            // consumption is attempted for it.
            responseObservable = Observable.error(new EconomyException(errorCode));
        }

        return responseObservable;
    }

    private static void onPurchaseCompleted(EconomyGooglePlayManager manager, PurchaseResponse response) {
        // Log the taxonomy event of the purchase
        Package googlePlayPackage =  manager.economyRepository.getPackageFromCache(response.getPurchase().getProductId());
        // Tracking needs a cached package with a USD cost. Otherwise only an error log line is
        // written, and the consumption below still happens.
        if (googlePlayPackage != null && googlePlayPackage.USDCost() != null) {
            manager.installTracker.trackPurchase(response, googlePlayPackage);
        }
        else {
            Log.e(logTag, "Failed to log purchase" + response.getPurchase().getProductId());
        }

        // Consume the purchase
        manager.googlePlayRepository.consume(response.getPurchase().getPurchaseToken())
                .subscribe(Actions.empty(),
                        t -> onPurchaseError(manager, t));
    }

    public static void onPurchaseError(EconomyGooglePlayManager manager, Throwable t) {
        manager.exceptionLogger.caughtException(logTag, t);
    }

    /**
     * Emits whether the Play launch response succeeded; the verified outcome arrives through
     * getPurchaseFlowObservable instead.
     */
    @Override
    public Observable<Boolean> startPurchase(Package selectedPackage) {
        // Download the risk payload and launch a purchase only if there are no errors
        String userId;
        // "1" when the Facebook session is valid, "22" otherwise
        String fbStatus = facebookManager.isSessionValid() ? "1" :
                "22";

        Observable<Boolean> wrappedPurchaseObservable;
        try {
            // getUserId may throw UserNotFoundException here, before any network call, and the
            // catch turns it into an error stream.
            userId = String.valueOf(userCenter.getUserId());
            // requestPurchase runs only after the risk check emits. A risk check error ends the
            // stream without launching a purchase.
            wrappedPurchaseObservable = googlePlayRepository
                    .validatePurchaseRisk(selectedPackage, userId, fbStatus,"APP_ID_PLACEHOLDER")
                    .flatMap(riskResult -> requestPurchase(selectedPackage))
                    .map(purchaseResponse -> purchaseResponse.isSuccess());
        } catch (UserNotFoundException e) {
            wrappedPurchaseObservable = Observable.error(e);
        }
        return wrappedPurchaseObservable;
    }

    private Observable<? extends Response> requestPurchase(final Package selectedPackage) {
        return googlePlayRepository.startPurchase(selectedPackage.mtxIdentifier());
    }

    @Override
    public Observable<Boolean> validatePackages(List<Package> packageList) {
        // Without confirmed billing support, no validation request is made and false is emitted.
        if (billingSupported.get()) {
            return googlePlayRepository.validatePackages(packageList);
        }
        return Observable.just(false);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only foreground events are handled, and each one re-verifies the purchases Play still
        // holds; this manager registers only for that event type.
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                queryPurchases();
                break;
        }
    }
}

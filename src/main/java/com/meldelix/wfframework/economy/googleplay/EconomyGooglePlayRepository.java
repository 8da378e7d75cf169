package com.meldelix.wfframework.economy.googleplay;

import android.content.Context;

import com.github.lukaspili.reactivebilling.PurchaseType;
import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.github.lukaspili.reactivebilling.model.Purchase;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.economy.googleplay.WFEconomyGooglePlayPurchaseProvider;
import com.meldelix.wfframework.network.utils.RetryExponentialBackoff;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Play purchases of in-app products: the billing service on the device through ReactiveBilling,
 * and the purchase checks on the game server through the purchase provider.
 */
@Singleton
public class EconomyGooglePlayRepository {
    private final ReactiveBilling reactiveBilling;
    private final WFEconomyGooglePlayPurchaseProvider purchaseProvider;

    @Inject
    public EconomyGooglePlayRepository(Context context, WFEconomyGooglePlayPurchaseProvider purchaseProvider) {
        this.reactiveBilling = ReactiveBilling.getInstance(context);
        this.purchaseProvider = purchaseProvider;
    }

    public Observable<Response> isBillingSupported() {
        return reactiveBilling.isBillingSupported(PurchaseType.PRODUCT);
    }

    /**
     * The in-app products the user owns and has not consumed yet.
     */
    public Observable<GetPurchasesResponse> getPurchases() {
        return reactiveBilling.getPurchases(PurchaseType.PRODUCT, null);
    }

    /**
     * Has the server check the purchase and grant its package; failed requests are retried with
     * growing delays.
     */
    public Observable<PackagePurchaseResult> verifyPurchase(Purchase purchase, String signature) {
        return purchaseProvider.verifyPurchase(purchase, signature, new RetryExponentialBackoff());
    }

    public Observable<Response> consume(String purchaseToken) {
        return reactiveBilling.consumePurchase(purchaseToken);
    }

    /**
     * Answers of the purchase flows started by startPurchase.
     */
    public Observable<PurchaseResponse> getPurchaseFlowObservable(Context context) {
        return reactiveBilling.purchaseFlow();
    }

    public Observable<Response> startPurchase(String productId) {
        return reactiveBilling.startPurchase(productId, PurchaseType.PRODUCT, null, null);
    }

    /**
     * True when every package has its product identifier for the store.
     */
    public Observable<Boolean> validatePackages(List<Package> packages) {
        for (Package pkg : packages) {
            if (pkg.mtxIdentifier() == null || pkg.mtxIdentifier().isEmpty()) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    /**
     * Asks the server whether the purchase of the package by this user may go ahead.
     */
    public Observable<ResponseBody> validatePurchaseRisk(Package pkg, String userId, String snId, String appId) {
        return purchaseProvider.validatePurchaseRisk(pkg.packageIdentifier(), pkg.USDCost(), snId, userId, appId);
    }
}

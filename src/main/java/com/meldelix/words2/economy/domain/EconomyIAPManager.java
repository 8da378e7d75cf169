package com.meldelix.words2.economy.domain;

import android.app.Activity;

import com.meldelix.wfframework.economy.Package;
import com.meldelix.wfframework.economy.PackagePurchaseResult;

import java.util.List;

import rx.Observable;

/**
 * In-app purchases through the platform store: setting up billing, checking packages against the
 * store, starting a purchase and following its results.
 */
public interface EconomyIAPManager {
    Observable<Boolean> initialize();

    Observable<PackagePurchaseResult> getPurchaseFlowObservable(Activity activity);

    Observable<Boolean> startPurchase(Package purchasePackage);

    Observable<Boolean> validatePackages(List<Package> packages);
}

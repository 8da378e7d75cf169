/*
 * Contract for economy calls returned as Observables. The two grant calls wrap PackagesGrant in a
 * Retrofit Response, so callers get the HTTP status along with the body, and the daily drip grant
 * uses a caller-supplied retry policy.
 */
package com.meldelix.words2.economy.data;


import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import com.meldelix.wfframework.network.utils.RetryPolicy;

import retrofit2.Response;

import rx.Observable;

public interface EconomyProvider {
    Observable<PackagePurchaseResult> purchasePackage(com.meldelix.wfframework.economy.Package pack);

    Observable<Response<PackagesGrant>> grantPackage(String packageIdentifier, long ticketsCost, String transactionIdentifier);

    Observable<Response<PackagesGrant>> grantDailyDripPackage(RetryPolicy retryPolicy);
}

/*
 * Retrofit declarations for Play purchase calls. Each one posts a map as the JSON body and returns
 * an Observable.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import com.meldelix.wfframework.economy.PackagePurchaseResult;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Package-private, so only classes in this package can build or call it.
 */
interface WFEconomyGooglePlayPurchaseService {

    @POST("mtx_transactions")
    Observable<PackagePurchaseResult> verifyPurchase(@Body Map<String, Object> requestJson);

    @POST("mtx_transactions/validate_risk")
    Observable<ResponseBody> validatePurchaseRisk(@Body Map<String, Object> requestJson);
}

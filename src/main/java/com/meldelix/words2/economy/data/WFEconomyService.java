/*
 * Retrofit interface that maps the economy calls to paths relative to the base URL: two POSTs
 * whose body is the given map, and one GET with no body.
 */
package com.meldelix.words2.economy.data;


import com.meldelix.wfframework.network.economy.PackagesGrant;
import com.meldelix.wfframework.economy.PackagePurchaseResult;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

interface WFEconomyService {

    @POST("coin_transactions")
    Observable<PackagePurchaseResult> purchasePackage(@Body Map<String, Object> requestJson);

    /**
     * Wrapping the result in Response lets callers read the HTTP status and headers, and a non-2xx
     * reply is not turned into an error.
     */
    @POST("packages/grant")
    Observable<Response<PackagesGrant>> grantPackage(@Body Map<String, Object> requestJson);

    @GET("packages/grant_daily_drip")
    Observable<Response<PackagesGrant>> grantDailyDripPackage();
}

/*
 * Retrofit 2 interface with four economy endpoints, each relative to the base URL and returning an
 * RxJava Observable.
 */
package com.meldelix.wfframework.network.economy;

import com.meldelix.wfframework.economy.PackageEntity;
import com.meldelix.wfframework.economy.PackagePurchaseResult;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Package scoped retrofit 2 interface for economy services
 */
interface WFEconomyService {

    @GET("packages")
    Observable<List<PackageEntity>> fetchPackagesObservable();

    /**
     * The package identifier is sent as a query parameter on a POST with no body.
     */
    @POST("coin_transactions")
    Observable<PackagePurchaseResult> purchasePackage(@Query("package_identifier") String packageIdentifier);

    /**
     * The map, holding only "data" from the provider, is serialised by the Retrofit converter.
     */
    @POST("packages/grant")
    Observable<Response<PackagesGrant>> grantPackage(@Body Map<String, Object> data);

    /**
     * Wrapping in Response gives callers the HTTP status as well as the parsed body.
     */
    @GET("packages/grant_daily_drip")
    Observable<Response<PackagesGrant>> grantDailyDripPackage();
}

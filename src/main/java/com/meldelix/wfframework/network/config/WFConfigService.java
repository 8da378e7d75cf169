package com.meldelix.wfframework.network.config;

import com.google.gson.JsonObject;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Package scoped retrofit 2 interface for config services
 */
interface WFConfigService {

    @GET("jumps/config")
    Observable<JsonObject> fetchConfig();

}

/*
 * Retrofit interface for the two EOS endpoints: both POST a JSON body with the caller's token in
 * the Authorization header and emit the parsed reply through an Rx Observable.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf2.free.EOSAssignUserRequestBody;
import com.meldelix.wwf2.free.EOSLogEventRequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Package-private, so only classes in this package, such as ZOptimizationProvider, can reach it.
 */
interface ZOptimizationService {
    @POST("optimize/v3/assignments")
    Observable<EOSAssignUserResponse> fetchOptimizations(@Header("Authorization") String authorization,
                                                         @Body EOSAssignUserRequestBody requestBody);

    @POST("optimize/v3/events")
    Observable<EOSLogEventResponse> logEvents(@Header("Authorization") String authorization,
                                              @Body EOSLogEventRequestBody requestBody);
}

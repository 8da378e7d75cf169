package com.meldelix.words2.gdpr.data;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * The GDPR endpoint that hands out the pin for an account's compliance page.
 */
public interface GdprService {

  @GET("gdpr/v1/app/{app_id}/account/{meldelix_account_id}/pin")
  Observable<GdprPinResponse> getGdprPin(@Path("app_id") int appId,
                                         @Path("meldelix_account_id") long meldelixAccountId);
}

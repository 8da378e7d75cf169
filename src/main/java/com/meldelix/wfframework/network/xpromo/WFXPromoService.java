/*
 * Three POST calls, each with a request value type as its body. The sync call answers a
 * WFXPromoSyncResult, and the two milestone calls answer a String.
 */
package com.meldelix.wfframework.network.xpromo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit service of the cross-promotion calls; the version is the first path segment.
 */
interface WFXPromoService {

    @POST("{version}/xpromo/sync_data")
    Call<WFXPromoSyncResult> fetchXpromoSyncData(@Path("version") String version, @Body XPromoRequestBodyData$SyncDataRequest request);

    @POST("{version}/xpromo/activate_milestone")
    Call<String> activateXPromoMilestone(@Path("version") String version, @Body XPromoRequestBodyData$ActivateMilestoneRequest request);

    @POST("{version}/xpromo/acknowledge_milestones")
    Call<String> acknowledgeXPromoMilestone(@Path("version") String version, @Body XPromoRequestBodyData$AcknowledgeMilestonesRequest request);
}

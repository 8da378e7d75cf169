/*
 * Singleton provider that turns cross-promotion calls into requests on WFXPromoService and sends
 * them asynchronously. The constructor only forwards the injected HTTP client, game type, base URL
 * and converter factory to WFBaseProvider, and getServiceClass returns WFXPromoService.class to
 * it. Each public method builds a request body and passes the literal "v1" as the first service
 * argument. It then enqueues the call with the caller's callback wrapped in WFServiceCallback, so
 * results arrive through that callback and never as return values.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class WFXPromoProvider extends WFBaseProvider<WFXPromoService> implements XPromoProvider {

    @Inject
    public WFXPromoProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                            @Named("game_type") final String gameType,
                            @Named("base_url") final String baseUrl,
                            final WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFXPromoService> getServiceClass() {
        return WFXPromoService.class;
    }

    @Override
    public void fetchXPromoSyncData(final List<Long> participatedGWFIds, final IRemoteServiceCallback<WFXPromoSyncResult> callback) {
        mService.fetchXpromoSyncData("v1", XPromoRequestBodyData$SyncDataRequest.create(participatedGWFIds)).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void activateXPromoMilestone(final Long activeGWFId, final Long gwfId, final String milestoneName, final String gameName, final IRemoteServiceCallback<String> callback) {
        // activeGWFId is sent as game_id and gwfId as user_id, so the order of the arguments
        // decides which id lands in which key.
        final XPromoRequestBodyData$ActivateMilestoneRequest request = XPromoRequestBodyData$ActivateMilestoneRequest.builder()
                .setGameId(activeGWFId)
                .setUserId(gwfId)
                .setMilestoneName(milestoneName)
                .setGameName(gameName)
                .build();

        mService.activateXPromoMilestone("v1", request).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void acknowledgeXPromoReward(final Long activeGWFId, final Long gwfId, final Long milestoneId, final IRemoteServiceCallback<String> callback) {
        // As in activation, activeGWFId becomes game_id and gwfId becomes user_id of this single
        // entry.
        final XPromoRequestBodyData$AcknowledgeMilestoneDataRequest dataRequest = XPromoRequestBodyData$AcknowledgeMilestoneDataRequest.builder()
                .setGameId(activeGWFId)
                .setUserId(gwfId)
                .setMilestoneId(milestoneId)
                .build();

        // The acknowledge request takes a list, so the one acknowledgement is sent as a
        // single-element milestones array.
        List<XPromoRequestBodyData$AcknowledgeMilestoneDataRequest> dataRequests = new ArrayList<>();
        dataRequests.add(dataRequest);
        final XPromoRequestBodyData$AcknowledgeMilestonesRequest request = XPromoRequestBodyData$AcknowledgeMilestonesRequest.create(dataRequests);

        mService.acknowledgeXPromoMilestone("v1", request).enqueue(new WFServiceCallback<>(callback));
    }
}

package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * The cross-promotion calls to the game server: the milestones the user's other games reached,
 * activating a milestone and acknowledging its reward.
 */
public interface XPromoProvider {
    void fetchXPromoSyncData(List<Long> participatedGWFIds, IRemoteServiceCallback<WFXPromoSyncResult> callback);

    void activateXPromoMilestone(Long activeGWFId, Long gwfId, String milestoneName, String gameName, IRemoteServiceCallback<String> callback);

    void acknowledgeXPromoReward(Long activeGWFId, Long gwfId, Long milestoneId, IRemoteServiceCallback<String> callback);
}

package com.meldelix.sdk.mobileads.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A credit earned by watching a rewarded ad: the ad engine's signed reward claim (JSON naming the ad slot),
 * the reward data and the signature, plus the client's bookkeeping (how often the app was told, whether an
 * expiry check is running, the mediation provider's payload). toJson() gives what the String constructor
 * reads back.
 */
public class IncentivizedCredit {
    private final String rewardClaim;
    private final String rewardData;
    private final String signature;
    private int notificationCount;
    private boolean expValidationReqInProgress;
    private String providerSecret;
    private String providerPayload;

    public IncentivizedCredit(String rewardClaim, String rewardData, String signature) throws JSONException {
        this.rewardClaim = rewardClaim;
        this.rewardData = rewardData;
        this.signature = signature;
    }

    /**
     * Reads a credit stored with toJson(); a bare reward claim gives a credit holding just that claim.
     */
    public IncentivizedCredit(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        if (object.has("rewardClaim")) {
            rewardClaim = object.getString("rewardClaim");
            rewardData = object.optString("rewardData", null);
            signature = object.optString("signature", null);
            notificationCount = object.optInt("notificationCount");
            providerSecret = object.optString("providerSecret", null);
            providerPayload = object.optString("providerPayload", null);
        } else {
            rewardClaim = json;
            rewardData = null;
            signature = null;
        }
    }

    public String getRewardClaim() {
        return rewardClaim;
    }

    public String getRewardData() {
        return rewardData;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * The ad slot named in the reward claim, or null.
     */
    public String getAdSlotName() {
        try {
            return new JSONObject(rewardClaim).optString("adSlotName", null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public boolean hasRequiredFields() {
        return rewardClaim != null && rewardData != null && signature != null;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void incrementNotificationCount() {
        notificationCount++;
    }

    public boolean isExpValidationReqInProgress() {
        return expValidationReqInProgress;
    }

    public void setExpValidationReqInProgress(boolean inProgress) {
        expValidationReqInProgress = inProgress;
    }

    public void updateProviderPayload(String secret, String payload) {
        providerSecret = secret;
        providerPayload = payload;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("rewardClaim", rewardClaim);
            object.put("rewardData", rewardData);
            object.put("signature", signature);
            object.put("notificationCount", notificationCount);
            object.put("providerSecret", providerSecret);
            object.put("providerPayload", providerPayload);
        } catch (JSONException e) {
            // keys are constants
        }
        return object;
    }
}

/*
 * Extends the ad-engine result with an incentivized reward, read from the response's "reward"
 * object. The reward is parsed once in the constructor, after the superclass has processed the
 * response, and the three getters read from it.
 */
package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;
import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import org.json.JSONObject;

public class CompleteActivityResult extends AdEngineResult {

    private IncentivizedReward mReward;

    public CompleteActivityResult(SimpleHttpResponse response) {
        super(response);
        // mReward stays null when the data is not a JSON object or has no "reward" object. In that
        // case getReward returns null.
        mReward = processData(getData());
    }

    public String getRewardType () {
        return mReward.getType();
    }

    public String getRewardValue () {
        return mReward.getValue();
    }

    public IncentivizedReward getReward() {
        return mReward;
    }

    private IncentivizedReward processData(Object data) {
        if (data instanceof JSONObject) {
            JSONObject rewardJsonObject = ((JSONObject)data).optJSONObject("reward");
            if (rewardJsonObject == null) {
                return null;
            } else {
                // optString gives an empty string for each missing field, so a reward object that
                // holds only a type still yields a reward.
                return new IncentivizedReward(
                        rewardJsonObject.optString(IncentivizedRewardJsonKey.Type),
                        rewardJsonObject.optString(IncentivizedRewardJsonKey.Value),
                        rewardJsonObject.optString(IncentivizedRewardJsonKey.Validity),
                        rewardJsonObject.optString(IncentivizedRewardJsonKey.ValiditySignature)
                );
            }
        } else {
            return null;
        }
    }

    interface IncentivizedRewardJsonKey {

        final String Type = "type";
        final String Value = "value";
        final String Validity = "validity";
        final String ValiditySignature = "validitySignature";

    }
}

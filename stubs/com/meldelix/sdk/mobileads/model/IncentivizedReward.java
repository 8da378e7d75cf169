// Stands in for the ad engine's IncentivizedReward: what a rewarded ad grants, and how long the grant is valid.
package com.meldelix.sdk.mobileads.model;

public class IncentivizedReward {
    private final String mType;
    private final String mValue;
    private final String mValidity;
    private final String mValiditySignature;

    public IncentivizedReward(String type, String value, String validity, String validitySignature) {
        mType = type;
        mValue = value;
        mValidity = validity;
        mValiditySignature = validitySignature;
    }

    public String getType() {
        return mType;
    }

    public String getValue() {
        return mValue;
    }
}

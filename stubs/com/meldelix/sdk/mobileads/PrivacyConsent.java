// Stands in for the ad engine's PrivacyConsent: the player's GDPR consent status and CCPA (sale of data) consent.
package com.meldelix.sdk.mobileads;

public class PrivacyConsent {
    public enum Status {
        Unknown,
        Yes,
        No
    }

    private static final PrivacyConsent sInstance = new PrivacyConsent();

    private volatile Status mStatus = Status.Unknown;
    private volatile boolean mSubjectToGDPR;
    private volatile boolean mPlayerCCPAConsent = true;

    public static PrivacyConsent getInstance() {
        return sInstance;
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status == null ? Status.Unknown : status;
    }

    public boolean isSubjectToGDPR() {
        return mSubjectToGDPR;
    }

    public void setSubjectToGDPR(boolean subjectToGDPR) {
        mSubjectToGDPR = subjectToGDPR;
    }

    public boolean isPlayerCCPAConsent() {
        return mPlayerCCPAConsent;
    }

    public void setPlayerCCPAConsent(boolean consent) {
        mPlayerCCPAConsent = consent;
    }
}

// Stands in for the ad engine's MeldelixMediationSettingsManager: hands the player's privacy consent to the mediation SDKs.
package com.meldelix.sdk.mobileads;

public class MeldelixMediationSettingsManager {
    private static final MeldelixMediationSettingsManager sInstance = new MeldelixMediationSettingsManager();

    public static MeldelixMediationSettingsManager getInstance() {
        return sInstance;
    }

    public boolean isSubjectToGDPR() {
        return PrivacyConsent.getInstance().isSubjectToGDPR();
    }

    /** True only when the player said yes. */
    public boolean getGDPRValueFromPrivacyConsent() {
        return PrivacyConsent.getInstance().getStatus() == PrivacyConsent.Status.Yes;
    }

    /**
     * Sets the GDPR flag on a MoPub SdkConfiguration.Builder through its "withLegitimateInterestAllowed" method (when
     * the builder has it) and answers the builder.
     */
    public Object setGDPRConfiguration(Class<?> builderClass, Object builder) throws Exception {
        try {
            builderClass.getMethod("withLegitimateInterestAllowed", boolean.class)
                    .invoke(builder, getGDPRValueFromPrivacyConsent());
        } catch (NoSuchMethodException e) {
            // this MoPub version has no such setting
        }
        return builder;
    }
}

/*
 * Holds the SDK's client-side feature switches and a few string settings as plain mutable fields
 * with defaults, each read and written through its own getter and setter. Nothing here validates
 * or reacts to a change; callers set options first and other code reads them later. toString
 * builds a short log line from a subset of the flags.
 */
package com.meldelix.sdk.mobileads.config;

public class ClientConfigOptions {
    /**
     * Defaults: adaptive rotate, continue loading and hidden banner loading start as true. Every
     * other boolean starts as false, including retryExpiredInterstitialEnabled, which has no
     * initializer and so takes Java's false.
     */
    private boolean developmentModeEnabled = false;
    private boolean standInAdLoadEnabled = false;
    private boolean adaptiveRotateEnabled = true;
    private boolean continueLoadingEnabled = true;
    private boolean mopubTracingEnabled = false;
    private boolean isNimbusEnabled = false;
    private boolean isAmazonPrebidEnabled = false;
    private boolean isRadxEnabled = false;
    private boolean bannerHiddenLoadEnabled = true;
    private boolean moPubDebugLogEnabled = false;
    private boolean shouldInitFuseRewardedAds = false;
    @Deprecated
    private String[] preInitializedNetworks;
    private boolean retryExpiredInterstitialEnabled;
    @Deprecated
    private String moPubAdUnitIdForConsent;
    private String dfpNexageDCN;


    public void setDevelopmentModeEnabled(boolean developmentModeEnabled) {
        this.developmentModeEnabled = developmentModeEnabled;
    }

    public void setShouldInitFuseRewardedAds(boolean shouldInitFuseRewardedAds) {
        this.shouldInitFuseRewardedAds = shouldInitFuseRewardedAds;
    }

    /**
     * Getter for the Fuse rewarded flag. Unlike the other boolean getters it has no "is" prefix.
     */
    public boolean shouldInitFuseRewardedAds() {
        return shouldInitFuseRewardedAds;
    }

    public void setBannerHiddenLoadEnabled(boolean bannerHiddenLoadEnabled) {
        this.bannerHiddenLoadEnabled = bannerHiddenLoadEnabled;
    }

    public void setStandInAdLoadEnabled(boolean enabled) {
        this.standInAdLoadEnabled = enabled;
    }

    public void setAdaptiveRotateEnabled(boolean enabled) {
        this.adaptiveRotateEnabled = enabled;
    }

    public void setContinueLoadingEnabled(boolean enabled) {
        this.continueLoadingEnabled = enabled;
    }

    public void setMopubTracingEnabled(boolean enabled) {
        this.mopubTracingEnabled = enabled;
    }

    public void setMoPubDebugLogEnabled(boolean enabled) {
        this.moPubDebugLogEnabled = enabled;
    }

    public void setPreInitializedNetworks(String[] preInitializedNetworks) {
        this.preInitializedNetworks = preInitializedNetworks;
    }

    public void setRetryExpiredInterstitialEnabled(boolean retryExpiredInterstitialEnabled) {
        this.retryExpiredInterstitialEnabled = retryExpiredInterstitialEnabled;
    }

    public boolean isDevelopmentModeEnabled() {
        return this.developmentModeEnabled;
    }

    public boolean isAdaptiveRotateEnabled() {
        return this.adaptiveRotateEnabled;
    }

    public boolean isContinueLoadingEnabled() {
        return this.continueLoadingEnabled;
    }

    public boolean isMopubTracingEnabled() {
        return this.mopubTracingEnabled;
    }

    public boolean isNimbusEnabled() {
        return this.isNimbusEnabled;
    }

    public boolean isStandInAdLoadEnabled() {
        return this.standInAdLoadEnabled;
    }

    public void setNimbusEnabled(boolean nimbusEnabled) {
        this.isNimbusEnabled = nimbusEnabled;
    }

    public boolean isAmazonPrebidEnabled() {
        return this.isAmazonPrebidEnabled;
    }

    public void setAmazonPrebidEnabled(boolean amazonPrebidEnabled) {
        this.isAmazonPrebidEnabled = amazonPrebidEnabled;
    }

    public boolean isRadxEnabled() {
        return this.isRadxEnabled;
    }

    public void setRadxEnabled(boolean radxEnabled) {
        this.isRadxEnabled = radxEnabled;
    }

    public boolean isBannerHiddenLoadEnabled() {
        return bannerHiddenLoadEnabled;
    }

    public String getMoPubAdUnitIdForConsent() {
        return moPubAdUnitIdForConsent;
    }

    public void setMoPubAdUnitIdForConsent(String moPubAdUnitIdForConsent) {
        this.moPubAdUnitIdForConsent = moPubAdUnitIdForConsent;
    }

    public String getDFPNexageDCN() {
        return dfpNexageDCN;
    }

    public void setDFPNexageDCN(String dfpNexageDCN) {
        this.dfpNexageDCN = dfpNexageDCN;
    }

    public boolean isMoPubDebugLogEnabled() {
        return this.moPubDebugLogEnabled;
    }

    public String[] getPreInitializedNetworks() {
        return preInitializedNetworks;
    }

    public boolean isRetryExpiredInterstitialEnabled() {
        return this.retryExpiredInterstitialEnabled;
    }

    @Override
    public String toString() {
        // Only the Amazon prebid, Nimbus, development-mode and tracing flags go into this line.
        // Any other option that must appear in logs has to be appended here.
        final StringBuffer logBuffer = new StringBuffer();
        logBuffer.append(
                ("AmazonPrebid: " + this.isAmazonPrebidEnabled))
                .append(" Nimbus: " + this.isNimbusEnabled)
                .append(" developmentMode: " + this.developmentModeEnabled)
                .append(" mopubTracing:  " + this.mopubTracingEnabled)
                .append(" developmentMode: " + this.developmentModeEnabled);
        return logBuffer.toString();
    }
}

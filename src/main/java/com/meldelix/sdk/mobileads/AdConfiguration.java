package com.meldelix.sdk.mobileads;

/**
 * The ad engine's configuration as the SDK services read it; kept up to date once updating begins.
 */
public interface AdConfiguration extends AdService {
    void beginUpdatingConfig();

    /**
     * Seconds between attempts to hand a credit to the app.
     */
    int getIncentivizedCreditRetryInterval();

    /**
     * How often the app is told about a credit before it is dropped.
     */
    int getIncentivizedCreditRetryLimit();

    int getMaxCustomContentLineItems();

    boolean shouldLogMoat();

    boolean shouldRetryRewardedLoad();

    /**
     * Most ad events kept on the device before new ones are dropped.
     */
    long getEventRecordMax();

    /**
     * Seconds between attempts to upload the stored events.
     */
    int getEventRetryInterval();

    /**
     * Upload attempts after which an event is dropped.
     */
    int getEventRetryLimit();
}

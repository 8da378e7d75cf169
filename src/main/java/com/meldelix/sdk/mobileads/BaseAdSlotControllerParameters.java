package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

/**
 * Holder class for the arguments passed to controllers.
 */
public abstract class BaseAdSlotControllerParameters {

    /**
     * App Id.
     */
    public String mAppId;

    /**
     * Slot Name of the ad slot.
     */
    public String mSlotName;

    /**
     * Id of the client.
     */
    public int mClientId;

    /**
     * Type of the ad slot.
     */
    public LineItem.AdSlotType mSlotType;

    /**
     * Configuration containing settings for all slots and line items associated with the app.
     */
    public AdConfiguration mConfiguration;

    /**
     * Options for configuring the ad slot.
     */
    public ClientConfigOptions mClientConfigurationOptions;

    /**
     * Remote service for external network calls.
     */
    public AdRemoteService mRemoteService;

    /**
     * Service for reporting ads.
     */
    public AdReportService mReportService;

    /**
     * Map of ad services.
     */
    public Map<String,AdService> mAdServiceMap;
}

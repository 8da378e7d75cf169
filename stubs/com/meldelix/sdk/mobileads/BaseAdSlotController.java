// Stands in for the ad engine's BaseAdSlotController: one ad slot's identity, request id, local targeting and the shared
// services (configuration, remote and report services) it was built with.
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.UUID;

public abstract class BaseAdSlotController {
    protected final Context mContext;
    protected final String mAppId;
    private final String mSlotName;
    private final LineItem.AdSlotType mSlotType;
    private final AdConfiguration mConfiguration;
    private final ClientConfigOptions mClientConfigOptions;
    private final AdRemoteService mRemoteService;
    private final AdReportService mReportService;
    private final AdTargetingParameters mLocalTargetingParameters = new AdTargetingParameters();
    private String mRequestId;
    protected long mLoadStartTime;
    protected long mCreativesAttempted;

    protected BaseAdSlotController(Context context, BaseAdSlotControllerParameters parameters) {
        mContext = context;
        mAppId = parameters.mAppId;
        mSlotName = parameters.mSlotName;
        mSlotType = parameters.mSlotType;
        mConfiguration = parameters.mConfiguration;
        mClientConfigOptions = parameters.mClientConfigurationOptions;
        mRemoteService = parameters.mRemoteService;
        mReportService = parameters.mReportService;
    }

    public String getAdSlotName() {
        return mSlotName;
    }

    public LineItem.AdSlotType getAdSlotType() {
        return mSlotType;
    }

    public Activity getActivityContext() {
        return mContext instanceof Activity ? (Activity) mContext : null;
    }

    public AdConfiguration getConfiguration() {
        return mConfiguration;
    }

    public ClientConfigOptions getClientConfigOptions() {
        return mClientConfigOptions;
    }

    public AdRemoteService getRemoteService() {
        return mRemoteService;
    }

    public AdReportService getReportService() {
        return mReportService;
    }

    public AdTargetingParameters getLocalTargetingParameters() {
        return mLocalTargetingParameters;
    }

    public String getRequestId() {
        return mRequestId;
    }

    /** Checks a line item before its content is used: it must have content with a payload. */
    protected AdValidation validateAdModel(LineItem lineItem) {
        AdValidation validation = new AdValidation();
        if (lineItem == null) {
            validation.errorMessage = "no line item";
        } else if (lineItem.getFirstAdContent() == null) {
            validation.errorMessage = "line item has no content";
        } else if (android.text.TextUtils.isEmpty(lineItem.getFirstAdContent().getPayload())) {
            validation.errorMessage = "content payload is empty";
        }
        return validation;
    }

    /** Makes a new request id for the next load and answers it. */
    protected String getAndUpdateRequestId() {
        mRequestId = UUID.randomUUID().toString();
        return mRequestId;
    }
}

// Stands in for the ad engine's DemandPartnerContext: the ad request the demand partners bid for (slot, impression, line
// item, mediator ad unit and the mediated ad object) and the report service to tell.
package com.meldelix.sdk.mobileads.prebid;

import android.content.Context;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.mediator.MediatorType;
import com.meldelix.sdk.mobileads.model.LineItem;

public class DemandPartnerContext<C extends Context, A> {
    private final C mContext;
    private final A mMediatedAdObject;
    private final MediatorType mMediatorType;
    private final String mAdUnitId;
    private final LineItem.AdSlotType mAdSlotType;
    private final String mAdSlotName;
    private final String mImpressionId;
    private final String mLineItemId;
    private final AdReportService mReportService;

    public DemandPartnerContext(C context, A mediatedAdObject, MediatorType mediatorType, String adUnitId,
            LineItem.AdSlotType adSlotType, String adSlotName, String impressionId, String lineItemId, AdReportService reportService) {
        mContext = context;
        mMediatedAdObject = mediatedAdObject;
        mMediatorType = mediatorType;
        mAdUnitId = adUnitId;
        mAdSlotType = adSlotType;
        mAdSlotName = adSlotName;
        mImpressionId = impressionId;
        mLineItemId = lineItemId;
        mReportService = reportService;
    }

    public C getContext() {
        return mContext;
    }

    public A getMediatedAdObject() {
        return mMediatedAdObject;
    }

    public MediatorType getMediatorType() {
        return mMediatorType;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public LineItem.AdSlotType getAdSlotType() {
        return mAdSlotType;
    }

    public String getAdSlotName() {
        return mAdSlotName;
    }

    public String getImpressionId() {
        return mImpressionId;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    public AdReportService getReportService() {
        return mReportService;
    }
}

// Stands in for the ad engine's MRAIDInternalCreativeAdapter: an MRAID adapter for line items allowed the engine's own
// MRAID features.
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

class MRAIDInternalCreativeAdapter extends MRAIDCreativeAdapter {
    MRAIDInternalCreativeAdapter(LineItem ad, MRAIDWebView.PlacementType placementType, CreativeAdapterDelegate delegate,
            AdContent adContent, AdReportService reportService) {
        super(ad, placementType, delegate, reportService, adContent);
    }

    @Override
    protected boolean supportsInternalFeatures() {
        return true;
    }
}

// Stands in for the ad engine's BaseCreativeAdapter: the line item, its content, the delegate, the container and the report service.
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdContent;
import com.meldelix.sdk.mobileads.model.LineItem;

public abstract class BaseCreativeAdapter implements CreativeAdapter {
    protected final LineItem mAd;
    protected final AdContent mContent;
    protected final AdReportService mReportService;
    protected final ClientConfigOptions mClientConfigOptions;
    protected CreativeAdapterDelegate mDelegate;
    protected AdContainer mContainer;

    protected BaseCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService) {
        this(ad, delegate, reportService, null, null);
    }

    protected BaseCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService, AdContent content) {
        this(ad, delegate, reportService, null, content);
    }

    protected BaseCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService reportService,
            ClientConfigOptions configOptions, AdContent content) {
        mAd = ad;
        mDelegate = delegate;
        mReportService = reportService;
        mClientConfigOptions = configOptions;
        mContent = content != null ? content : (ad != null ? ad.getFirstAdContent() : null);
    }

    @Override
    public AdValidation validateAd() {
        AdValidation validation = new AdValidation();
        if (mAd == null) {
            validation.errorMessage = "no line item";
        } else if (mContent == null) {
            validation.errorMessage = "line item has no content";
        } else if (TextUtils.isEmpty(mContent.getPayload())) {
            validation.errorMessage = "content payload is empty";
        }
        return validation;
    }

    @Override
    public void destroyAd() {
        mContainer = null;
    }

    @Override
    public void requestClose() {
        if (mDelegate != null) {
            mDelegate.onCreativeAdapterRequestClose(this);
        }
    }

    @Override
    public boolean isSafeToRotate() {
        return true;
    }

    /** Opens the line item's redirect URL through the delegate, reports the click when it opened, and tells the delegate. */
    protected void doClick() {
        if (mDelegate != null) {
            String url = mAd.getRedirectURL();
            if (url != null && mDelegate.openURL(url)) {
                mReportService.reportClick(mAd, url);
            }
            mDelegate.onClickedAd(this);
        }
    }
}

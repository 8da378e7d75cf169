// Stands in for the ad engine's BannerController: loads one ad for a banner slot (asks the remote service, builds the
// creative adapter, loads it) and shows it in the banner view's container, reporting each step to its delegate.
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.mraid.MRAIDWebView;

import java.util.Collections;
import java.util.List;

public class BannerController extends BaseAdSlotController
        implements BannerAd, BannerAdContainerDelegate, CreativeAdapterDelegate, SelectAdsListener {

    private AdContainer mAdContainer;
    private BannerAdDelegate mDelegate;
    private FacebookDelegate mFacebookDelegate;
    private CreativeAdapter mCreativeAdapter;
    private boolean mLoading;
    private boolean mVisible = true;
    private boolean mWebViewInteractionDisabled;
    private int mMaxAdWidth;
    private int mMaxAdHeight;

    public BannerController(Activity context, BannerControllerParameters parameters) {
        super(context, parameters);
        mAdContainer = parameters.mAdContainer;
    }

    /** Largest banner size in pixels; 0 means no limit. */
    public void setMaxAdSize(int width, int height) {
        mMaxAdWidth = width;
        mMaxAdHeight = height;
    }

    // region BannerAd

    @Override
    public void destroy() {
        destroyCreativeAdapter();
        mLoading = false;
        mDelegate = null;
    }

    @Override
    public void addTargetingParameter(String key, AdTargetingValue value) {
        getLocalTargetingParameters().add(key, value);
    }

    @Override
    public void removeTargetingParameter(String key) {
        getLocalTargetingParameters().remove(key);
    }

    @Override
    public void removeAllTargetingParameters() {
        getLocalTargetingParameters().removeAll();
    }

    @Override
    public void setDelegate(BannerAdDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void precache() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        mLoadStartTime = System.currentTimeMillis();
        String requestId = getAndUpdateRequestId();
        getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), requestId, false);
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()), requestId,
                getLocalTargetingParameters(), 1, this);
    }

    @Override
    public void onViewHidden() {
        mVisible = false;
        if (mCreativeAdapter != null) {
            mCreativeAdapter.onAdHidden();
        }
    }

    @Override
    public void onViewShown() {
        mVisible = true;
        if (mCreativeAdapter != null) {
            mCreativeAdapter.onAdVisible();
        }
    }

    @Override
    public void disableWebViewInteraction() {
        mWebViewInteractionDisabled = true;
    }

    @Override
    public void setFacebookDelegate(FacebookDelegate delegate) {
        mFacebookDelegate = delegate;
    }

    // endregion

    // region SelectAdsListener

    @Override
    public void onSelectAdsComplete(String requestId, List<AdSlotResult> selectAdsResults) {
        if (requestId == null || !requestId.equals(getRequestId())) {
            return;
        }
        AdSlotResult result = selectAdsResults == null || selectAdsResults.isEmpty() ? null : selectAdsResults.get(0);
        if (result == null || result.ad == null) {
            onFailedToLoadAd(null, "no ad");
            return;
        }
        CreativeAdapter adapter = createCreativeAdapter(result.ad);
        mCreativesAttempted++;
        AdValidation validation = adapter == null ? null : adapter.validateAd();
        if (validation == null || !validation.isValid()) {
            onFailedToLoadAd(adapter, validation == null ? "no creative adapter" : validation.errorMessage);
            return;
        }
        destroyCreativeAdapter();
        mCreativeAdapter = adapter;
        adapter.loadAd(mContext);
    }

    private CreativeAdapter createCreativeAdapter(LineItem ad) {
        switch (ad.getAdCreativeType()) {
            case Image:
                return new ImageCreativeAdapter(ad, CreativeAdapter.PlacementType.Inline, this, getReportService());
            case Rich:
                return new MRAIDCreativeAdapter(ad, MRAIDWebView.PlacementType.Inline, this, getReportService());
            default:
                return null;
        }
    }

    // endregion

    // region CreativeAdapterDelegate

    @Override
    public void onCreatedView(View view, CreativeAdapter creative) {
    }

    @Override
    public void onLoadedAd(CreativeAdapter creative) {
        if (creative != mCreativeAdapter) {
            return;
        }
        mLoading = false;
        if (mDelegate != null) {
            mDelegate.onLoadedAd(getAdSlotName());
        }
        if (mAdContainer != null) {
            creative.showAd(mAdContainer);
            if (mVisible) {
                creative.onAdVisible();
            }
            if (mDelegate != null) {
                mDelegate.onDisplayedAd(getAdSlotName());
            }
        }
    }

    @Override
    public void onFailedToLoadAd(CreativeAdapter creative, String reason) {
        if (creative != null) {
            creative.destroyAd();
        }
        if (creative == mCreativeAdapter) {
            mCreativeAdapter = null;
        }
        mLoading = false;
        if (mDelegate != null) {
            mDelegate.onFailedAd(reason);
        }
    }

    @Override
    public void onClickedAd(CreativeAdapter creative) {
        if (mDelegate != null) {
            mDelegate.onClickedAd(getAdSlotName());
        }
    }

    @Override
    public void onCreativeAdapterRequestClose(CreativeAdapter creative) {
        destroyCreativeAdapter();
    }

    @Override
    public boolean openURL(String url) {
        if (url == null || mContext == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onIncentivizedAdCredit() {
    }

    @Override
    public boolean isCloseAllowed() {
        return false;
    }

    @Override
    public void setCloseAllowed() {
    }

    @Override
    public float getVolumeForAd() {
        return mDelegate != null ? mDelegate.getVolumeForExpandedBannerAd(getAdSlotName()) : 1f;
    }

    @Override
    public void restartCloseDelay() {
    }

    @Override
    public void pauseCloseDelayTimer() {
    }

    @Override
    public void resumeCloseDelayTimer() {
    }

    @Override
    public void onAdCollapsed() {
    }

    @Override
    public void onAdResized() {
    }

    @Override
    public void handleSerialW2EProceed() {
    }

    // endregion

    // region BannerAdContainerDelegate

    @Override
    public void onAdContainerCreated(AdContainer container) {
        mAdContainer = container;
    }

    @Override
    public void onAdContainerDestroyed(AdContainer container) {
        if (container == mAdContainer) {
            destroyCreativeAdapter();
            mAdContainer = null;
        }
    }

    @Override
    public void onAdContainerVisible(AdContainer container) {
        onViewShown();
    }

    @Override
    public void onAdContainerHidden(AdContainer container) {
        onViewHidden();
    }

    @Override
    public void onUserRequestedClose(AdContainer container) {
        if (mCreativeAdapter != null) {
            mCreativeAdapter.requestClose();
        }
    }

    @Override
    public void doExplicitClick() {
        if (mCreativeAdapter != null) {
            mCreativeAdapter.doExplicitClick();
        }
    }

    // endregion

    private void destroyCreativeAdapter() {
        if (mCreativeAdapter != null) {
            mCreativeAdapter.destroyAd();
            mCreativeAdapter = null;
        }
    }
}

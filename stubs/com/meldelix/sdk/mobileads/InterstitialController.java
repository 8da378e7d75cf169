// Stands in for the ad engine's InterstitialController: loads one ad for a full-screen slot (asks the remote service,
// builds the creative adapter, loads it) and shows it in InterstitialActivity, reporting each step to its delegate.
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.IncentivizedCredit;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Collections;
import java.util.List;

public class InterstitialController extends BaseInterstitialController
        implements InterstitialAd, CreativeAdapterDelegate, InterstitialAdContainerDelegate, SelectAdsListener {

    private static final String LOG_TAG = "InterstitialController";

    protected String mSurfaceName;
    protected boolean mRewardCreditGranted;
    private final IncentivizedCreditQueue mIncentivizedCreditQueue;
    private InterstitialAdDelegate mDelegate;
    private CreativeAdapter mCreativeAdapter;
    private AdContainer mAdContainer;
    private InterstitialAdContainerDelegateId mContainerDelegateId;
    private boolean mCloseAllowed = true;
    private boolean mRetried;
    private boolean mShowWhenLoaded;

    public InterstitialController(Context context, InterstitialControllerParameters parameters) {
        super(context, parameters);
        mIncentivizedCreditQueue = parameters.mIncentivizedCreditQueue;
    }

    /** Builds the adapter for the line item's creative type; null when none fits. */
    CreativeAdapter createCreativeAdapter(LineItem ad) {
        switch (ad.getAdCreativeType()) {
            case Image:
                return new ImageCreativeAdapter(ad, ImageCreativeAdapter.PlacementType.Interstitial, this, getReportService());
            case Rich:
                return new MRAIDCreativeAdapter(ad, com.meldelix.sdk.mobileads.mraid.MRAIDWebView.PlacementType.Interstitial,
                        this, getReportService());
            case Video:
                return new VideoCreativeAdapter(ad, this, getReportService());
            default:
                AdLog.e(LOG_TAG, "CreativeAdapter not implemented for [" + ad.getAdCreativeType() + "]");
                return null;
        }
    }

    protected boolean shouldShowAd() {
        return true;
    }

    protected boolean canRetryLoadForConfiguration(AdConfiguration config) {
        return false;
    }

    public boolean getRewardCreditGranted() {
        return mRewardCreditGranted;
    }

    // region InterstitialAd

    @Override
    public void setDelegate(InterstitialAdDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public void addTargetingParameter(String key, AdTargetingValue value) {
        getLocalTargetingParameters().add(key, value);
    }

    @Override
    public void removeAllTargetingParameters() {
        getLocalTargetingParameters().removeAll();
    }

    /** Asks the ad engine for this slot's ad unless one is loading or ready. */
    @Override
    public void precache() {
        if (getLoadState() == Interstitial.LoadState.LOADING || getLoadState() == Interstitial.LoadState.AD_READY) {
            return;
        }
        setLoadState(Interstitial.LoadState.LOADING);
        mAdResult = null;
        mLoadStartTime = System.currentTimeMillis();
        String requestId = getAndUpdateRequestId();
        getReportService().reportLoadAd(getAdSlotName(), getAdSlotType(), requestId, false);
        getRemoteService().selectAds(Collections.singletonList(getAdSlotName()), requestId,
                getLocalTargetingParameters(), 1, this);
    }

    @Override
    public void show() {
        show(getActivityContext(), null);
    }

    @Override
    public void show(boolean showPrecachedOnly) {
        if (!showPrecachedOnly && getLoadState() != Interstitial.LoadState.AD_READY) {
            mShowWhenLoaded = true;
            precache();
            return;
        }
        show();
    }

    /**
     * Shows the ready ad full screen over the activity; surfaceName names where the app shows it. With no ad ready
     * the show is skipped.
     */
    public void show(Activity activity, String surfaceName) {
        mSurfaceName = surfaceName;
        Context context = activity != null ? activity : mContext;
        if (getLoadState() != Interstitial.LoadState.AD_READY) {
            notifyDelegateSkippedAd();
            return;
        }
        if (!shouldShowAd() || context == null) {
            notifyDelegateFailedToDisplayAd(false);
            return;
        }
        setDisplayState(Interstitial.DisplayState.DISPLAYING_AD);
        mRewardCreditGranted = false;
        mContainerDelegateId = InterstitialAdContainerDelegateProvider.onDelegateCreated(this);
        Intent intent = new Intent(context, InterstitialActivity.class);
        intent.putExtra(InterstitialActivity.INTENT_EXTRA_DELEGATE_ID, mContainerDelegateId.getId());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (!mDestroyDeferred) {
            destroyCreativeAdapter();
            setLoadState(Interstitial.LoadState.NONE);
            mAdResult = null;
            mDelegate = null;
        }
    }

    @Override
    public void onPauseActivity() {
        if (mCreativeAdapter != null && getDisplayState() == Interstitial.DisplayState.DISPLAYED_AD) {
            mCreativeAdapter.onAdHidden();
        }
    }

    @Override
    public void onResumeActivity() {
        if (mCreativeAdapter != null && getDisplayState() == Interstitial.DisplayState.DISPLAYED_AD) {
            mCreativeAdapter.onAdVisible();
        }
    }

    // endregion

    // region SelectAdsListener

    @Override
    public void onSelectAdsComplete(String requestId, List<AdSlotResult> selectAdsResults) {
        if (requestId == null || !requestId.equals(getRequestId())) {
            return; // an answer to an older request
        }
        mAdResult = selectAdsResults == null || selectAdsResults.isEmpty() ? null : selectAdsResults.get(0);
        if (mAdResult == null || mAdResult.ad == null) {
            setLoadState(Interstitial.LoadState.FAILED);
            didNotOfferAd();
            failLoad();
            return;
        }
        CreativeAdapter adapter = createCreativeAdapter(mAdResult.ad);
        mCreativesAttempted++;
        AdValidation validation = adapter == null ? null : adapter.validateAd();
        if (validation == null || !validation.isValid()) {
            onFailedToLoadAd(adapter, validation == null ? "no creative adapter" : validation.errorMessage);
            return;
        }
        mCreativeAdapter = adapter;
        adapter.loadAd(mContext);
    }

    @Override
    public void didNotOfferAd() {
        if (mAdResult != null && mAdResult.serverUnfulfilledBitmask != null) {
            getReportService().reportUnfulfilled(getAdSlotName(), getImpressionId(mAdResult, getRequestId()),
                    getUnfulfilledMask(mAdResult));
        } else {
            getReportService().reportUnavailable(getAdSlotName(), null, mAdResult,
                    com.meldelix.sdk.mobileads.model.AdEvent$FailedAdCause.NoAd);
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
        mRetried = false;
        setLoadState(Interstitial.LoadState.AD_READY);
        notifyDelegateLoadedAd();
        if (mShowWhenLoaded) {
            mShowWhenLoaded = false;
            show();
        }
    }

    @Override
    public void onFailedToLoadAd(CreativeAdapter creative, String reason) {
        AdLog.w(LOG_TAG, "creative failed to load: " + reason);
        if (creative != null && creative != mCreativeAdapter) {
            creative.destroyAd();
        }
        destroyCreativeAdapter();
        setLoadState(Interstitial.LoadState.FAILED);
        // One more request when the configuration allows this slot kind to retry.
        if (!mRetried && getConfiguration() != null && canRetryLoadForConfiguration(getConfiguration())) {
            mRetried = true;
            precache();
            return;
        }
        mRetried = false;
        failLoad();
    }

    /** Tells the delegate the load failed; a show that waited for this load is skipped. */
    private void failLoad() {
        boolean showWaited = mShowWhenLoaded;
        mShowWhenLoaded = false;
        notifyDelegateFailedToLoadAd();
        if (showWaited) {
            notifyDelegateSkippedAd();
        }
    }

    @Override
    public void onClickedAd(CreativeAdapter creative) {
        if (mDelegate != null) {
            mDelegate.onClickedAd(getAdSlotName(), getImpressionId(mAdResult, getRequestId()));
        }
    }

    @Override
    public void onCreativeAdapterRequestClose(CreativeAdapter creative) {
        if (mAdContainer != null) {
            mAdContainer.closeAd();
        }
    }

    @Override
    public boolean openURL(String url) {
        Context context = mAdContainer != null ? mAdContainer.getContext() : mContext;
        if (url == null || context == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            AdLog.w(LOG_TAG, "no activity opens " + url);
            return false;
        }
    }

    /** The creative earned its reward: the line item's credit goes to the credit queue. */
    @Override
    public void onIncentivizedAdCredit() {
        mRewardCreditGranted = true;
        IncentivizedCredit credit = mAdResult != null && mAdResult.ad != null ? mAdResult.ad.getIncentivizedCredit() : null;
        if (credit != null && mIncentivizedCreditQueue != null) {
            mIncentivizedCreditQueue.addCredit(credit);
        }
    }

    @Override
    public boolean isCloseAllowed() {
        return mCloseAllowed;
    }

    @Override
    public void setCloseAllowed() {
        mCloseAllowed = true;
        if (mAdContainer != null) {
            mAdContainer.showCloseButton();
        }
    }

    @Override
    public float getVolumeForAd() {
        return mDelegate != null ? mDelegate.getVolumeForAd(getAdSlotName()) : 1f;
    }

    // No close delay, banner resizing or serial rewarded flow belongs to a single full-screen ad.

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

    // region InterstitialAdContainerDelegate

    @Override
    public void onAdContainerCreated(AdContainer container) {
        if (mCreativeAdapter == null) {
            container.closeAd();
            return;
        }
        mAdContainer = container;
        mCreativeAdapter.showAd(container);
        if (mCloseAllowed) {
            container.showCloseButton();
        }
        setDisplayState(Interstitial.DisplayState.DISPLAYED_AD);
        notifyDelegateDisplayedAd();
    }

    @Override
    public void onAdContainerDestroyed(AdContainer container) {
        if (container != mAdContainer) {
            return;
        }
        mAdContainer = null;
        InterstitialAdContainerDelegateProvider.onDelegateDestroyed(mContainerDelegateId);
        mContainerDelegateId = null;
        destroyCreativeAdapter();
        setLoadState(Interstitial.LoadState.NONE);
        setDisplayState(Interstitial.DisplayState.NONE);
        notifyDelegateDismissedAd();
        if (mDestroyDeferred) {
            destroy();
        }
    }

    @Override
    public void onAdContainerVisible(AdContainer container) {
        if (container == mAdContainer && mCreativeAdapter != null) {
            mCreativeAdapter.onAdVisible();
        }
    }

    @Override
    public void onAdContainerHidden(AdContainer container) {
        if (container == mAdContainer && mCreativeAdapter != null) {
            mCreativeAdapter.onAdHidden();
        }
    }

    @Override
    public void onUserRequestedClose(AdContainer container) {
        if (mCreativeAdapter != null) {
            mCreativeAdapter.requestClose();
        } else {
            container.closeAd();
        }
    }

    // endregion

    // region delegate notifications

    @Override
    void notifyDelegateLoadedAd() {
        if (mDelegate != null) {
            mDelegate.onLoadedAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateFailedToLoadAd() {
        if (mDelegate != null) {
            mDelegate.onFailedToLoadAd(getAdSlotName());
        }
    }

    @Override
    void notifyDelegateFailedMemoryThreshold(String clientCodeLocation) {
        if (mDelegate != null) {
            mDelegate.onFailedMemoryThreshold(getAdSlotName(), clientCodeLocation, mSurfaceName);
        }
    }

    @Override
    void notifyDelegateDisplayedAd() {
        if (mDelegate != null) {
            mDelegate.onDisplayedAd(getAdSlotName(), getImpressionId(mAdResult, getRequestId()));
        }
    }

    @Override
    void notifyDelegateDismissedAd() {
        if (mDelegate != null) {
            mDelegate.onDismissedAd(getAdSlotName(), mRewardCreditGranted, getImpressionId(mAdResult, getRequestId()));
        }
    }

    @Override
    void notifyDelegateFailedToDisplayAd(boolean shouldRetry) {
        if (mDelegate != null) {
            mDelegate.onFailedToDisplayAd(getAdSlotName(), !shouldRetry, "the ad could not be shown");
        }
    }

    /**
     * A show with no ad ready is skipped: reported, and the delegate told; a delegate that knows no skip (a rewarded
     * ad's) is told the display failed.
     */
    void notifyDelegateSkippedAd() {
        getReportService().reportSkippedAd(getAdSlotName(), getAdSlotType());
        if (mDelegate != null) {
            mDelegate.onSkippedAd(getAdSlotName());
        } else {
            notifyDelegateFailedToDisplayAd(false);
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

/*
 * Wraps a MoPub interstitial as a creative adapter. Load and metadata work the same way as for
 * banners, but display goes through showDirectAd, and showAd does nothing. loadAd chooses between
 * concurrent bidding through ConcurrentBiddingController, a Nimbus loader found by class name, and
 * a plain build-and-load. The mIsPresenting flag is set by showDirectAd and cleared on dismiss or
 * display failure. It lets onInterstitialFailed tell a failure to show from a failure to load.
 * Getters return null or an empty string when no interstitial or impression data exists.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.network.ImpressionData;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixMoPubAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

public class MoPubInterstitialCreativeAdapter extends BaseMoPubCreativeAdapter implements MoPubInterstitial.InterstitialAdListener {
    private static final String LOG_TAG = MoPubInterstitialCreativeAdapter.class.getSimpleName();

    /**
     * Rebuilt by initializeMoPubInterstitial and set to null by destroyAd. volatile makes a new
     * reference visible to other threads reading it.
     */
    private volatile MoPubInterstitial mMoPubInterstitial;
    /**
     * True only between showDirectAd and the matching dismiss or failure callback.
     */
    private boolean mIsPresenting = false;
    /**
     * Created only on the bidding path of loadAd. Until then loadAdForRadx does nothing.
     */
    private ConcurrentBiddingController mConcurrentBiddingController;
    /**
     * Null until loadAd runs, and it must be an Activity by the time initializeMoPubInterstitial
     * casts it.
     */
    private Context mContext;

    MoPubInterstitialCreativeAdapter(LineItem line, CreativeAdapterDelegate delegate, AdReportService reportService, AdTargetingParameters targetingParameters) {
        super(line, delegate, reportService, targetingParameters);
    }

    /**
     * Interstitials are presented through showDirectAd, not through a container.
     */
    @Override
    public void showAd(AdContainer container) {
        //No OP
    }

    @Override
    public void cancelLoadAd() {
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.cancelLoadAd();
        }
    }

    @Override
    public void resetCancelFlag() {
        if (mMoPubInterstitial != null) {
            mMoPubInterstitial.resetCancelFlag();
        }
    }

    @Override
    public void loadAd(Context context) {
        mContext = context;
        // With either bidding source on, the controller takes over and no interstitial is built
        // here.
        if ( RadxHelper.isRadxEnabled() || MeldelixAdsManager.isAmazonPrebidEnabled() ) {
            mConcurrentBiddingController = new ConcurrentBiddingController(context, this);
            mConcurrentBiddingController.loadBids();
            return;
        }

        // The interstitial is created before the loader is called. The loader class is resolved by
        // name at runtime. Any exception is logged and reported to the delegate as a load failure.
        if (MeldelixAdsManager.isNimbusEnabled) {
            initializeMoPubInterstitial();

            try {
                NimbusAdLoader nimbusAdLoader = (NimbusAdLoader)Class.forName("com.mopub.MeldelixNimbusAdLoader").newInstance();
                nimbusAdLoader.loadInterstitialAd(context, mMoPubInterstitial);
            } catch (Exception e) {
                AdLog.e(LOG_TAG, "Nimbus interstitial dynamic price loadAd error message = " + e.getMessage());
                mDelegate.onFailedToLoadAd(this, MoPubErrorCode.INTERNAL_ERROR.name());
            }

            return;
        }

        // Default path, taken when neither bidding nor Nimbus applies.
        internalLoadAd();
    }

    private void internalLoadAd() {
        // Each plain load starts from a fresh interstitial with keywords re-read from current
        // targeting.
        initializeMoPubInterstitial();
        mMoPubInterstitial.load();
    }

    private void initializeMoPubInterstitial() {
        if (mMoPubInterstitial != null) {
            // Any previous interstitial is destroyed before the field is replaced.
            mMoPubInterstitial.destroy();
        }

        // The cast throws ClassCastException if the stored context is not an Activity.
        mMoPubInterstitial = new MoPubInterstitial((Activity)mContext, mContent.getVic());
        mMoPubInterstitial.setInterstitialAdListener(this);
        // These keywords are the base that loadAdForConcurrentBidding appends bids to.
        mMoPubInterstitial.setKeywords(getZadeTargetingKeywords());
    }

    @Override
    public void initializeAd() {
        initializeMoPubInterstitial();
    }

    @Override
    public void destroyAd() {
        if (mMoPubInterstitial != null) {
            // Destroyed before the reference is cleared. After this, show and load requests on
            // this adapter do nothing.
            mMoPubInterstitial.destroy();
            mMoPubInterstitial = null;
        }

        super.destroyAd();
    }

    @Override
    public void showDirectAd(String contextData) {
        if (mMoPubInterstitial != null) {
            // Set before show() so that a failure callback arriving during show is treated as a
            // display failure. Nothing happens if no interstitial exists.
            mIsPresenting = true;
            mMoPubInterstitial.show();
        }
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialClicked");
        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        // Click is reported both plainly and with request ID, network type and ad group.
        mReportService.reportClick(mAd, null);
        mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialDismissed");
        // The delegate is told before the flag is cleared.
        mDelegate.onDirectAdClosed(this);

        mIsPresenting = false;
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onInterstitialFailed, error code = " + errorCode);
        // Example: after showDirectAd the flag is true, so a failure goes to
        // onFailedToDisplayDirectAd and the flag resets. Before any show, the same error goes to
        // onFailedToLoadAd with the error code's name.
        if (mIsPresenting) {
            mDelegate.onFailedToDisplayDirectAd(this);

            mIsPresenting = false;
        } else {
            mDelegate.onFailedToLoadAd(this, errorCode.name());
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdLog.i(LOG_TAG, "onInterstitialLoaded");
        mDelegate.onLoadedAd(this);
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        AdLog.d(LOG_TAG, "onInterstitialShown");
        mDelegate.onDisplayedDirectAd(this);
    }

    @Override
    public String getNetworkRequestID() {
        // Returns an empty string without an interstitial, while getNetworkType returns null in
        // that case.
        if (mMoPubInterstitial != null) {
            return mMoPubInterstitial.getRequestID();
        }

        return "";
    }

    @Override
    public String getNetworkType() {
        if (mMoPubInterstitial != null) {
            return mMoPubInterstitial.getBaseAdClassName();
        }

        return null;
    }

    /**
     * Falls back in order: impression-data ad group if non-empty, then the interstitial's own ad
     * group, then an empty string.
     */
    @Override
    public String getAdGroupId() {
        String adGroupIdFromImpData = getAdGroupIdFromImpData();
        if (!TextUtils.isEmpty(adGroupIdFromImpData)) {
            return adGroupIdFromImpData;
        } else if (mMoPubInterstitial != null) {
            return mMoPubInterstitial.getAdGroupId();
        } else {
            return "";
        }
    }

    private String getAdGroupIdFromImpData() {
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getAdGroupId();
        } else {
            return null;
        }
    }

    /**
     * Shared null-safe source for all impression-data getters below. It returns null when there is
     * no interstitial or no data.
     */
    private ImpressionData getImpressionData() {
        if (mMoPubInterstitial != null) {
            return MoPubAdHelper.getImpressionData(mMoPubInterstitial);
        } else {
            return null;
        }
    }

    @Override
    public Double getRevenue() {
        // Null when no impression data is available. The getters below follow the same pattern.
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getPublisherRevenue();
        } else {
            return null;
        }
    }

    @Override
    public String getAdGroupName() {
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getAdGroupName();
        } else {
            return null;
        }
    }

    @Override
    public String getPrecision() {
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getPrecision();
        } else {
            return null;
        }
    }

    @Override
    public String getCountry() {
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getCountry();
        } else {
            return null;
        }
    }

    @Override
    public String getNetworkName() {
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getNetworkName();
        } else {
            return null;
        }
    }

    @Override
    public String getAdUnitFormat() {
        ImpressionData impData = getImpressionData();
        if (impData != null) {
            return impData.getAdUnitFormat();
        } else {
            return null;
        }
    }

    @Override
    public Object getAdObject() {
        return mMoPubInterstitial;
    }

    @Override
    public String getKeywords() {
        if (mMoPubInterstitial != null) {
            return mMoPubInterstitial.getKeywords();
        }

        return null;
    }

    @Override
    public boolean loadBidsForRadx() {
        // Uses the context saved by loadAd.
        return RadxHelper.fetchRadxBids(mContext, this);
    }

    @Override
    public void loadBidsForAmazon(MeldelixMoPubAmazonPrebidFetcher.FetcherCallback callback) {
        // A new fetcher is built on each call. The result is delivered only through callback.
        MeldelixMoPubAmazonPrebidFetcher fetcher = new MeldelixMoPubAmazonPrebidFetcher(getAdSlotType(), getVic(), getRequestId());
        fetcher.performPrebidAdLoad(callback);
    }

    @Override
    public void loadAdForRadx(boolean radxEnabled) {
        // The radxEnabled argument is not read. The controller is always asked with null.
        if (mConcurrentBiddingController != null) {
            mConcurrentBiddingController.loadAdIfReady(null);
        }
    }

    @Override
    public void loadAdForConcurrentBidding(String bids) {
        if (mDelegate == null) {
            AdLog.e(LOG_TAG, "loadAdForConcurrentBidding, mDelegate is null");
            return;
        }

        if (mMoPubInterstitial == null) {
            AdLog.e(LOG_TAG, "loadAdForConcurrentBidding, mMoPubInterstitial is null");
            return;
        }

        // Empty bids keep the current keywords. Otherwise bids are joined onto them before
        // loading.
        if (!bids.isEmpty()) {
            String currentKeywords = mMoPubInterstitial.getKeywords();
            String updatedKeywords = MoPubUtils.joinKeywords(currentKeywords, bids);
            mMoPubInterstitial.setKeywords(updatedKeywords);
        }
        // Loads whether or not any bids were added.
        mMoPubInterstitial.load();
    }
}

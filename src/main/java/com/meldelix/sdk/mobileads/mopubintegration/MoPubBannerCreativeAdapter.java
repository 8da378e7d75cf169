/*
 * Wraps a MoPub banner view as a creative adapter and reports its load, click and expand/collapse
 * events to the delegate and report service. loadAd picks one of three paths: hand-off to a
 * ConcurrentBiddingController when Radx or Amazon prebid is on, a Nimbus loader found by class
 * name when that flag is set, or a plain build-and-load of a fresh MoPubView. The bidding path
 * builds no view itself, so loadAdForConcurrentBidding only loads if a view already exists, for
 * example from initializeAd. The metadata getters read the view's ImpressionData and return null
 * when there is none.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.network.ImpressionData;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdTargetingParameters;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixMoPubAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

public class MoPubBannerCreativeAdapter extends BaseMoPubCreativeAdapter implements MoPubView.BannerAdListener {
    private static final String LOG_TAG = MoPubBannerCreativeAdapter.class.getSimpleName();

    /**
     * Built from the constructor's maxSize by MoPubAdSize.valueOf. Applied to each new view and
     * reused when onReusedAd reloads the existing one.
     */
    private MoPubView.MoPubAdSize mMaxMoPubAdSize;
    /**
     * Stays 0 until onBannerLoaded copies the loaded view's refresh interval into it.
     */
    private int mRotationInterval = 0;
    /**
     * Replaced on every initializeMoPubBannerView and set to null by destroyAd. getContent,
     * getAdObject and the getters read it, so they see whichever view was built last.
     */
    private MoPubView mMoPubBannerView;
    /**
     * Created only on the bidding path of loadAd. Until then loadAdForRadx does nothing.
     */
    private ConcurrentBiddingController mConcurrentBiddingController;
    /**
     * Null until loadAd stores it. initializeAd and loadBidsForRadx use whatever value is here at
     * call time.
     */
    private Context mContext;

    MoPubBannerCreativeAdapter(LineItem line, CreativeAdapterDelegate delegate, AdReportService reportService, AdTargetingParameters targetingParameters, int rotationInterval, int maxSize) {
        super(line, delegate, reportService, targetingParameters);

        mMaxMoPubAdSize = MoPubView.MoPubAdSize.valueOf(maxSize);
    }

    @Override
    public View getContent() {
        // Null before the first view is built and after destroyAd.
        return mMoPubBannerView;
    }

    @Override
    public void cancelLoadAd() {
        if (mMoPubBannerView != null) {
            mMoPubBannerView.cancelLoadAd();
        }
    }

    @Override
    public void resetCancelFlag() {
        if (mMoPubBannerView != null) {
            mMoPubBannerView.resetCancelFlag();
        }
    }

    @Override
    public void loadAd(Context context) {
        // Stored first because every path below, and later bid fetching, reads the field rather
        // than the argument.
        mContext = context;

        // With either bidding source on, control passes to the controller and the method returns
        // without building or loading a view.
        if ( RadxHelper.isRadxEnabled() || MeldelixAdsManager.isAmazonPrebidEnabled() ) {
            mConcurrentBiddingController = new ConcurrentBiddingController(context, this);
            mConcurrentBiddingController.loadBids();
            return;
        }

        // The view is built first so the loader receives a fully configured view. The loader class
        // is looked up by name at runtime. Any exception is logged and reported to the delegate
        // as a failed load.
        if (MeldelixAdsManager.isNimbusEnabled) {
            initializeMoPubBannerView();

            try {
                NimbusAdLoader nimbusAdLoader = (NimbusAdLoader)Class.forName("com.mopub.MeldelixNimbusAdLoader").newInstance();
                nimbusAdLoader.loadBannerAd(context, mMoPubBannerView);
            } catch (Exception e) {
                AdLog.e(LOG_TAG, "Nimbus banner dynamic price loadAd error message = " + e.getMessage());
                // Only the delegate hears about this failure. The view built above stays in place
                // and is not loaded.
                if (mDelegate != null) {
                    mDelegate.onFailedToLoadAd(this, MoPubErrorCode.INTERNAL_ERROR.name());
                }
            }

            return;
        }

        // Default path, taken when neither bidding nor Nimbus applies.
        internalLoadAd();
    }

    private void internalLoadAd() {
        // Rebuilds the view before each plain load, so keywords and size are re-applied from
        // current targeting.
        initializeMoPubBannerView();
        mMoPubBannerView.loadAd();
    }

    private void initializeMoPubBannerView() {
        // The previous view is destroyed before the field is overwritten, so the adapter never
        // holds two live views.
        if (mMoPubBannerView != null) {
            mMoPubBannerView.destroy();
        }

        mMoPubBannerView = new MoPubView(mContext);
        // The delegate sees the view before its listener, ad unit, size and keywords are set.
        mDelegate.onCreatedView(mMoPubBannerView, this);

        mMoPubBannerView.setBannerAdListener(this);
        mMoPubBannerView.setAdUnitId(mContent.getVic());
        // With autorefresh off, new requests happen only when this adapter calls loadAd: here in
        // loadAd, onReusedAd and loadAdForConcurrentBidding.
        mMoPubBannerView.setAutorefreshEnabled(false);
        mMoPubBannerView.setAdSize(mMaxMoPubAdSize);
        // These keywords are the base that loadAdForConcurrentBidding later appends bids to.
        mMoPubBannerView.setKeywords(getZadeTargetingKeywords());

    }

    @Override
    public void initializeAd() {
        initializeMoPubBannerView();
    }

    @Override
    public void destroyAd() {
        if (mMoPubBannerView != null) {
            // The view is destroyed and its listener detached before the reference is dropped, so
            // later callbacks from it no longer reach this adapter.
            mMoPubBannerView.destroy();
            mMoPubBannerView.setBannerAdListener(null);
            mMoPubBannerView = null;
        }

        super.destroyAd();
    }

    @Override
    public void showAd(AdContainer container) {
        // The container is kept even when there is no view to show yet.
        mContainer = container;

        if (mMoPubBannerView != null) {
            mContainer.showAd(mMoPubBannerView);
            // onAdVisible runs only after the container has received the view.
            onAdVisible();
        }
    }

    public int getRotationInterval() {
        return mRotationInterval;
    }

    @Override
    public void onReusedAd(LineItem lineItem) {
        AdLog.i(LOG_TAG, "onReusedAd");

        if (mMoPubBannerView != null) {
            // Reloads the existing view at the stored maximum size instead of rebuilding it, so
            // its listener and current keywords carry over.
            mMoPubBannerView.loadAd(mMaxMoPubAdSize);
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        AdLog.i(LOG_TAG, "onBannerClicked");
        if (mDelegate != null) {
            mDelegate.onClickedAd(this);
        }

        // A click is reported twice: once plainly and once with request ID, network type and ad
        // group.
        mReportService.reportClick(mAd, null);
        mReportService.reportClickDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        AdLog.d(LOG_TAG, "onBannerCollapsed");

        mReportService.reportBannerCollapseDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        AdLog.d(LOG_TAG, "onBannerExpanded");

        mReportService.reportBannerExpandDetails(mAd, getNetworkRequestID(), getNetworkType(), getAdGroupId());
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG, "onBannerFailed, error code = " + errorCode);

        if (mDelegate != null) {
            mDelegate.onFailedToLoadAd(this, errorCode.name());
        }
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        AdLog.i(LOG_TAG, "onBannerLoaded");

        // Read before onLoadedAd so the delegate can already see the new value through
        // getRotationInterval.
        mRotationInterval = banner.getRefreshInterval();

        mDelegate.onLoadedAd(this);
    }

    @Override
    public String getNetworkRequestID() {
        return mMoPubBannerView.getRequestID();
    }
    @Override
    public String getNetworkType() {
        return mMoPubBannerView.getBaseAdClassName();
    }
    @Override
    public String getAdGroupId() {
        // Prefers the impression data's ad group. A null or empty value falls back to the view's
        // own getAdGroupId.
        String adGroupIdFromImpData = getAdGroupIdFromImpData();
        if (!TextUtils.isEmpty(adGroupIdFromImpData)) {
            return adGroupIdFromImpData;
        } else {
            return mMoPubBannerView.getAdGroupId();
        }
    }

    private String getAdGroupIdFromImpData() {
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getAdGroupId();
        } else {
            return null;
        }
    }

    @Override
    public Double getRevenue() {
        // Null when the view has no impression data. The next five getters follow the same pattern
        // for other fields.
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getPublisherRevenue();
        } else {
            return null;
        }
    }

    @Override
    public String getAdGroupName() {
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getAdGroupName();
        } else {
            return null;
        }
    }

    @Override
    public String getPrecision() {
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getPrecision();
        } else {
            return null;
        }
    }

    @Override
    public String getCountry() {
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getCountry();
        } else {
            return null;
        }
    }

    @Override
    public String getNetworkName() {
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getNetworkName();
        } else {
            return null;
        }
    }

    @Override
    public String getAdUnitFormat() {
        ImpressionData impData = MoPubAdHelper.getImpressionData(mMoPubBannerView);
        if (impData != null) {
            return impData.getAdUnitFormat();
        } else {
            return null;
        }
    }

    @Override
    public Object getAdObject() {
        return mMoPubBannerView;
    }

    @Override
    public String getKeywords() {
        if (mMoPubBannerView != null) {
            return mMoPubBannerView.getKeywords();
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
        // A new fetcher is built on each call from the slot type, vic and request ID. The outcome
        // reaches the caller only through callback.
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

        if (mMoPubBannerView == null) {
            AdLog.e(LOG_TAG, "loadAdForConcurrentBidding, mMoPubBannerView is null");
            return;
        }

        // An empty bids string leaves the keywords unchanged. Otherwise the bids are joined onto
        // the keywords already on the view.
        if (!bids.isEmpty()) {
            String currentKeywords = mMoPubBannerView.getKeywords();
            String updatedKeywords = MoPubUtils.joinKeywords(currentKeywords, bids);
            mMoPubBannerView.setKeywords(updatedKeywords);
        }
        // The load runs whether or not any bids were added.
        mMoPubBannerView.loadAd();
    }
}

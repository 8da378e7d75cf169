/*
 * Loads and shows a banner through a PublisherAdView. When the prebid flag is set, loadAd first
 * fetches prebid key-values and loads in the fetcher's callback; otherwise it loads at once
 * without them. Each load destroys any earlier view, builds a fresh view and hands it to the
 * delegate. It then attaches the listener, sets the ad unit id and size, and loads a request built
 * by the base class. showAd places the view in a container. Visibility changes pause and resume
 * the view through a flag, so each call reaches the view only on a real change.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixDFPAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.HashMap;

public class DFPBannerCreativeAdapter extends DFPBaseCreativeAdapter
{
    static final String LOG_TAG = DFPBannerCreativeAdapter.class.getSimpleName();
    
    /**
     * The size type that makes the content's own width and height be used instead of a smart
     * banner.
     */
    private static final String SIZE_TYPE_SERVER_PROVIDED = "server";
    
    DFPBannerCreativeAdapter(LineItem lineItem, CreativeAdapterDelegate delegate,
            AdReportService reportService, ClientConfigOptions configOptions) {

        super(lineItem, delegate, reportService, configOptions);
    }
    
    @Override
    public View getContent() {
        
        return mDFPBannerView;
    }
    
    @Override
    public void loadAd(final Activity activity) {

        // With prebid the load starts only when the fetcher calls back, and the returned pairs
        // become custom targeting.
        if (MeldelixAdsManager.isAmazonPrebidEnabled) {
            MeldelixDFPAmazonPrebidFetcher fetcher =
                    new MeldelixDFPAmazonPrebidFetcher(mAd.getAdSlotType(), mContent.getVic(), mAd.getRequestId());

            fetcher.performPrebidAdLoad(new MeldelixDFPAmazonPrebidFetcher.FetcherCallback() {
                @Override
                public void onResult(HashMap<String, String> prebidData) {
                    internalLoadAd(activity, prebidData);
                }
            });

        } else {
            internalLoadAd(activity, null);
        }
    }

    protected void internalLoadAd(Activity activity, HashMap<String, String> prebidData) {
        // A reload destroys the earlier view before replacing it.
        if (mDFPBannerView != null) {
            mDFPBannerView.destroy();
        }

        // Without a delegate no view is built or loaded, and no callback fires.
        if (mDelegate != null) {
            mDFPBannerView = new PublisherAdView(activity);
            // The delegate gets the view before the load starts.
            mDelegate.onCreatedView(mDFPBannerView, this);

            DFPBannerCreativeAdapter$DFPListener dfpListener = new DFPBannerCreativeAdapter$DFPListener(this, this);
            mDFPBannerView.setAdListener(dfpListener);

            // The content's vic value is the DFP ad unit id.
            String vic = mContent.getVic();
            mDFPBannerView.setAdUnitId(vic);

            AdSize adSize = AdSize.SMART_BANNER;
            String sizeType = mContent.getSizeType();
            int height = mContent.getHeight();
            int width = mContent.getWidth();

            // For example, type "server" with width 320 and height 50 gives a 320x50 size. A null
            // type, any other type or a zero dimension keeps SMART_BANNER.
            if (sizeType != null && height != 0 && width != 0) {
                if (sizeType.equals(SIZE_TYPE_SERVER_PROVIDED)) {
                    adSize = new AdSize(width, height);
                }
            }

            mDFPBannerView.setAdSizes(adSize);

            // The request combines line-item keywords, Nexage extras and prebid pairs.
            PublisherAdRequest publisherAdRequest = getPublisherAdRequest(prebidData);
            mDFPBannerView.loadAd(publisherAdRequest);
        }
    }

    @Override
    public void destroyAd()
    {
        if(mDFPBannerView != null)
        {
            mDFPBannerView.destroy();
            mDFPBannerView = null;
        }
        
        // The view is released before the base class cleanup.
        super.destroyAd();
    }

    @Override
    public void showAd(AdContainer container) {
        
        mContainer = container;

        // Without a loaded view this only stores the container.
        if(mDFPBannerView != null && mContainer != null) {
                mContainer.showAd(mDFPBannerView);
                onAdVisible();
        }
    }

    @Override
    public void onAdVisible() {
        // paused starts false, so the first call does nothing; resume happens only after
        // onAdHidden has paused. The view must still exist when paused is true.
        if (paused) {
            mDFPBannerView.resume();
            paused = false;
        }
    }

    @Override
    public void onAdHidden() {
        if (!paused) {
            mDFPBannerView.pause();
            paused = true;
        }
    }

    /**
     * Set by the DFPListener constructor and passed in every delegate callback.
     */
    DFPBannerCreativeAdapter mCreativeAdapter;
    PublisherAdView mDFPBannerView;
    /**
     * True only between onAdHidden and the next onAdVisible.
     */
    private boolean paused = false;
}

/*
 * Loads and shows a full-screen DFP interstitial for one line item, and turns the Google Mobile
 * Ads listener callbacks into calls on the CreativeAdapterDelegate. loadAd may first wait for an
 * Amazon prebid fetch to supply targeting keywords; internalLoadAd then builds a fresh
 * PublisherInterstitialAd for the content's ad unit id and starts the request. After the delegate
 * hears onLoadedAd, showDirectAd shows the ad and sets mIsPresenting. The listener reads that flag
 * to decide whether a failure is a load failure or a display failure, and onAdClosed clears it.
 * destroyAd drops the interstitial and then runs the base class cleanup.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixDFPAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.amazon.MeldelixDFPAmazonPrebidFetcher.FetcherCallback;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;

public class DFPInterstitialCreativeAdapter extends DFPBaseCreativeAdapter {
    static final String LOG_TAG = DFPInterstitialCreativeAdapter.class.getSimpleName();
    /**
     * The adapter handed to every delegate callback; it is set by the InterstitialAdListener
     * constructor, not by this class's constructor.
     */
    DFPInterstitialCreativeAdapter mCreativeAdapter;
    PublisherInterstitialAd mDFPInterstitial;
    /**
     * True from showDirectAd until the ad closes or fails, so a failure that arrives while showing
     * is reported as a display failure rather than a load failure.
     */
    boolean mIsPresenting;

    /**
     * Forwards SDK events to mDelegate, checking for null each time, because the delegate can be
     * absent when a callback arrives.
     */
    class InterstitialAdListener extends AdListener {
        /**
         * Storing the adapter in the outer field is what lets the callbacks below pass a non-null
         * adapter to the delegate.
         */
        InterstitialAdListener(DFPInterstitialCreativeAdapter interstitialCreativeAdapter) {
            DFPInterstitialCreativeAdapter.this.mCreativeAdapter = interstitialCreativeAdapter;
        }

        public void onAdLoaded() {
            AdLog.i(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdLoaded");
            if (DFPInterstitialCreativeAdapter.this.mDFPInterstitial != null) {
                // Records which mediation adapter class actually filled the request, so the
                // network is known before the delegate is told the ad loaded.
                DFPInterstitialCreativeAdapter.this.mNetwork = DFPInterstitialCreativeAdapter.this.mDFPInterstitial.getMediationAdapterClassName();
            }
            if (DFPInterstitialCreativeAdapter.this.mDelegate != null) {
                DFPInterstitialCreativeAdapter.this.mDelegate.onLoadedAd(DFPInterstitialCreativeAdapter.this.mCreativeAdapter);
            }
        }

        public void onAdFailedToLoad(int errorCode) {
            // Codes 0 to 3 get a readable label in the log; any other code is logged as the bare
            // number.
            switch (errorCode) {
                case 0:
                    AdLog.e(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdFailedToLoad, error code = " + errorCode + ": INTERNAL_ERROR");
                    break;
                case 1:
                    AdLog.e(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdFailedToLoad, error code = " + errorCode + ": INVALID_REQUEST");
                    break;
                case 2:
                    AdLog.e(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdFailedToLoad, error code = " + errorCode + ": NETWORK_ERROR");
                    break;
                case 3:
                    AdLog.e(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdFailedToLoad, error code = " + errorCode + ": NO_FILL");
                    break;
                default:
                    AdLog.e(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdFailedToLoad, error code = " + errorCode);
                    break;
            }
            // Picks the failure kind: while presenting, the delegate gets
            // onFailedToDisplayDirectAd and the flag is reset; otherwise it gets onFailedToLoadAd
            // with the error code in the message.
            if (DFPInterstitialCreativeAdapter.this.mIsPresenting) {
                if (DFPInterstitialCreativeAdapter.this.mDelegate != null) {
                    DFPInterstitialCreativeAdapter.this.mDelegate.onFailedToDisplayDirectAd(DFPInterstitialCreativeAdapter.this.mCreativeAdapter);
                }
                DFPInterstitialCreativeAdapter.this.mIsPresenting = false;
            } else if (DFPInterstitialCreativeAdapter.this.mDelegate != null) {
                DFPInterstitialCreativeAdapter.this.mDelegate.onFailedToLoadAd(DFPInterstitialCreativeAdapter.this.mCreativeAdapter, "DFP Interstitial: onInterstitialFailed, error code = " + errorCode);
            }
        }

        public void onAdOpened() {
            AdLog.d(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdOpened");
            if (DFPInterstitialCreativeAdapter.this.mDelegate != null) {
                DFPInterstitialCreativeAdapter.this.mDelegate.onDisplayedDirectAd(DFPInterstitialCreativeAdapter.this.mCreativeAdapter);
            }
        }

        /**
         * Leaving the app is what counts as the click here: the delegate is told, and the click is
         * reported for mAd even when there is no delegate.
         */
        public void onAdLeftApplication() {
            AdLog.d(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdLeftApplication");
            if (DFPInterstitialCreativeAdapter.this.mDelegate != null) {
                DFPInterstitialCreativeAdapter.this.mDelegate.onClickedAd(DFPInterstitialCreativeAdapter.this.mCreativeAdapter);
            }
            DFPInterstitialCreativeAdapter.this.mReportService.reportClick(DFPInterstitialCreativeAdapter.this.mAd, null);
        }

        /**
         * Only logged; clicks reach the delegate and the report service through
         * onAdLeftApplication instead.
         */
        public void onAdClicked() {
            AdLog.d(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdClicked");
        }

        public void onAdImpression() {
            AdLog.d(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdImpression");
        }

        public void onAdClosed() {
            AdLog.d(DFPInterstitialCreativeAdapter.LOG_TAG, "onAdClosed");
            if (DFPInterstitialCreativeAdapter.this.mDelegate != null) {
                DFPInterstitialCreativeAdapter.this.mDelegate.onDirectAdClosed(DFPInterstitialCreativeAdapter.this.mCreativeAdapter);
            }
            // Cleared after the delegate is told, so any later failure callback is treated as a
            // load failure.
            DFPInterstitialCreativeAdapter.this.mIsPresenting = false;
        }
    }

    DFPInterstitialCreativeAdapter(LineItem lineItem, CreativeAdapterDelegate creativeAdapterDelegate, AdReportService adReportService, ClientConfigOptions clientConfigOptions) {
        super(lineItem, creativeAdapterDelegate, adReportService, clientConfigOptions);
        this.mIsPresenting = false;
    }

    /**
     * With Amazon prebid on, the load starts only when the fetcher calls back, using the keywords
     * it returns; otherwise it starts at once with no extra keywords.
     */
    public void loadAd(final Activity parentActivity) {
        if (MeldelixAdsManager.isAmazonPrebidEnabled) {
            new MeldelixDFPAmazonPrebidFetcher(this.mAd.getAdSlotType(), this.mContent.getVic(), this.mAd.getRequestId()).performPrebidAdLoad(new FetcherCallback() {
                public void onResult(HashMap<String, String> keywords) {
                    DFPInterstitialCreativeAdapter.this.internalLoadAd(parentActivity, keywords);
                }
            });
        } else {
            internalLoadAd(parentActivity, null);
        }
    }

    /**
     * Each call replaces any earlier interstitial. With no delegate, no ad is created and
     * mDFPInterstitial stays null, so a later showDirectAd does nothing.
     */
    protected void internalLoadAd(Activity parentActivity, HashMap<String, String> keywords) {
        if (this.mDFPInterstitial != null) {
            this.mDFPInterstitial = null;
        }
        if (this.mDelegate != null) {
            this.mDFPInterstitial = new PublisherInterstitialAd(parentActivity);
            this.mDFPInterstitial.setAdUnitId(this.mContent.getVic());
            this.mDFPInterstitial.setAdListener(new InterstitialAdListener(this));
            // The request is built by getPublisherAdRequest from the prebid keywords, which may be
            // null.
            this.mDFPInterstitial.loadAd(getPublisherAdRequest(keywords));
        }
    }

    public void showAd(AdContainer adContainer) {
    }

    /**
     * Does nothing until internalLoadAd has created an interstitial; the flag is set before show()
     * so that callbacks raised during presentation already see it.
     */
    public void showDirectAd() {
        if (this.mDFPInterstitial != null) {
            this.mIsPresenting = true;
            this.mDFPInterstitial.show();
        }
    }

    /**
     * Clearing the reference first means showDirectAd cannot show this ad after it has been
     * destroyed.
     */
    public void destroyAd() {
        if (this.mDFPInterstitial != null) {
            this.mDFPInterstitial = null;
        }
        super.destroyAd();
    }
}

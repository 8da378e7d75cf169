/*
 * Listens to the banner's PublisherAdView and logs every callback. It forwards load success, load
 * failure and open events to the owning adapter's delegate. An open counts as a click: the
 * delegate hears of it and a click is reported through the report service. On load it records the
 * serving mediation adapter's class name in the adapter's mNetwork. Its constructor writes the
 * adapter's mCreativeAdapter, which every delegate call then passes along.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import com.google.android.gms.ads.AdListener;
import com.meldelix.sdk.mobileads.util.AdLog;

class DFPBannerCreativeAdapter$DFPListener extends AdListener
{

    /**
     * The owning adapter. The callbacks read its delegate, report service, ad and view, and write
     * mNetwork.
     */
    final DFPBannerCreativeAdapter adapter;

    public void onAdLeftApplication()
    {
        AdLog.i(DFPBannerCreativeAdapter.LOG_TAG, "onAdLeftApplication");
    }

    public void onAdClosed()
    {
        AdLog.d(DFPBannerCreativeAdapter.LOG_TAG, "onAdClosed");
    }

    public void onAdOpened()
    {
        AdLog.d(DFPBannerCreativeAdapter.LOG_TAG, "onAdOpened");
        // The click report below runs even when there is no delegate.
        if(adapter.mDelegate != null)
            adapter.mDelegate.onClickedAd(adapter.mCreativeAdapter);
        adapter.mReportService.reportClick(adapter.mAd, null);
    }

    public void onAdFailedToLoad(int errorCode)
    {
        // Codes 0 to 3 get a name in the log, for example 3 logs "onAdFailedToLoad, error code =
        // 3: NO_FILL". Any other code logs only the number.
        switch(errorCode)
        {
        case 0:
            AdLog.e(DFPBannerCreativeAdapter.LOG_TAG, (new StringBuilder()).append("onAdFailedToLoad, error code = ").append(errorCode).append(": INTERNAL_ERROR").toString());
            break;

        case 1:
            AdLog.e(DFPBannerCreativeAdapter.LOG_TAG, (new StringBuilder()).append("onAdFailedToLoad, error code = ").append(errorCode).append(": INVALID_REQUEST").toString());
            break;

        case 2:
            AdLog.e(DFPBannerCreativeAdapter.LOG_TAG, (new StringBuilder()).append("onAdFailedToLoad, error code = ").append(errorCode).append(": NETWORK_ERROR").toString());
            break;

        case 3:
            AdLog.e(DFPBannerCreativeAdapter.LOG_TAG, (new StringBuilder()).append("onAdFailedToLoad, error code = ").append(errorCode).append(": NO_FILL").toString());
            break;

        default:
            AdLog.e(DFPBannerCreativeAdapter.LOG_TAG, (new StringBuilder()).append("onAdFailedToLoad, error code = ").append(errorCode).toString());
            break;
        }
        // The delegate receives the code as a decimal string, for example "2".
        if(adapter.mDelegate != null)
            adapter.mDelegate.onFailedToLoadAd(adapter.mCreativeAdapter, Integer.toString(errorCode));
    }

    public void onAdLoaded()
    {
        AdLog.i(DFPBannerCreativeAdapter.LOG_TAG, "onAdLoaded");
        // Records which network filled the banner; getNetworkType returns this value.
        if(adapter.mDFPBannerView != null)
            adapter.mNetwork = adapter.mDFPBannerView.getMediationAdapterClassName();
        if(adapter.mDelegate != null)
            adapter.mDelegate.onLoadedAd(adapter.mCreativeAdapter);
    }

    public void onAdClicked()
    {
        AdLog.d(DFPBannerCreativeAdapter.LOG_TAG, "onAdClicked");
    }

    public void onAdImpression()
    {
        AdLog.d(DFPBannerCreativeAdapter.LOG_TAG, "onAdImpression");
    }

    public DFPBannerCreativeAdapter$DFPListener(DFPBannerCreativeAdapter ownerAdapter, DFPBannerCreativeAdapter creativeAdapter)
    {
        super();
        adapter = ownerAdapter;
        // Creating the listener assigns the adapter field; DFPBannerCreativeAdapter passes itself
        // as both arguments.
        adapter.mCreativeAdapter = creativeAdapter;
    }
}

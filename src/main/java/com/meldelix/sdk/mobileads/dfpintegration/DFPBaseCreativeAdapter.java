/*
 * Shared base for DFP creative adapters. getPublisherAdRequest builds the request in a fixed
 * order: DFP keywords from the line item's third-party targeting, then Nexage network extras when
 * that adapter class can be loaded, then prebid pairs. The engine's context-based load is cast to
 * an Activity and handed to the subclass's Activity overload. Cancel, reset and visibility hooks
 * do nothing here, and rotation and direct are always allowed. Validation adds a check for the ad
 * unit id. The network type comes from mNetwork, which the banner listener fills on load.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.AdValidation;
import com.meldelix.sdk.mobileads.BaseCreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargeting;
import com.meldelix.sdk.mobileads.reflection.ReflectionClass;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public abstract class DFPBaseCreativeAdapter extends BaseCreativeAdapter
{

	/**
	 * Loaded by name at request time; the extras are attached only if this class exists in the
	 * app.
	 */
	private static final String NexageAdapterClassName = "com.google.ads.mediation.nexage.NexageAdapter";
    private static final String LOG_TAG = DFPBaseCreativeAdapter.class.getSimpleName();
    /**
     * Null until a banner load reports its mediation adapter class name.
     */
    protected String mNetwork;
    protected String mNetworkCreativeId;

    DFPBaseCreativeAdapter(LineItem lineItem, CreativeAdapterDelegate delegate,
                                  AdReportService reportService, ClientConfigOptions configOptions) {
        super(lineItem, delegate, reportService, configOptions, null);
    }
	
    protected PublisherAdRequest getPublisherAdRequest(HashMap<String, String> prebidData) {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        // Keywords go in before the prebid pairs, so a shared key is added twice with the prebid
        // value last.
        HashMap<String,String> keywords = getKeywords();
        if(keywords != null) {
            for(Map.Entry<String,String> entry:keywords.entrySet())
            {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }

        Bundle nexageBundle = new Bundle();
        // The dcn value comes from client config; the bundle is built even when it is not
        // attached.
        nexageBundle.putString("dcn", mClientConfigOptions.getDFPNexageDCN());

        // The Nexage extras are only added when the Nexage adapter class is present
        Class<?> NexageClass = ReflectionClass.load(NexageAdapterClassName);
        // A null class means the Nexage adapter is not present, so no extras are added.
        if(NexageClass != null)
        {
        	builder = builder.addNetworkExtrasBundle((Class) NexageClass, nexageBundle);
        }

        if (prebidData != null) {
            for (Map.Entry<String, String> entry : prebidData.entrySet()) {
                // Prebid entries with a null key or value are skipped; keyword entries get no such
                // filter.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addCustomTargeting(entry.getKey(), entry.getValue());
                }
            }
        }

        return builder.build();
    }

    /** The engine hands its context; the DFP views and interstitials need the activity it is. */
    @Override
    public void loadAd(Context context) {
        // A context that is not an Activity makes this cast throw ClassCastException.
        loadAd((Activity) context);
    }

    public abstract void loadAd(Activity activity);

    @Override
    public void resetCancelFlag()
    {
    }
    
    @Override
    public void onAdVisible() {
    }

    @Override
    public void onAdHidden() {
    }

    @Override
    public void cancelLoadAd()
    {
    }

    @Override
    public void doExplicitClick()
    {
        if(AdLog.isEnabled())
        AdLog.i(LOG_TAG, "Explicit click not supported by DFP creative adapters");
    }

    @Override
    public boolean isSafeToRotate()
    {
        // Always true for DFP creatives.
        return true;
    }

    @Override
    public boolean isDirect()
    {
        // Always true for DFP creatives.
        return true;
    }

    @Override
    public AdValidation validateAd()
    {
        AdValidation adValidation = super.validateAd();
        // The ad unit is checked only when the base validation passed, so an earlier error message
        // is never replaced.
        if(adValidation.isValid())
        {
            // The same vic value the banner sets as its ad unit id.
            String adUnitId = mContent.getVic();
            if(adValidation.isValid() && TextUtils.isEmpty(adUnitId))
                adValidation.errorMessage = "DFP ad unit id is missing";
        }
        return adValidation;
    }
    
    /**
     * Returns null when the line item has no third-party targeting or no "dfp" item; the request
     * builder then adds no keywords.
     */
    protected HashMap<String, String> getKeywords() {
        
        HashMap<String, String> keywords = null;
        
        ThirdPartyTargeting thirdPartyTargeting = mAd.getThirdPartyTargeting();
        
        if(thirdPartyTargeting == null) {
            AdLog.i(LOG_TAG, "3rd party targeting item is null");
        }
        else
        {
            DFPTargetingItem dfpTargetingItem = thirdPartyTargeting.get("dfp", DFPTargetingItem.class);
            if(dfpTargetingItem == null) {
                AdLog.i(LOG_TAG, "DFP targeting item is null");
            }
            else
            {
                keywords = dfpTargetingItem.getKeywords();
            }
        }
        
        return keywords;
    }

    @Override
    public String getNetworkRequestID()
    {
        // Always null; DFP adapters report no network request id.
        return null;
    }
    
    @Override
    public String getNetworkType()
    {
        return mNetwork;
    }

    @Override
    public String getNetworkCreativeId()
    {
        return mNetworkCreativeId;
    }
}

/*
 * Builds a DFP creative adapter for an adapter type. Arguments arrive in a map under fixed string
 * keys and are cast to their types. A missing key gives a null argument, and a value of the wrong
 * type throws ClassCastException. The interstitial and banner types get their own adapters, and
 * every other type returns null.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.CreativeAdapterFactory;
import com.meldelix.sdk.mobileads.CreativeAdapterType;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

public class DFPCreativeAdapterFactory extends CreativeAdapterFactory
{

    public static CreativeAdapter instantiate(CreativeAdapterType type, Map<String, Object> value)
    {
        LineItem lineItem = (LineItem)value.get("CreativeAdapterFactoryAd");
        CreativeAdapterDelegate delegate = (CreativeAdapterDelegate)value.get("CreativeAdapterFactoryDelegate");
        AdReportService reportService = (AdReportService)value.get("CreativeAdapterFactoryReportService");
        ClientConfigOptions clientConfigOptions = (ClientConfigOptions)value.get("CreativeAdapterFactoryClientConfigOptions");
        DFPBaseCreativeAdapter dfpBaseCreativeAdapter = null;
        // A null type throws NullPointerException at this enum switch.
        switch(type)
        {
        // Listed first, but the switch still matches the cases below; other types fall here and
        // return null.
        default:
            break;

        case CreativeInterstitialAdapter:
        	dfpBaseCreativeAdapter = new DFPInterstitialCreativeAdapter(lineItem, delegate, reportService, clientConfigOptions);
            break;
            
        case CreativeBannerAdapter:
        	dfpBaseCreativeAdapter = new DFPBannerCreativeAdapter(lineItem, delegate, reportService, clientConfigOptions);
            break;
        }
        return dfpBaseCreativeAdapter;
    }

    
}

/*
 * Checks which adapter the DFP factory builds for each creative type from a line item passed under
 * the key "CreativeAdapterFactoryAd", and that a banner adapter fails validation without a "vic"
 * value. The helper wraps a single content JSON into that line item's `contents` array.
 */
package com.meldelix.sdk.mobileads.dfpintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.sdk.mobileads.CreativeAdapter;
import com.meldelix.sdk.mobileads.CreativeAdapterType;
import com.meldelix.sdk.mobileads.model.LineItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DFPCreativeAdapterFactoryTest {

    private static Map<String, Object> factoryMap(String contentJson) throws Exception {
        Map<String, Object> map = new HashMap<>();
        // The factory reads the line item from this key; a map under any other key would not
        // exercise it.
        map.put("CreativeAdapterFactoryAd", new LineItem(new JSONObject("{\"contents\":[" + contentJson + "]}")));
        return map;
    }

    @Test
    public void bannerAndInterstitialGetDfpAdaptersAndRewardedGetsNone() throws Exception {
        // One map serves all three types, so the rewarded null result comes from the type and not
        // from the content.
        Map<String, Object> map = factoryMap("{\"payload\":\"p\",\"vic\":\"/1/unit\"}");

        assertTrue(DFPCreativeAdapterFactory.instantiate(CreativeAdapterType.CreativeBannerAdapter, map) instanceof DFPBannerCreativeAdapter);
        assertTrue(DFPCreativeAdapterFactory.instantiate(CreativeAdapterType.CreativeInterstitialAdapter, map) instanceof DFPInterstitialCreativeAdapter);
        // The rewarded type gets no DFP adapter at all, and the call returns null.
        assertNull(DFPCreativeAdapterFactory.instantiate(CreativeAdapterType.CreativeRewardedAdapter, map));
    }

    @Test
    public void anAdWithoutDfpAdUnitIdIsInvalid() throws Exception {
        // The two ads differ only in the "vic" key, so the error message can come only from its
        // absence.
        CreativeAdapter withoutUnit = DFPCreativeAdapterFactory.instantiate(CreativeAdapterType.CreativeBannerAdapter,
                factoryMap("{\"payload\":\"p\"}"));
        CreativeAdapter withUnit = DFPCreativeAdapterFactory.instantiate(CreativeAdapterType.CreativeBannerAdapter,
                factoryMap("{\"payload\":\"p\",\"vic\":\"/1/unit\"}"));

        assertEquals("DFP ad unit id is missing", withoutUnit.validateAd().errorMessage);
        assertTrue(withUnit.validateAd().isValid());
    }
}

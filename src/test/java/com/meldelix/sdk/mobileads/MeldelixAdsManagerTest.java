package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.config.UserContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixAdsManagerTest {

    @Test
    public void startedManagerKeepsUserTargetingAndSetsUpAmazonPrebidFromUsableAdUnitsOnly() throws Exception {
        MeldelixAdsManager.start(RuntimeEnvironment.getApplication(), null, "5001", 3, null, new ClientConfigOptions());
        assertTrue(MeldelixAdsManager.wasStarted());

        MeldelixAdsManager.setUserAuthInfo("12", "34", "hash");
        MeldelixAdsManager.setGwfId("777");
        UserContext user = MeldelixAdsManager.getZadeContext().getUserContext();
        assertEquals("12:34:hash", user.getActiveParameters().getTargetingValue("user.authInfo").getValue());
        assertEquals("777", user.getActiveParameters().getTargetingValue("alternateUserId.gwfId").getValue());

        assertFalse(MeldelixAdsManager.setupAmazonPrebidData("amzn-key",
                new JSONArray().put(new JSONObject().put("adUnitId", "banner-1"))));
        assertFalse(MeldelixAdsManager.isAmazonPrebidEnabled());

        assertTrue(MeldelixAdsManager.setupAmazonPrebidData("amzn-key", new JSONArray()
                .put(new JSONObject().put("adUnitId", "banner-1").put("uuid", "u-1").put("width", 320).put("height", 50))
                .put(new JSONObject().put("uuid", "no-ad-unit"))));
        assertTrue(MeldelixAdsManager.isAmazonPrebidEnabled());
        HashMap<String, AmazonPrebidConfigData> data = MeldelixAdsManager.getAmazonPrebidConfigData();
        assertEquals(1, data.size());
        assertEquals("u-1", data.get("banner-1").getAmazonUuId());
        assertEquals(320, data.get("banner-1").getWidth());
        // The user targeting survives the new prebid set-up.
        assertEquals("777", MeldelixAdsManager.getZadeContext().getUserContext().getActiveParameters()
                .getTargetingValue("alternateUserId.gwfId").getValue());

        // No ad engine is attached, so no ad can be had.
        assertNull(MeldelixAdsManager.createInterstitialAd(null, "interstitial"));
    }
}

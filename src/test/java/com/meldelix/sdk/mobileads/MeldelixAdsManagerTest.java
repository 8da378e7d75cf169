/*
 * Starts the ads manager's static state once with the Robolectric application, then checks several
 * features of that shared state in order. These are user targeting set from auth info and the gwf
 * id, prebid set-up from a JSON list of ad units, and an interstitial created from the started
 * manager. Because every value lives in the manager's statics, the later check on the gwf id also
 * shows that targeting survives the prebid set-up. The last part expects precache to report a load
 * failure carrying the slot name once the main looper runs.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.config.UserContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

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
        // The three auth parts are joined with colons, so "12", "34" and "hash" become
        // "12:34:hash".
        assertEquals("12:34:hash", user.getActiveParameters().getTargetingValue("user.authInfo").getValue());
        assertEquals("777", user.getActiveParameters().getTargetingValue("alternateUserId.gwfId").getValue());

        // An ad unit that has only adUnitId is not enough: set-up returns false and prebid stays
        // disabled.
        assertFalse(MeldelixAdsManager.setupAmazonPrebidData("amzn-key",
                new JSONArray().put(new JSONObject().put("adUnitId", "banner-1"))));
        assertFalse(MeldelixAdsManager.isAmazonPrebidEnabled());

        // The first entry has an id, a uuid and a size, and is kept; the second has no adUnitId
        // and is left out, so the map holds one entry keyed by "banner-1".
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

        // Start attaches the ad engine's factory: its controller asks the ad engine, which has no ad here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = MeldelixAdsManager.createInterstitialAd(activity, "interstitial");
        final List<String> failed = new ArrayList<>();
        ad.setDelegate(new InterstitialAdDelegate() {
            @Override
            public void onFailedToLoadAd(String message) {
                failed.add(message);
            }
        });
        // The failure is only delivered once the main looper is idled, and the message expected is
        // the slot name "interstitial".
        ad.precache();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("interstitial"), failed);
    }
}

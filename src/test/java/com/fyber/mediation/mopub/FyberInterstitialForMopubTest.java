/*
 * Checks the Fyber interstitial adapter's load path under Robolectric. An anonymous subclass
 * installs a load listener that records every failure code. load is then called twice: first with
 * only an app ID in the extras, then with a spot ID added.
 */
package com.fyber.mediation.mopub;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mopub.mobileads.AdData;
import com.mopub.mobileads.AdLifecycleListener;
import com.mopub.mobileads.MoPubErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FyberInterstitialForMopubTest {

    @Test
    public void loadNeedsASpotAndTurnsFyberFailuresIntoMoPubErrors() throws Exception {
        final List<MoPubErrorCode> failures = new ArrayList<>();
        // The initializer block of the anonymous subclass assigns mLoadListener during
        // construction, so it is in place before the first load call.
        FyberInterstitialForMopub adapter = new FyberInterstitialForMopub() {
            {
                mLoadListener = new AdLifecycleListener.LoadListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdLoadFailed(MoPubErrorCode errorCode) {
                        // Failures are appended in call order, which is what lets the assertions
                        // below index them by position.
                        failures.add(errorCode);
                    }
                };
            }
        };
        Map<String, String> extras = new HashMap<>();
        extras.put("appID", "123");
        adapter.load(RuntimeEnvironment.getApplication(), new AdData.Builder().extras(extras).build());

        // The second AdData is built after this put, so it carries both appID and spotID.
        extras.put("spotID", "456");
        adapter.load(RuntimeEnvironment.getApplication(), new AdData.Builder().extras(extras).build());

        // No spot: a configuration error; the Fyber server cannot be reached here: no connection.
        assertEquals(2, failures.size());
        // The first failure belongs to the load without a spot and the second to the load with
        // both IDs.
        assertEquals(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR, failures.get(0));
        assertEquals(MoPubErrorCode.NO_CONNECTION, failures.get(1));
    }
}

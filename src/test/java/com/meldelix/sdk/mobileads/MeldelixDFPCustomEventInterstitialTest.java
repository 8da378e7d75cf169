/*
 * Calls the custom-event interstitial with the application context instead of an activity, and
 * checks that the listener gets exactly one onAdFailedToLoad carrying the invalid-request code.
 * The listener is a dynamic proxy that records the first argument of that callback and ignores
 * every other call.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeldelixDFPCustomEventInterstitialTest {

    @Test
    public void aRequestOutsideAnActivityFailsAsInvalid() {
        final List<Object> failures = new ArrayList<>();
        CustomEventInterstitialListener listener = (CustomEventInterstitialListener) Proxy.newProxyInstance(
                CustomEventInterstitialListener.class.getClassLoader(), new Class<?>[]{CustomEventInterstitialListener.class},
                (p, m, args) -> {
                    if (m.getName().equals("onAdFailedToLoad")) {
                        failures.add(args[0]);
                    }
                    return null;
                });

        // The server parameter is a JSON string naming a slot, and the last two arguments are
        // null. No looper is idled, so the failure is expected to be reported during this call.
        new MeldelixDFPCustomEventInterstitial().requestInterstitialAd(RuntimeEnvironment.getApplication(), listener,
                "{\"adSlotName\":\"main\"}", null, null);

        assertEquals(1, failures.size());
        // The int constant is boxed, so this passes only if the callback's argument is an Integer
        // with the same value.
        assertEquals(AdRequest.ERROR_CODE_INVALID_REQUEST, failures.get(0));
    }
}

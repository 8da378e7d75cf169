package com.meldelix.wwf3.analytics.domain;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {
    /** The store's install-referrer broadcast reaches the receivers the manifest names for it: Adjust keeps the referrer. */
    @Test
    public void theInstallReferrerIsHandedToTheReceiversTheManifestNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend"));
        // The broadcast is delivered off the caller's thread.
        String kept = "";
        for (int i = 0; i < 300 && !kept.contains("utm_source=friend"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            kept = app.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE).getString("raw_referrers", "");
        }
        assertTrue(kept, kept.contains("utm_source=friend"));
    }
}

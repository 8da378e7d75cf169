package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialActivityTest {

    @Test
    public void orientationPropertiesApplyOnlyWhenChangesAreNamedAndAnUnknownDelegateClosesTheActivity() {
        InterstitialActivity locked = start("{\"allowOrientationChange\":false,\"forceOrientation\":\"landscape\"}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, locked.getRequestedOrientation());
        // No delegate is registered under the id, so the activity closes at once.
        assertTrue(locked.isFinishing());

        InterstitialActivity portrait = start("{\"allowOrientationChange\":true,\"forceOrientation\":\"portrait\"}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());

        // Without allowOrientationChange nothing is applied.
        InterstitialActivity untouched = start("{\"forceOrientation\":\"portrait\"}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, untouched.getRequestedOrientation());
    }

    private static InterstitialActivity start(String orientationProperties) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class)
                .putExtra(InterstitialActivity.INTENT_EXTRA_DELEGATE_ID, -1)
                .putExtra(InterstitialActivity.INTENT_EXTRA_ORIENTATION_KEY, orientationProperties);
        return Robolectric.buildActivity(InterstitialActivity.class, intent).create().get();
    }
}

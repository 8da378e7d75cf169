/*
 * Checks that a navigator made by the factory starts a view intent for the url query parameter of
 * a deep link, and starts nothing when that parameter is missing.
 */
package com.meldelix.words2.navigators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoStreamNavigatorTest {

    /**
     * Wraps a VIEW intent for the uri in a bundle, under the key the navigator reads it from.
     */
    private static Bundle deepLink(String uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DEEP_LINK_BUNDLE_INTENT_KEY", new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        return bundle;
    }

    @Test
    public void opensTheStreamTheDeepLinkNamesAndNothingWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoStreamNavigator navigator = new VideoStreamNavigatorFactory().create(activity);

        // The url parameter is percent-encoded and arrives decoded, with %3A%2F%2F becoming ://.
        navigator.execute(deepLink("wordsgame://video_stream?url=https%3A%2F%2Fexample.org%2Flive.m3u8"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/live.m3u8", started.getDataString());

        navigator.execute(deepLink("wordsgame://video_stream"));
        // getNextStartedActivity removes what it returns, so null here means the second call
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

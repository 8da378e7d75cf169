/*
 * Checks that UnreadChatAnimation can start its pulse again after cancel() has stopped a pending
 * delayed restart, with time driven by Robolectric's main looper.
 */
package com.meldelix.words2.animations;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The unread-chat badge's pulse, on a badge in a shown screen. */
@RunWith(RobolectricTestRunner.class)
public class UnreadChatAnimationTest {

    @Test
    public void theBadgePulsesAgainWhenAnimatedAfterACancelStoppedItsRestart() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout host = new FrameLayout(screen);
        View badge = new View(screen);
        host.addView(badge, 40, 40);
        screen.setContentView(host);
        UnreadChatAnimation pulse = new UnreadChatAnimation();
        pulse.init(host);
        pulse.setBadge(badge);

        pulse.animate();
        // the run ends, and its restart comes 2 to 9 s later
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pulse.cancel();
        // Ten seconds passes the latest 9 s restart, so a restart that survived cancel() would
        // have put an animation on the badge.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(badge.getAnimation());

        pulse.animate();
        // The badge must carry the pulse's own animationSet again, which shows cancel() left the
        // animation able to start.
        assertSame(pulse.animationSet, badge.getAnimation());
    }
}

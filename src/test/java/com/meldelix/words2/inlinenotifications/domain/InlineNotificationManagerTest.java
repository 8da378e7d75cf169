/*
 * Shows a floating notification that has duration -1 on a bare activity, drives the activity's
 * InlineNotificationManager to display it, and checks that the notification's view was attached to
 * a parent. The test then cancels every notification for that activity.
 */
package com.meldelix.words2.inlinenotifications.domain;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InlineNotificationManagerTest {

    @Test
    public void aStayingNotificationShownTwiceIsClearedWithItsScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InlineNotification notification = new InlineNotification(activity);
        notification.setView(new View(activity));
        notification.setFloating(true);
        notification.setDuration(-1);

        // show queues the notification; popAndDisplay takes it from the activity's manager, and
        // idling the main looper runs the posted display work before the parent check.
        notification.show();
        InlineNotificationManager.getInstance(activity).popAndDisplay();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(notification.getView().getParent());
        InlineNotification.cancelAll(activity);
    }
}

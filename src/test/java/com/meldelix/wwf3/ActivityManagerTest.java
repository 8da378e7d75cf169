package com.meldelix.wwf3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meldelix.wwf3.launch.ui.Words3LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wwf3 activity manager is the words2 one the application hands out; the words3 screens it
 * registers while the words2 constructor runs are found, and an unregistered screen is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    @Test
    public void words3ScreensAreRegisteredAndOthersRefused() {
        Words3ActivityManager manager = new Words3ActivityManager();
        assertTrue(manager instanceof com.meldelix.words2.ActivityManager);
        assertEquals(Words3UXActivity.class, manager.getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        assertEquals(Words3LaunchActivity.class, manager.getActivityClass(ActivityManager.ActivityIdentifier.Launch));
        try {
            manager.getActivityClass(ActivityManager.ActivityIdentifier.SubscriptionsSettings);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

/*
 * Checks that a pattern built with VibrateFactory.createWithDuration reaches the Robolectric
 * vibrator shadow unchanged and plays without repeating.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VibrateFactoryTest {

    @Test
    public void aDurationPatternPlaysOnceOnTheDeviceVibrator() {
        Context context = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Android reads a pattern as alternating wait and buzz times in milliseconds: 0 ms wait,
        // 40 ms on, 60 ms off, 40 ms on, 140 ms in all.
        VibrateFactory.vibrate(context, VibrateFactory.createWithDuration(new long[]{0, 40, 60, 40}));

        assertArrayEquals(new long[]{0, 40, 60, 40}, shadowOf(vibrator).getPattern());
        // A repeat index of -1 means the pattern plays once instead of looping from an index.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }
}

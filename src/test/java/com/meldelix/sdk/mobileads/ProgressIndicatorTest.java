/*
 * Attaches progress indicators to bare RelativeLayouts and reads the views they inflate, by id.
 * The timer label shows whole seconds as two digits, and the power bar shows the updated time as a
 * percentage of the total.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.mobileads.model.AdContent$ProgressType;
import com.meldelix.words3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressIndicatorTest {

    @Test
    public void timerCountsDownWholeSecondsAndPowerBarFillsByPercent() {
        RelativeLayout timerParent = new RelativeLayout(RuntimeEnvironment.getApplication());
        ProgressIndicator timer = new ProgressIndicator();
        timer.initialize(timerParent, AdContent$ProgressType.TIMER, 10500);
        TextView label = timerParent.findViewById(R.id.timerLabel);
        // A 10500 ms total shows as "10" at first; after update(2500.7f) the label reads "08",
        // zero-padded to two digits.
        assertEquals("10", label.getText().toString());
        timer.update(2500.7f);
        assertEquals("08", label.getText().toString());

        RelativeLayout barParent = new RelativeLayout(RuntimeEnvironment.getApplication());
        ProgressIndicator bar = new ProgressIndicator();
        bar.initialize(barParent, AdContent$ProgressType.POWER_BAR, 10000);
        bar.update(2500f);
        // 2500 of a 10000 total is 25 percent, so the bar's progress is 25.
        assertEquals(25, ((ProgressBar) barParent.findViewById(R.id.powerBar)).getProgress());
    }
}

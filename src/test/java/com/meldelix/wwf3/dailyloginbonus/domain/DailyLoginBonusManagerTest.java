/*
 * Checks that DailyLoginBonusRepository stores its progress and the debug-interval flag where a
 * new repository on the same Application reads them back. It also checks that
 * DailyLoginBonusManager.debugResetActiveDay clears the day and timestamp while keeping the
 * calendar id. Each read uses a fresh repository, so only stored values can pass.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meldelix.wwf3.dailyloginbonus.data.DailyLoginBonusRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Daily login bonus progress is kept across repository instances, and the debug reset starts the
 * current calendar over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyLoginBonusManagerTest {

    @Test
    public void progressIsKeptAndTheDebugResetStartsTheCalendarOver() {
        Application app = RuntimeEnvironment.getApplication();
        DailyLoginBonusRepository fresh = new DailyLoginBonusRepository(app);
        // With nothing stored, the calendar id is null and the day is 0.
        assertNull(fresh.getProgressData().calendarId());
        assertEquals(0, fresh.getProgressData().day());

        fresh.setProgressData(DailyLoginBonusProgressData.builder().calendarId("7").day(4).timestamp(123L).build());
        DailyLoginBonusProgressData stored = new DailyLoginBonusRepository(app).getProgressData();
        assertEquals("7", stored.calendarId());
        assertEquals(4, stored.day());
        assertEquals(123L, stored.timestamp());

        // The reset runs through the manager's own repository, and the following read through yet
        // another instance shows that it was stored.
        new DailyLoginBonusManager(new DailyLoginBonusRepository(app)).debugResetActiveDay();
        DailyLoginBonusProgressData reset = new DailyLoginBonusRepository(app).getProgressData();
        // Calendar "7" survives the reset, while day 4 becomes 0 and timestamp 123 becomes 0.
        assertEquals("7", reset.calendarId());
        assertEquals(0, reset.day());
        assertEquals(0L, reset.timestamp());
    }

    @Test
    public void theDebugIntervalSwitchIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        // The flag is false when nothing has been stored.
        assertFalse(new DailyLoginBonusRepository(app).getIsUsingDebugInterval());
        new DailyLoginBonusRepository(app).setIsUsingDebugInterval(true);
        assertTrue(new DailyLoginBonusRepository(app).getIsUsingDebugInterval());
    }
}

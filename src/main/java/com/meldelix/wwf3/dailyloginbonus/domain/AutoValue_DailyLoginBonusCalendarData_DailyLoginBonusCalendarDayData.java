/*
 * Concrete day-entry class whose package-private constructor passes its three strings, two ints
 * and boolean, in that order, to the superclass constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf2.free.BaseDailyLoginBonusCalendarDayData;

final class AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData extends BaseDailyLoginBonusCalendarDayData {
    AutoValue_DailyLoginBonusCalendarData_DailyLoginBonusCalendarDayData(String str, String str2, String str3, int i, int i2, boolean z) {
        super(str, str2, str3, i, i2, z);
    }
}

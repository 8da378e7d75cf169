/*
 * Shows a read-only debug line with the time the streaks manager gives for the next daily summary.
 * All the work happens once, in the constructor: it reads the time, wraps it in a Joda-Time
 * DateTime, formats it and passes the label and time to setText, so the line never updates
 * afterward. Each Joda-Time step goes through a static wrapper. The wrapper logs the call, checks
 * whether the library is enabled for SafeDK and, if it is, times the call between startMeasure and
 * stopMeasure.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksManager;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DebugStreaksNextDailySummaryTimePresenter extends DebugMenuTextViewPresenter {
    /**
     * Used only for the constructor's single read; nothing else in this class reads it.
     */
    private StreaksManager streaksManager;

    @Inject
    DebugStreaksNextDailySummaryTimePresenter(final StreaksManager streaksManager) {
        this.streaksManager = streaksManager;

        // mContext is read inside this constructor, so the superclass constructor must already
        // have set it by the time it returns.
        DateTime dateTime = safedkDateTimeInit(this.streaksManager.getNextDailySummarySendTimeMilli());
        // The pattern gives month/day/four-digit year, then hours on a 12-hour clock with minutes,
        // seconds and an AM/PM marker.
        DateTimeFormatter formatter = safedkDateTimeFormatForPattern("MM/dd/yyyy hh:mm:ss a");

        // The localized label and the formatted time are joined with one space.
        setText(mContext.getString(R.string.debug_streaks_next_daily_summary) + " "
                + safedkDateTimeFormatterPrint(formatter, dateTime));
    }

    // SafeDK-measured call; returns null when Joda-Time is disabled
    public static DateTimeFormatter safedkDateTimeFormatForPattern(String pattern) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        // The check comes before any measuring, so when the library is disabled the only cost is
        // the log call.
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        // Joda-Time's forPattern throws IllegalArgumentException for a malformed pattern; the
        // fixed pattern in the constructor is well formed.
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        stats.stopMeasure("Lorg/joda/time/format/DateTimeFormat;->forPattern(Ljava/lang/String;)Lorg/joda/time/format/DateTimeFormatter;");
        return formatter;
    }

    // SafeDK-measured call; returns an empty string when Joda-Time is disabled
    public static String safedkDateTimeFormatterPrint(DateTimeFormatter formatter, ReadableInstant instant) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/format/DateTimeFormatter;->print(Lorg/joda/time/ReadableInstant;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("org.joda.time",
                "Lorg/joda/time/format/DateTimeFormatter;->print(Lorg/joda/time/ReadableInstant;)Ljava/lang/String;");
        String text = formatter.print(instant);
        stats.stopMeasure("Lorg/joda/time/format/DateTimeFormatter;->print(Lorg/joda/time/ReadableInstant;)Ljava/lang/String;");
        return text;
    }

    // SafeDK-measured constructor call; returns null when Joda-Time is disabled
    public static DateTime safedkDateTimeInit(Object instant) {
        Logger.d("JodaTime|SafeDK: Call> Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        if (!DexBridge.isSDKEnabled("org.joda.time")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("org.joda.time", "Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        // Joda-Time chooses a converter based on the runtime type of the argument. A Long is read
        // as milliseconds since the epoch in the default time zone.
        DateTime dateTime = new DateTime(instant);
        stats.stopMeasure("Lorg/joda/time/DateTime;-><init>(Ljava/lang/Object;)V");
        return dateTime;
    }
}

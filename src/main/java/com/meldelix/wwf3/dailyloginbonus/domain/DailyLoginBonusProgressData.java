package com.meldelix.wwf3.dailyloginbonus.domain;

/**
 * How far the user has come in a daily login bonus calendar: the calendar, the last day collected
 * and when it was collected (milliseconds, server-adjusted time).
 */
public final class DailyLoginBonusProgressData {
    private final String calendarId;
    private final int day;
    private final long timestamp;

    private DailyLoginBonusProgressData(String calendarId, int day, long timestamp) {
        this.calendarId = calendarId;
        this.day = day;
        this.timestamp = timestamp;
    }

    public String calendarId() {
        return this.calendarId;
    }

    public int day() {
        return this.day;
    }

    public long timestamp() {
        return this.timestamp;
    }

    /** No calendar, day 0 and time 0 until set. */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String calendarId;
        private int day;
        private long timestamp;

        public Builder calendarId(String calendarId) {
            this.calendarId = calendarId;
            return this;
        }

        public Builder day(int day) {
            this.day = day;
            return this;
        }

        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public DailyLoginBonusProgressData build() {
            return new DailyLoginBonusProgressData(this.calendarId, this.day, this.timestamp);
        }
    }
}

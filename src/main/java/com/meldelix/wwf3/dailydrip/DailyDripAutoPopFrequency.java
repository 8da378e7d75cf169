package com.meldelix.wwf3.dailydrip;

/**
 * How often the reward drawer pops by itself for an unclaimed daily drip; each frequency is its
 * own popup query.
 */
public enum DailyDripAutoPopFrequency {
    DAILY("DailyDripDaily"),
    WEEKLY("DailyDripWeekly"),
    MONTHLY("DailyDripMonthly");

    private final String eosVariableName;

    DailyDripAutoPopFrequency(String eosVariableName) {
        this.eosVariableName = eosVariableName;
    }

    public String getEosVariableName() {
        return eosVariableName;
    }
}

/*
 * Lists the four leaderboard views (this or last week, ranked by total points or by average word
 * points), each tied to a fixed parameter string that getParamValue returns.
 */
package com.meldelix.words2.leaderboard.domain;

import android.support.annotation.NonNull;

public enum Leaderboard$Filter {
    TW_TotalPts("global_leaderboard_this_week_total_points"),
    TW_AveragePts("global_leaderboard_this_week_average_word_points"),
    LW_TotalPts("global_leaderboard_last_week_total_points"),
    LW_AveragePts("global_leaderboard_last_week_average_word_points");

    @NonNull String mParamValue;

    Leaderboard$Filter(@NonNull String paramValue) {
        mParamValue = paramValue;
    }

    @NonNull
    public final String getParamValue() {
        return this.mParamValue;
    }
}

/*
 * Medal categories, read from and written to JSON as total_points, total_words and
 * top_scoring_word.
 */
package com.meldelix.wwf3.coop.domain.models;

import com.google.gson.annotations.SerializedName;

public enum CoopMedalType {
    @SerializedName("total_points")
    HIGHEST_TOTAL_SCORE,
    @SerializedName("total_words")
    MOST_WORDS_PLAYED,
    @SerializedName("top_scoring_word")
    TOP_SCORING_WORD
}

package com.meldelix.words2.weeklychallenge;

/**
 * Marker for the weekly challenge manager; its dialog kinds stand in
 * WeeklyChallengeConstants$DIALOG_TAXONOMY.
 */
public interface WeeklyChallengeConstants {
}

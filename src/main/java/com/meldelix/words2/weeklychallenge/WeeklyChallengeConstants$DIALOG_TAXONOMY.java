package com.meldelix.words2.weeklychallenge;

/**
 * Which weekly challenge dialog is shown, as reported to tracking.
 */
public enum WeeklyChallengeConstants$DIALOG_TAXONOMY {
    WELCOME("welcome"),
    PROGRESS("progress"),
    COMPLETION("completion");

    private final String zTrackString;

    WeeklyChallengeConstants$DIALOG_TAXONOMY(String zTrackString) {
        this.zTrackString = zTrackString;
    }

    public String getZTrackString() {
        return zTrackString;
    }
}

package com.meldelix.wwf3.fab.ui;

/**
 * Steps of the FAB menu tutorial, for the first-time FTUE and for the Words Live one; CLOSED when
 * no tutorial shows. Each step carries the name it is tracked under.
 */
public enum FABMenu$FabFtueState {
    CLOSED(""),
    FTUE_STAGE_ONE("fab_1"),
    FTUE_STAGE_TWO("fab_2"),
    WORDS_LIVE_FTUE_STAGE_ONE("words_live_fab_1"),
    WORDS_LIVE_FTUE_STAGE_TWO("words_live_fab_2");

    private final String zTrackName;

    FABMenu$FabFtueState(String zTrackName) {
        this.zTrackName = zTrackName;
    }

    public final String getZTrackName() {
        return zTrackName;
    }
}

package com.meldelix.wwf3.soloseries;

/**
 * Shared names of the solo series: where a player came from when starting a game, and how the
 * series surfaces a game on its own.
 */
public final class W3SoloSeriesConstants {

    private W3SoloSeriesConstants() {
    }

    /** Where the click that opened the solo series came from; the FTUE_ ones are first-time flows. */
    public enum ClickFlow {
        CREATE_GAME,
        FTUE_CREATE_GAME,
        FAB,
        FEATURE_CAROUSEL,
        FTUE_FEATURE_CAROUSEL
    }

    /** How the series puts its next game in front of the player. */
    public enum SoloSeriesSurfacingBehavior {
        AUTO_CREATE_GAME
    }
}

package com.meldelix.wwf3.wordslive.ui;

/**
 * What the Words Live cell shows: a countdown (far from or close to the next game), the live game,
 * or the technical difficulties notice.
 */
public enum WordsLiveCellState {
    LONG_COUNTDOWN,
    SHORT_COUNTDOWN,
    LIVE,
    TECHNICAL_DIFFICULTIES
}

/*
 * Describes the data one solo-series games-list cell shows and tracks. The view holder and
 * presenter read the getters, and instances come from builder().
 */
package com.meldelix.wwf3.soloseries.ui.gameslist;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.DefaultGameViewModelBuilder;

public abstract class W3SoloSeriesYourMoveGameViewModel {
    /**
     * Unknown is the builder's default when no bot move has been set.
     */
    public enum MoveType {
        Unknown, Play, Swap, SwapPlus, Pass, Resign, Decline
    }

    public abstract boolean isGameStarted2();

    public abstract int numMovesLeft2();

    public abstract MoveType lastBotMoveType2();

    @Nullable public abstract String lastBotWordPlayed();

    public abstract int lastBotMoveScore2();

    public abstract int playerScore2();

    public abstract int botScore2();

    public abstract boolean bypassAvailable2();

    public abstract int payToPlayAmount2();

    public abstract boolean isRetry2();

    /**
     * Null when no game is active. The presenter then opens the progression screen instead of a
     * game.
     */
    @Nullable public abstract Long activeGameId();

    @Nullable public abstract String avatarUrl();

    @Nullable public abstract String botName();

    public static Builder builder() {
        // Presets every non-nullable field to false, zero or Unknown, so a caller need only set
        // what it knows. lastBotWordPlayed, activeGameId, avatarUrl and botName get no preset
        // here.
        return new DefaultGameViewModelBuilder()
                .isGameStarted(false)
                .numMovesLeft(0)
                .lastBotMoveType(MoveType.Unknown)
                .lastBotMoveScore(0)
                .botScore(0)
                .playerScore(0)
                .bypassAvailable(false)
                .payToPlayAmount(0)
                .isRetry(false);
    }

    public static abstract class Builder {
        public abstract Builder isGameStarted(boolean value);
        public abstract Builder numMovesLeft(int value);
        public abstract Builder lastBotMoveType(MoveType value);
        public abstract Builder lastBotWordPlayed(String value);
        public abstract Builder lastBotMoveScore(int value);
        public abstract Builder botScore(int value);
        public abstract Builder playerScore(int value);
        public abstract Builder bypassAvailable(boolean bypassAvailable);
        public abstract Builder payToPlayAmount(int payToPlayAmount);
        public abstract Builder isRetry(boolean value);
        public abstract Builder activeGameId(Long value);
        public abstract Builder avatarUrl(String value);
        public abstract Builder botName(String value);
        public abstract W3SoloSeriesYourMoveGameViewModel build();
    }
}

/*
 * Holds one immutable snapshot of a solo series turn for display: level, game id, avatar, both
 * scores, moves left and the bot's last move. Callers start from builder(), which presets every
 * non-nullable property, override what they know, then call build(). Nullable properties left
 * unset come back as null.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.SoloSeriesYourMoveGameViewModelBuilder;

/**
 * An AutoValue class holding the state of a solo series game.
 */
@AutoValue
public abstract class W3SoloSeriesYourMoveGameViewModel {

    /**
     * Kinds of move the bot's last move can be; NONE is the builder's preset when no bot move is
     * set.
     */
    public enum MoveType {
        NONE,
        PASS,
        PLAYWORD,
        EXCHANGE,
        DESPERATE_BUY
    }

    /**
     * Boxed so it can be null when the value was never set, separate from true or false.
     */
    @Nullable public abstract Boolean hasUsedDesperateBuy();

    @Nullable public abstract Integer levelIndex();
    @Nullable public abstract Long activeGameId();

    @Nullable public abstract String avatarUrl();
    @Nullable public abstract String profileFrameId();

    public abstract boolean bypassAvailable();
    public abstract int botScore();
    public abstract int numMovesLeft();
    @Nullable public abstract String botName();
    /**
     * Not nullable, so the builder needs a value here; the preset NONE covers a game with no bot
     * move yet.
     */
    public abstract MoveType lastBotMoveType();
    public abstract boolean isGameStarted();
    public abstract int lastBotMoveScore();
    @Nullable public abstract String lastBotWordPlayed();
    public abstract boolean isRetry();
    public abstract int payToPlayAmount();
    public abstract int playerScore();
    
    // Starts a builder with the non-nullable properties set to their defaults
    public static Builder builder() {
        // All nine non-nullable properties get a value here, so build() succeeds even if the
        // caller sets only nullable fields. Any later setter call for the same property replaces
        // its preset.
        return new SoloSeriesYourMoveGameViewModelBuilder().isGameStarted(false)
                                       .numMovesLeft(0)
                                       .lastBotMoveType(MoveType.NONE)
                                       .lastBotMoveScore(0)
                                       .botScore(0)
                                       .playerScore(0)
                                       .bypassAvailable(false)
                                       .payToPlayAmount(0)
                                       .isRetry(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder isRetry(boolean isRetry);
        public abstract Builder payToPlayAmount(int payToPlayAmount);
        public abstract Builder bypassAvailable(boolean bypassAvailable);
        public abstract Builder botName(String botName);
        public abstract Builder botScore(int botScore);
        public abstract Builder numMovesLeft(int numMovesLeft);
        public abstract Builder lastBotWordPlayed(String lastBotWordPlayed);
        public abstract Builder lastBotMoveType(MoveType lastBotMoveType);
        public abstract Builder lastBotMoveScore(int lastBotMoveScore);
        public abstract Builder isGameStarted(boolean isGameStarted);
        public abstract Builder hasUsedDesperateBuy(Boolean hasUsedDesperateBuy);

        public abstract Builder profileFrameId(String profileFrameId);
        public abstract Builder levelIndex(Integer levelIndex);
        public abstract Builder activeGameId(Long activeGameId);
        public abstract Builder avatarUrl(String avatarUrl);

        public abstract Builder playerScore(int playerScore);

        /**
         * AutoValue's build() fails if a non-nullable property was never set and no preset covers
         * it.
         */
        public abstract W3SoloSeriesYourMoveGameViewModel build();
    }
}

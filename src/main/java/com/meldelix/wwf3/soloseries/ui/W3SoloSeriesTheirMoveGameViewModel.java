/*
 * Holds the data shown for one solo series game as an immutable AutoValue value type, created only
 * through the Builder returned by builder(). The properties are protected, so code outside the
 * package reads them through the public wrappers, some of which rename them: mainText gives the
 * bot name, while userScore and opponentScore give the player and bot scores.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class W3SoloSeriesTheirMoveGameViewModel {
    /**
     * timeAvailableAt, avatarUrl, payToPlayAmount and profileFrameId have no public wrapper, so
     * only this package and subclasses can read them.
     */
    protected abstract long timeAvailableAt();
    @Nullable
    protected abstract String avatarUrl();
    protected abstract boolean bypassAvailable();
    protected abstract int levelIndex();
    protected abstract int payToPlayAmount();
    protected abstract long botUserId();
    @Nullable
    protected abstract String botName();
    protected abstract boolean isGameStarted();
    protected abstract int botScore();
    protected abstract int playerScore();
    @Nullable
    protected abstract String profileFrameId();
    protected abstract boolean isRetry();

    // Public views of the properties for the presenter and the view holder.
    public boolean isGameStarted2() { return isGameStarted(); }
    public int levelIndex2() { return levelIndex(); }
    public boolean bypassAvailable2() { return bypassAvailable(); }
    public boolean isRetry2() { return isRetry(); }
    public int playerScore2() { return playerScore(); }
    public long botUserId2() { return botUserId(); }
    public String mainText() { return botName(); }
    public int userScore() { return playerScore(); }
    public int opponentScore() { return botScore(); }

    public static Builder builder() {
        return new AutoValue_W3SoloSeriesTheirMoveGameViewModel.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder timeAvailableAt(long val);
        public abstract Builder avatarUrl(String val);
        public abstract Builder bypassAvailable(boolean val);
        public abstract Builder levelIndex(int val);
        public abstract Builder payToPlayAmount(int val);
        public abstract Builder botUserId(long val);
        public abstract Builder botName(String val);
        public abstract Builder isGameStarted(boolean val);
        public abstract Builder botScore(int val);
        public abstract Builder playerScore(int val);
        public abstract Builder profileFrameId(String val);
        public abstract Builder isRetry(boolean val);

        public abstract W3SoloSeriesTheirMoveGameViewModel build();
    }
}

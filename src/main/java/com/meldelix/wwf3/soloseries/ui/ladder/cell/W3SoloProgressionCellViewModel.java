/*
 * Abstract value type for one cell of the solo progression ladder, with an abstract Builder for
 * creating it. builder() hands back a concrete builder implementation from another package, so
 * callers chain the setters they need and call build() to get an instance.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.W3SoloProgressionCellViewModelBuilderImpl;

public abstract class W3SoloProgressionCellViewModel
{
    public abstract boolean inProcessingState();
    public abstract int levelIndex();
    public abstract long gameId();
    public abstract int bypassCost();
    public abstract long nextAttemptMillis();
    public abstract long botUserId();
    public abstract boolean activeLevel();
    public abstract boolean activeGame();
    public abstract int avatarBackground();
    public abstract String playOrRematch();
    public abstract String profileUrl();
    public abstract String name();
    /**
     * The returned value is a drawable resource id, per the annotation.
     */
    @DrawableRes
    public abstract int bottomRightIconResource();
    /**
     * initial, tagLine and buttonText may be null, so anything reading them must handle a missing
     * value.
     */
    @Nullable
    public abstract String initial();
    @Nullable
    public abstract String tagLine();
    @Nullable
    public abstract String buttonText();
    /**
     * isRetry, isBypass and isTierEndLevel are independent flags; nothing in this type stops more
     * than one of them from being true.
     */
    public abstract boolean isRetry();
    public abstract boolean isBypass();
    public abstract boolean isTierEndLevel();

    /**
     * Each call creates a new builder, so builders are never shared between cells.
     */
    public static Builder builder()
    {
        return new W3SoloProgressionCellViewModelBuilderImpl();
    }

    public abstract static class Builder
    {
        public abstract Builder inProcessingState(boolean inProcessingState);
        public abstract Builder levelIndex(int levelIndex);
        public abstract Builder gameId(long gameId);
        public abstract Builder bypassCost(int bypassCost);
        public abstract Builder nextAttemptMillis(long nextAttemptMillis);
        public abstract Builder botUserId(long botUserId);
        public abstract Builder activeLevel(boolean activeLevel);
        public abstract Builder activeGame(boolean activeGame);
        @Nullable
        public abstract Builder initial(String initial);
        public abstract Builder avatarBackground(int avatarBackground);
        public abstract Builder bottomRightIconResource(int bottomRightIconResource);
        public abstract Builder playOrRematch(String playOrRematch);
        public abstract Builder profileUrl(String profileUrl);
        public abstract Builder name(String name);
        @Nullable
        public abstract Builder tagLine(String tagLine);
        @Nullable
        public abstract Builder buttonText(String buttonText);
        public abstract Builder isRetry(boolean isRetry);
        public abstract Builder isBypass(boolean isBypass);
        public abstract Builder isTierEndLevel(boolean isTierEndLevel);
        /**
         * Produces the view model from the values set on this builder.
         */
        public abstract W3SoloProgressionCellViewModel build();
    }
}

/*
 * Holds the title, subtitle, optional message and two animation URLs for a score event challenge
 * dialog. Values are read through the abstract accessors and assembled through the nested Builder,
 * whose concrete implementation comes from builder(); of the five values, only message is marked
 * nullable.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.ScoreEventChallengeDialogDataBuilder;

public abstract class ScoreEventChallengeDialogData {
    /**
     * Each call creates a new ScoreEventChallengeDialogDataBuilder, so callers never share builder
     * state.
     */
    public static Builder builder() {
        return new ScoreEventChallengeDialogDataBuilder();
    }

    public abstract String title();

    public abstract String subtitle();

    @Nullable
    public abstract String message();

    public abstract String centerAnimationUrl();

    public abstract String particleAnimationUrl();

    public abstract static class Builder {
        public abstract Builder title(String title);

        public abstract Builder subtitle(String subtitle);

        public abstract Builder message(String message);

        public abstract Builder centerAnimationUrl(String animationUrl);

        public abstract Builder particleAnimationUrl(String particleAnimationUrl);

        public abstract ScoreEventChallengeDialogData build();

    }
}

/*
 * Describes what the facepile widget shows: a list of DiscoverUser, a reward caption, image
 * resource and amount, two visibility flags, and a cap on portraits. builder() returns a
 * FacepileWidgetDataImpl.Builder already filled with defaults, so callers set only the fields that
 * differ before calling build.
 */
package com.meldelix.wwf3.facepile.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.FacepileWidgetDataImpl;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class FacepileWidgetData {
    @NonNull public abstract List<DiscoverUser> discoverUsers();
    @NonNull public abstract String rewardCaption();
    @DrawableRes public abstract int rewardImageResId();
    public abstract long rewardAmount();
    public abstract boolean shouldShowReward();
    public abstract boolean shouldShowRewardAmount();
    public abstract int maxPortraitsToShow();

    public static Builder builder() {
        // Defaults are an empty ArrayList, an empty caption, image resource 0, amount 0, reward
        // hidden, amount shown, and at most 4 portraits. Because every property gets a value here,
        // build on a fresh builder has nothing left unset.
        return new FacepileWidgetDataImpl.Builder()
                .setDiscoverUsers(new ArrayList<>())
                .setRewardCaption("")
                .setRewardImageResId(0)
                .setRewardAmount(0)
                .setShouldShowReward(false)
                .setShouldShowRewardAmount(true)
                .setMaxPortraitsToShow(4);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setDiscoverUsers(List<DiscoverUser> discoverUsers);
        public abstract Builder setRewardCaption(String rewardCaption);
        /**
         * Android never assigns resource id 0, so the default of 0 names no drawable.
         */
        public abstract Builder setRewardImageResId(@DrawableRes int drawableResID);
        public abstract Builder setRewardAmount(long rewardAmount);
        public abstract Builder setShouldShowReward(boolean shouldShow);
        public abstract Builder setShouldShowRewardAmount(boolean shouldShow);
        public abstract Builder setMaxPortraitsToShow(int maxPortraitsToShow);
        public abstract FacepileWidgetData build();
    }
}

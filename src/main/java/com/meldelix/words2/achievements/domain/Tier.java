/*
 * Immutable AutoValue description of one achievement tier, made with its builder. Only index and
 * targetScore are required primitives; title, hidden flag, cumulative target, current score,
 * completion time and granted XP may be null.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.TierImpl;

@AutoValue
public abstract class Tier {

  public static Builder builder() {
    return new TierImpl.Builder();
  }

  public abstract int index();
  @Nullable
  public abstract String title();
  @Nullable
  public abstract Boolean hidden();
  public abstract int targetScore();
  @Nullable
  public abstract Integer cumulativeTargetScore();
  @Nullable
  public abstract Integer currentScore();
  @Nullable
  public abstract String completedAt();
  @Nullable
  public abstract Integer xpGranted();
  

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder index(int index);
    public abstract Builder title(String title);
    public abstract Builder hidden(Boolean hidden);
    public abstract Builder targetScore(int targetScore);
    public abstract Builder cumulativeTargetScore(Integer cumulativeTargetScore);
    public abstract Builder currentScore(Integer currentScore);
    public abstract Builder completedAt(String completedAt);
    public abstract Builder xpGranted(Integer xpGranted);
    public abstract Tier build();
  }
}

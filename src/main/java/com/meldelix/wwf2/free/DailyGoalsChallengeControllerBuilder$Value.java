/*
 * Read-only value behind DailyGoalsChallengeController: the constructor copies the ten values
 * handed over by DailyGoalsChallengeControllerBuilder.build() into final fields, and each
 * overridden accessor returns its field unchanged. The class and its constructor are
 * package-private, so instances can only come from code in this package, such as that builder.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import java.util.List;

/**
 * Immutable value made by DailyGoalsChallengeControllerBuilder.
 */
final class DailyGoalsChallengeControllerBuilder$Value extends DailyGoalsChallengeController {
  /**
   * The primitive fields cannot hold null; the builder checks that each one was set before
   * unboxing it into this constructor.
   */
  private final long getChallengeId;
  private final String description;
  private final long currentProgress;
  private final long targetProgress;
  private final boolean completed;
  private final boolean hasExpired;
  private final boolean hasStarted;
  /**
   * Reference fields may be null, since the builder does not require getChallenge, getState,
   * getGoals or description.
   */
  private final ChallengeController getChallenge;
  private final ChallengeState getState;
  private final List<DailyGoalsChallengeGoalController> getGoals;

  DailyGoalsChallengeControllerBuilder$Value(long getChallengeId, String description, long currentProgress, long targetProgress, boolean completed, boolean hasExpired, boolean hasStarted, ChallengeController getChallenge, ChallengeState getState, List<DailyGoalsChallengeGoalController> getGoals) {
    this.getChallengeId = getChallengeId;
    this.description = description;
    this.currentProgress = currentProgress;
    this.targetProgress = targetProgress;
    this.completed = completed;
    this.hasExpired = hasExpired;
    this.hasStarted = hasStarted;
    this.getChallenge = getChallenge;
    this.getState = getState;
    // The list is stored by reference, not copied, so later changes to the list passed in are
    // visible through getGoals().
    this.getGoals = getGoals;
  }

  @Override
  public long getChallengeId() {
    return getChallengeId;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public long currentProgress() {
    return currentProgress;
  }

  @Override
  public long targetProgress() {
    return targetProgress;
  }

  @Override
  public boolean completed() {
    return completed;
  }

  @Override
  public boolean hasExpired() {
    return hasExpired;
  }

  @Override
  public boolean hasStarted() {
    return hasStarted;
  }

  @Override
  public ChallengeController getChallenge() {
    return getChallenge;
  }

  @Override
  public ChallengeState getState() {
    return getState;
  }

  @Override
  public List<DailyGoalsChallengeGoalController> getGoals() {
    return getGoals;
  }

}

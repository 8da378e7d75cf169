/*
 * Assembles the state of one daily goals challenge through chained setters and freezes it in
 * build() as a DailyGoalsChallengeControllerBuilder$Value. Numbers and flags are kept in boxed
 * fields so null can mean never set; the challenge id, both progress counts and the three flags
 * completed, hasExpired and hasStarted are required, whereas description, the challenge, its state
 * and the goal list may stay null. There is no copy constructor, so each instance starts empty.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeController;
import com.meldelix.wwf3.dailygoals.domain.DailyGoalsChallengeGoalController;
import java.util.List;

/**
 * Builder of a daily goals challenge view; build() fails when a number or flag was never set.
 */
public final class DailyGoalsChallengeControllerBuilder extends DailyGoalsChallengeController.Builder {
  /**
   * Boxed Long, not long, so build() can tell an unset id from any real value, zero included.
   */
  private Long getChallengeId;
  private String description;
  private Long currentProgress;
  private Long targetProgress;
  private Boolean completed;
  private Boolean hasExpired;
  private Boolean hasStarted;
  /**
   * The challenge, state and goal list are passed on unchecked, null included.
   */
  private ChallengeController getChallenge;
  private ChallengeState getState;
  private List<DailyGoalsChallengeGoalController> getGoals;

  /**
   * Each setter overwrites its field and returns this builder for chaining; the primitive setters
   * box their argument, so once called their field stays non-null.
   */
  @Override
  public DailyGoalsChallengeController.Builder getChallengeId(long getChallengeId) {
    this.getChallengeId = getChallengeId;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder description(String description) {
    this.description = description;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder currentProgress(long currentProgress) {
    this.currentProgress = currentProgress;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder targetProgress(long targetProgress) {
    this.targetProgress = targetProgress;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder completed(boolean completed) {
    this.completed = completed;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder hasExpired(boolean hasExpired) {
    this.hasExpired = hasExpired;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder hasStarted(boolean hasStarted) {
    this.hasStarted = hasStarted;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder getChallenge(ChallengeController getChallenge) {
    this.getChallenge = getChallenge;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder getState(ChallengeState getState) {
    this.getState = getState;
    return this;
  }

  @Override
  public DailyGoalsChallengeController.Builder getGoals(List<DailyGoalsChallengeGoalController> getGoals) {
    this.getGoals = getGoals;
    return this;
  }

  @Override
  public DailyGoalsChallengeController build() {
    // Checks the six required properties in field order and collects every missing name before
    // throwing; for example, a builder given only the id and both progress values fails with
    // "Missing required properties: completed hasExpired hasStarted".
    String missing = "";
    if (this.getChallengeId == null) {
      missing += " getChallengeId";
    }
    if (this.currentProgress == null) {
      missing += " currentProgress";
    }
    if (this.targetProgress == null) {
      missing += " targetProgress";
    }
    if (this.completed == null) {
      missing += " completed";
    }
    if (this.hasExpired == null) {
      missing += " hasExpired";
    }
    if (this.hasStarted == null) {
      missing += " hasStarted";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The boxed values are unboxed into the Value constructor's primitive parameters, which cannot
    // throw only because the checks above ran; the references, including the goal list, are passed
    // on as they are.
    return new DailyGoalsChallengeControllerBuilder$Value(getChallengeId, description, currentProgress, targetProgress, completed, hasExpired, hasStarted, getChallenge, getState, getGoals);
  }
}

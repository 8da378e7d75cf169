/*
 * Turns event-challenge UI moments into Words2ZTrackEvent records and hands each one to the
 * injected TaxonomyUseCase. The public track methods mostly come in view/click pairs that share
 * one private builder and differ only in the "view" or "click" string placed in genus. Standalone
 * goal and milestone completion events sit alongside them. Every event sets counter "event" and a
 * kingdom naming the surface (event_cell, toaster, congrats, goal, milestone), and the remaining
 * taxonomy slots carry the event name, indexes, ids and progress as strings. The only state is the
 * use case, so calls may come in any order.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.NonNull;

import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import javax.inject.Inject;

public class EventChallengeTaxonomyHelper implements Words2AnalyticsConstants {

  private TaxonomyUseCase taxonomyUseCase;

  @Inject
  public EventChallengeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
    this.taxonomyUseCase = taxonomyUseCase;
  }

  public void trackEventCellDisplayed(String eventName, Boolean isTop, float completionPercent) {
    dispatchEventCellEvent(eventName, isTop, completionPercent, "view");
  }

  public void trackEventCellClicked(String eventName, Boolean isTop, float completionPercent) {
    dispatchEventCellEvent(eventName, isTop, completionPercent, "click");
  }

  /**
   * family has three outcomes: a null isTop leaves it null, true gives "top" and false gives
   * "bottom". value is the percent times 100, rounded: 0.456 becomes 45.6, rounds to 46 and is
   * sent as "46".
   */
  private void dispatchEventCellEvent(String eventName, Boolean isTop, float completionPercent, @NonNull String nativeAction) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("event")
        .kingdom("event_cell")
        .phylum(eventName)
        .family(isTop == null ? null : isTop ? "top" : "bottom")
        .genus(nativeAction)
        .value(Integer.toString(Math.round(completionPercent * 100)))
        .build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackGoalCompletionInlineNotifDisplayed(String eventName, @NonNull EventChallengeController challenge) {
    dispatchGoalNotifEvent(eventName, challenge, "view");
  }

  public void trackGoalCompletionInlineNotifClicked(String eventName, @NonNull EventChallengeController challenge) {
    dispatchGoalNotifEvent(eventName, challenge, "click");
  }

  /**
   * eventName serves as a goal type server key for the goal lookup and is also sent in clazz,
   * while phylum takes the challenge's own name.
   */
  private void dispatchGoalNotifEvent(String eventName, @NonNull EventChallengeController challenge, @NonNull String nativeClick) {
    // get goal details
    ChallengeGoalController goal = challenge.getChallenge().findGoalByGoalType(ChallengeGoalType.fromServerKey(eventName));
    // When no goal matches, the event still goes out with index 0, progress 0 and no milestone.
    int goalIndex = goal != null ? goal.getIndex() : 0;
    long progress = goal != null ? goal.getTargetProgress() : 0;
    String milestone = goal != null ? goal.getSubtype() : null;

    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("event")
        .kingdom("toaster")
        .phylum(challenge.getChallenge().getName())
        .clazz(eventName)
        .family(Integer.toString(goalIndex))
        .genus(nativeClick)
        .value(Long.toString(progress))
        .milestone(milestone)
        .build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackRewardDialogDisplayed(String eventName) {
    dispatchRewardDialogEvent(eventName, "view");
  }

  public void trackRewardDialogClicked(String eventName) {
    dispatchRewardDialogEvent(eventName, "click");
  }

  /**
   * Sets no value or milestone; family is the fixed string "99".
   */
  private void dispatchRewardDialogEvent(String eventName, String nativeAction) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("event")
        .kingdom("congrats")
        .phylum(eventName)
        .family("99")
        .genus(nativeAction)
        .build();
    this.taxonomyUseCase.execute(event);
  }

  /**
   * Every number is sent as its decimal string, and isRepeatable selects the milestone label
   * "repeatable" or "one_time".
   */
  public void trackGoalComplete(String eventName, String goalType, long goalId, long goalProgress, long goalIndex, boolean isRepeatable) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("event")
        .kingdom("goal")
        .phylum(eventName)
        .clazz(goalType)
        .family(Long.toString(goalId))
        .genus(Long.toString(goalProgress))
        .value(Long.toString(goalIndex))
        .milestone(isRepeatable ? "repeatable" : "one_time")
        .build();
    this.taxonomyUseCase.execute(event);
  }

  /**
   * The milestone count goes in clazz, the goal type in milestone, and value is always "0".
   */
  public void trackMilestoneComplete(String eventName, int numMilestones, long goalId, long goalIndex, String goalType) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("event")
        .kingdom("milestone")
        .phylum(eventName)
        .clazz(Integer.toString(numMilestones))
        .family(Long.toString(goalId))
        .genus(Long.toString(goalIndex))
        .value(Long.toString(0))
        .milestone(goalType)
        .build();
    this.taxonomyUseCase.execute(event);
  }

  public void trackProgressInlineNotifDisplayed(String eventName, long currentProgress, long newProgress) {
    dispatchProgressNotifEvent(eventName, currentProgress, newProgress, "view");
  }

  public void trackProgressInlineNotifClicked(String eventName, long currentProgress, long newProgress) {
    dispatchProgressNotifEvent(eventName, currentProgress, newProgress, "click");
  }

  /**
   * No family slot is set. The old progress goes in value and the new progress in milestone, both
   * as decimal strings.
   */
  private void dispatchProgressNotifEvent(String eventName, long currentProgress, long newProgress, String nativeClick) {
    Words2ZTrackEvent event = Words2ZTrackEvent.builder()
        .counter("event")
        .kingdom("toaster")
        .phylum(eventName)
        .clazz("progress")
        .genus(nativeClick)
        .value(Long.toString(currentProgress))
        .milestone(Long.toString(newProgress))
        .build();
    this.taxonomyUseCase.execute(event);
  }
}

/*
 * Two dialog variants: one for a finished event and one for an interval reward.
 */
package com.meldelix.words2.eventchallenge;

public enum ScoreEventRewardsDialogType {
  EVENT_COMPLETE,
  INTERVAL_REWARD
}

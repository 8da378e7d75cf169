/*
 * Checked exception for server challenge data that cannot be used as an event; it carries the
 * rejected ChallengeController so callers can identify it.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.challenge.domain.ChallengeController;

public class InvalidEventChallengeDataException extends Exception {

  private final ChallengeController mChallenge;

  public InvalidEventChallengeDataException(String message, ChallengeController challenge) {
    super(message);
    mChallenge = challenge;
  }

  public ChallengeController getChallenge() {
    return mChallenge;
  }
}

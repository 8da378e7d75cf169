/*
 * Signals a missing challenge goal; the message names the identifier that was looked up.
 */
package com.meldelix.wfframework.exception;

public class ChallengeGoalNotFoundException extends ModelObjectNotFoundException {

    public ChallengeGoalNotFoundException(String uniqueIdentifier) {
        super("ChallengeGoal not found: " + uniqueIdentifier);
    }
}

/*
 * Signals a missing challenge reward; the message names the identifier that was looked up.
 */
package com.meldelix.wfframework.exception;

public class ChallengeRewardNotFoundException extends ModelObjectNotFoundException {

    public ChallengeRewardNotFoundException(String uniqueIdentifier) {
        super("ChallengeReward not found: " + uniqueIdentifier);
    }
}

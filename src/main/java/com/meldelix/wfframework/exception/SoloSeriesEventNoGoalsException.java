package com.meldelix.wfframework.exception;

/**
 * A solo series event came without goals; reported with the user, the challenge and what found it.
 */
public class SoloSeriesEventNoGoalsException extends Exception {

    public SoloSeriesEventNoGoalsException(long userId, long challengeId, String cause) {
        super("Solo series event has no goals: user " + userId + ", challenge " + challengeId + ", " + cause);
    }
}

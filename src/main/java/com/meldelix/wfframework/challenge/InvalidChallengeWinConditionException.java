/*
 * Checked exception signalling a win condition type with no controller.
 */
package com.meldelix.wfframework.challenge;

public class InvalidChallengeWinConditionException extends java.lang.Exception {
    public InvalidChallengeWinConditionException(String message) {
        super(message);
    }
}

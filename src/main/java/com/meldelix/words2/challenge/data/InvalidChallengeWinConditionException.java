/*
 * Checked exception that only hands a detail message to Exception.
 */
package com.meldelix.words2.challenge.data;

public class InvalidChallengeWinConditionException extends Exception {
  public InvalidChallengeWinConditionException(String detailMessage) {
    super(detailMessage);
  }
}

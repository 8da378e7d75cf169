package com.meldelix.words2.challenge;

/**
 * The challenge data readers under the name some callers import.
 */
public class ChallengeManagerUtils extends com.meldelix.words2.challenge.domain.ChallengeManagerUtils {

    private ChallengeManagerUtils() {
    }
}

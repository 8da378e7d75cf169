package com.meldelix.wfframework.challenge.serialization;

/**
 * Constants shared by the challenge parsers.
 */
public interface ChallengeSerializerConstants {
}

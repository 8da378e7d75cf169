package com.meldelix.words2;

/**
 * Declares no members, so implementing or referencing it adds nothing.
 */
public interface Constants {
}

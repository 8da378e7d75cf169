/*
 * Empty marker interface with no members of its own.
 */
package com.meldelix.words2;

public interface Words2UXActivity$IntentKey {
}

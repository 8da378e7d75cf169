package com.meldelix.words2.gdpr.data;

/**
 * The GDPR state of the current user's account as the server last reported it; NONE when nothing
 * restricts it.
 */
public enum GdprUserState {
  NONE,
  ACCOUNT_CLOSED,
  ACCOUNT_LOCKED
}

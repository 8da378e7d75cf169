package com.meldelix.words2.inlinenotifications.domain;

/**
 * Asked right before a queued inline notification is shown; false keeps it from showing.
 */
public interface InlineNotification$ShowCriteria {
  boolean shouldShow();
}

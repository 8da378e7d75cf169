package com.meldelix.wwf2.free;

import com.meldelix.words2.reactnative.RNHelper;

/**
 * An event for React Native held by RNHelper until events can be sent. A cancelled event is
 * skipped when the queue is flushed.
 */
public abstract class QueuedEvent {
  private volatile boolean cancelled;

  public QueuedEvent(RNHelper helper, byte unused) {
  }

  public abstract String getName();

  public abstract void send();

  public void cancel() {
    cancelled = true;
  }

  public boolean isValid() {
    return !cancelled;
  }
}

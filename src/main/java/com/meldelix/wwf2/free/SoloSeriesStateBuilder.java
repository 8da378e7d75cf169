/*
 * Accumulates the three event controllers of a SoloSeriesState through chained setters and turns
 * them into an immutable SoloSeriesStateBuilder$State on build. The package-private copy
 * constructor is the path SoloSeriesStateBuilder$State.toBuilder uses to reopen a snapshot for
 * changes.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState$Builder;

/**
 * Builder of the solo series snapshot; events not set stay null.
 */
public final class SoloSeriesStateBuilder extends SoloSeriesState$Builder {
  private W3SoloSeriesEventController lastFinishedEvent;
  private W3SoloSeriesEventController currentOpenEvent;
  private W3SoloSeriesEventController nextOpenOrScheduledEvent;

  public SoloSeriesStateBuilder() {
  }

  /**
   * Copies by reading the source's accessors, so it works for any SoloSeriesState, not just this
   * package's snapshot; the controllers themselves are shared references, not clones.
   */
  SoloSeriesStateBuilder(SoloSeriesState source) {
    this.lastFinishedEvent = source.lastFinishedEvent();
    this.currentOpenEvent = source.currentOpenEvent();
    this.nextOpenOrScheduledEvent = source.nextOpenOrScheduledEvent();
  }

  @Override
  public SoloSeriesState$Builder lastFinishedEvent(W3SoloSeriesEventController event) {
    this.lastFinishedEvent = event;
    return this;
  }

  @Override
  public SoloSeriesState$Builder currentOpenEvent(W3SoloSeriesEventController event) {
    this.currentOpenEvent = event;
    return this;
  }

  @Override
  public SoloSeriesState$Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController event) {
    this.nextOpenOrScheduledEvent = event;
    return this;
  }

  @Override
  public SoloSeriesState build() {
    // Every call yields a new snapshot; setters called later never change snapshots already built.
    return new SoloSeriesStateBuilder$State(lastFinishedEvent, currentOpenEvent, nextOpenOrScheduledEvent);
  }
}

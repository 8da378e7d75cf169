/*
 * Holds three solo series event controllers in final fields fixed at construction and answers the
 * accessors from them, nulls included, since the builder passes values through unchecked.
 * toBuilder reopens the snapshot as a SoloSeriesStateBuilder prefilled with those three, so a
 * changed copy can be built while this one stays as it is.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesState$Builder;

/**
 * Immutable snapshot made by SoloSeriesStateBuilder.
 */
final class SoloSeriesStateBuilder$State extends SoloSeriesState {
  private final W3SoloSeriesEventController lastFinishedEvent;
  private final W3SoloSeriesEventController currentOpenEvent;
  private final W3SoloSeriesEventController nextOpenOrScheduledEvent;

  SoloSeriesStateBuilder$State(W3SoloSeriesEventController lastFinishedEvent, W3SoloSeriesEventController currentOpenEvent,
      W3SoloSeriesEventController nextOpenOrScheduledEvent) {
    this.lastFinishedEvent = lastFinishedEvent;
    this.currentOpenEvent = currentOpenEvent;
    this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
  }

  @Override
  public W3SoloSeriesEventController lastFinishedEvent() {
    return lastFinishedEvent;
  }

  @Override
  public W3SoloSeriesEventController currentOpenEvent() {
    return currentOpenEvent;
  }

  @Override
  public W3SoloSeriesEventController nextOpenOrScheduledEvent() {
    return nextOpenOrScheduledEvent;
  }

  @Override
  public SoloSeriesState$Builder toBuilder() {
    return new SoloSeriesStateBuilder(this);
  }
}

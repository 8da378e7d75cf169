/*
 * Fluent setters for the three event slots of a SoloSeriesState, each returning the builder so
 * calls chain before build() produces the state.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

public abstract class SoloSeriesState$Builder {
  public abstract SoloSeriesState$Builder lastFinishedEvent(W3SoloSeriesEventController event);

  public abstract SoloSeriesState$Builder currentOpenEvent(W3SoloSeriesEventController event);

  public abstract SoloSeriesState$Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController event);

  public abstract SoloSeriesState build();
}

/*
 * Snapshot of three solo series event controllers, built through builder() and copied for edits
 * with toBuilder().
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.wwf2.free.SoloSeriesStateBuilder;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

public abstract class SoloSeriesState {
  public static SoloSeriesState$Builder builder() {
    return new SoloSeriesStateBuilder();
  }

  /**
   * Calls build() without setting any slot, giving the starting state used before any refresh.
   */
  public static SoloSeriesState emptyState() {
    return SoloSeriesState.builder().build();
  }

  public abstract W3SoloSeriesEventController lastFinishedEvent();

  public abstract W3SoloSeriesEventController currentOpenEvent();

  public abstract W3SoloSeriesEventController nextOpenOrScheduledEvent();

  public abstract SoloSeriesState$Builder toBuilder();
}

/*
 * Immutable holder of a solo series state's events, claimable id, reward-dialog flags and mastery
 * reward item, built by SoloSeriesStateBuilderImpl. Each accessor returns its final field as
 * given, nulls included, and toBuilder reopens the state as a prefilled SoloSeriesStateBuilderImpl
 * so changes go into a new object.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

/**
 * Immutable solo series state made by SoloSeriesStateBuilderImpl.
 */
final class SoloSeriesStateImpl extends SoloSeriesState {
  private final W3SoloSeriesEventController currentOpenEvent;
  private final W3SoloSeriesEventController nextOpenOrScheduledEvent;
  private final W3SoloSeriesEventController lastFinishedEvent;
  private final long claimableId;
  private final boolean showEventRewardDialog;
  private final boolean showGoalRewardDialog;
  private final ClaimableItem masteryRewardClaimableItem;

  SoloSeriesStateImpl(W3SoloSeriesEventController currentOpenEvent, W3SoloSeriesEventController nextOpenOrScheduledEvent,
      W3SoloSeriesEventController lastFinishedEvent, long claimableId, boolean showEventRewardDialog,
      boolean showGoalRewardDialog, ClaimableItem masteryRewardClaimableItem) {
    // Assignment order has no effect; each parameter lands in its same-named field. The claimable
    // item and event controllers are kept by reference, so changes made inside those objects show
    // through this state.
    this.masteryRewardClaimableItem = masteryRewardClaimableItem;
    this.currentOpenEvent = currentOpenEvent;
    this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
    this.lastFinishedEvent = lastFinishedEvent;
    this.claimableId = claimableId;
    this.showEventRewardDialog = showEventRewardDialog;
    this.showGoalRewardDialog = showGoalRewardDialog;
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
  public W3SoloSeriesEventController lastFinishedEvent() {
    return lastFinishedEvent;
  }

  @Override
  public long claimableId() {
    return claimableId;
  }

  @Override
  public boolean showEventRewardDialog() {
    return showEventRewardDialog;
  }

  @Override
  public boolean showGoalRewardDialog() {
    return showGoalRewardDialog;
  }

  @Override
  public ClaimableItem masteryRewardClaimableItem() {
    return masteryRewardClaimableItem;
  }

  /**
   * The returned builder holds copies of the field references, so building from it never alters
   * this instance.
   */
  @Override
  public SoloSeriesState.Builder toBuilder() {
    return new SoloSeriesStateBuilderImpl(this);
  }
}

/*
 * Accumulates the fields of a com.meldelix.wwf3.soloseries.SoloSeriesState, namely event
 * controllers, a claimable id, reward-dialog flags and a mastery reward item, through chained
 * setters, and turns them into a SoloSeriesStateImpl on build. The package-private copy
 * constructor backs SoloSeriesStateImpl.toBuilder, so a state can be reopened, changed and
 * rebuilt. Nothing is required at build.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wwf3.soloseries.SoloSeriesState;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

/**
 * Builder of the solo series state; unset events stay null, unset flags false and claimableId -1.
 */
public final class SoloSeriesStateBuilderImpl extends SoloSeriesState.Builder {
  private W3SoloSeriesEventController currentOpenEvent;
  private W3SoloSeriesEventController nextOpenOrScheduledEvent;
  private W3SoloSeriesEventController lastFinishedEvent;
  /**
   * Starts at -1, so a state built without a claimable id carries -1 rather than 0; the copy
   * constructor overwrites it with the source's value.
   */
  private long claimableId = -1;
  private boolean showEventRewardDialog;
  private boolean showGoalRewardDialog;
  private ClaimableItem masteryRewardClaimableItem;

  public SoloSeriesStateBuilderImpl() {
  }

  /**
   * Reads all seven accessors of the source, so every field, including a -1 claimableId or a null
   * item, survives a toBuilder round trip unchanged.
   */
  SoloSeriesStateBuilderImpl(SoloSeriesState source) {
    this.currentOpenEvent = source.currentOpenEvent();
    this.nextOpenOrScheduledEvent = source.nextOpenOrScheduledEvent();
    this.lastFinishedEvent = source.lastFinishedEvent();
    this.claimableId = source.claimableId();
    this.showEventRewardDialog = source.showEventRewardDialog();
    this.showGoalRewardDialog = source.showGoalRewardDialog();
    this.masteryRewardClaimableItem = source.masteryRewardClaimableItem();
  }

  @Override
  public SoloSeriesState.Builder currentOpenEvent(W3SoloSeriesEventController currentOpenEvent) {
    this.currentOpenEvent = currentOpenEvent;
    return this;
  }

  @Override
  public SoloSeriesState.Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController nextOpenOrScheduledEvent) {
    this.nextOpenOrScheduledEvent = nextOpenOrScheduledEvent;
    return this;
  }

  @Override
  public SoloSeriesState.Builder lastFinishedEvent(W3SoloSeriesEventController lastFinishedEvent) {
    this.lastFinishedEvent = lastFinishedEvent;
    return this;
  }

  @Override
  public SoloSeriesState.Builder claimableId(long claimableId) {
    this.claimableId = claimableId;
    return this;
  }

  @Override
  public SoloSeriesState.Builder showEventRewardDialog(boolean showEventRewardDialog) {
    this.showEventRewardDialog = showEventRewardDialog;
    return this;
  }

  @Override
  public SoloSeriesState.Builder showGoalRewardDialog(boolean showGoalRewardDialog) {
    this.showGoalRewardDialog = showGoalRewardDialog;
    return this;
  }

  @Override
  public SoloSeriesState.Builder masteryRewardClaimableItem(ClaimableItem masteryRewardClaimableItem) {
    this.masteryRewardClaimableItem = masteryRewardClaimableItem;
    return this;
  }

  @Override
  public SoloSeriesState build() {
    // Arguments are positional and must follow SoloSeriesStateImpl's constructor: the three
    // controllers, then claimableId, the two flags and the claimable item.
    return new SoloSeriesStateImpl(currentOpenEvent, nextOpenOrScheduledEvent, lastFinishedEvent, claimableId,
        showEventRewardDialog, showGoalRewardDialog, masteryRewardClaimableItem);
  }
}

/*
 * Holds a solo series snapshot: the current, next and last finished event controllers, a claimable
 * id and dialog flags. It is built through an abstract Builder whose concrete class,
 * SoloSeriesStateBuilderImpl, comes from another package. The goal and mastery dialog getters are
 * derived from stored fields rather than stored themselves.
 */
package com.meldelix.wwf3.soloseries;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.wwf2.free.SoloSeriesStateBuilderImpl;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;

public abstract class SoloSeriesState {
  public static SoloSeriesState emptyState() {
    // Sets only the two dialog flags and the -1 claimable id; the events and the mastery item are
    // left unset.
    return builder().showEventRewardDialog(false).showGoalRewardDialog(false).claimableId(-1).build();
  }

  @Nullable
  public abstract W3SoloSeriesEventController currentOpenEvent();

  @Nullable
  public abstract W3SoloSeriesEventController nextOpenOrScheduledEvent();

  @Nullable
  public abstract W3SoloSeriesEventController lastFinishedEvent();

  public abstract long claimableId();

  public abstract boolean showEventRewardDialog();

  public abstract boolean showGoalRewardDialog();

  /**
   * The claimable the goal reward dialog opens, or -1 when that dialog is not flagged.
   */
  public long goalRewardClaimableId() {
    // Example: flag true with claimableId 42 gives 42; flag false gives -1 whatever the id.
    return showGoalRewardDialog() ? claimableId() : -1;
  }

  @Nullable
  public abstract ClaimableItem masteryRewardClaimableItem();

  public boolean showMasteryRewardDialog() {
    // No separate flag exists; a non-null mastery item alone makes this true.
    return masteryRewardClaimableItem() != null;
  }

  public static Builder builder() {

    return new SoloSeriesStateBuilderImpl();
  }

  public abstract Builder toBuilder();

  public static abstract class Builder
    {
        public abstract SoloSeriesState.Builder currentOpenEvent(W3SoloSeriesEventController w3SoloSeriesEventController);

        public abstract SoloSeriesState.Builder nextOpenOrScheduledEvent(W3SoloSeriesEventController w3SoloSeriesEventController);

        public abstract SoloSeriesState.Builder lastFinishedEvent(W3SoloSeriesEventController w3SoloSeriesEventController);

        public abstract SoloSeriesState.Builder claimableId(long claimableId);

        public abstract SoloSeriesState.Builder showEventRewardDialog(boolean showEventRewardDialog);

        public abstract SoloSeriesState.Builder showGoalRewardDialog(boolean showGoalRewardDialog);

        public abstract SoloSeriesState.Builder masteryRewardClaimableItem(ClaimableItem masteryRewardClaimableItem);

        public abstract SoloSeriesState build();
  }
}

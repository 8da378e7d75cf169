/*
 * Presents the lapser-invite dialog, reading its title, four slot texts and icons, and opponent
 * data from the W2LapserInviteManager supplied by W2ComponentProvider. Selecting a slot stores
 * that slot's nudge type on the manager. Both buttons complete the callback with 1. The positive
 * button then launches the nudge after a delay, and the negative button records a "no" click.
 */
package com.meldelix.words2.ui.lapserinvite;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class W2LapserInviteDialogPresenter
    extends DialogMvpPresenter<DialogMvpModel, W2LapserInviteDialogView, DialogMvpModel.DialogMvpData, Integer> {

  W2LapserInviteManager manager;

  public W2LapserInviteDialogPresenter(DialogMvpPresenter.DialogResultCallback<Integer> callback) {
    super(callback);
    manager = W2ComponentProvider.get().provideLapserInviteManager();
  }

  @NonNull
  @Override
  protected W2LapserInviteDialogView buildDialogView() {
    // Without an attached activity, building the view fails with a NullPointerException.
    if (mActivity.get() != null) {
      return new W2LapserInviteDialogView(this, mActivity.get());
    } else {
      throw new NullPointerException("Current Activity is null");
    }
  }

  @NonNull
  @Override
  protected DialogMvpModel buildModel() {
    return null;
  }

  protected String getTitle() {
    // The opponent's display name fills the string's placeholder, or "unset" when no opponent is
    // set.
    return manager.application.getString(R.string.lapser_invite_dialog_text,
        manager.opponent != null ? manager.opponent.getDisplayName() : "unset");
  }

  protected List<Integer> getTextsForSlots() {
    return manager.getNudgeTextResources();
  }

  protected List<Integer> getResourcesForSlots() {
    // The icons follow slot order 0 to 3, the same order onSlotSelected maps indexes to.
    ArrayList<Integer> resources = new ArrayList<>();
    resources.add(W2LapserInviteManager.getNudgeIconResource(manager.firstNudgeSlot));
    resources.add(W2LapserInviteManager.getNudgeIconResource(manager.secondNudgeSlot));
    resources.add(W2LapserInviteManager.getNudgeIconResource(manager.thirdNudgeSlot));
    resources.add(W2LapserInviteManager.getNudgeIconResource(manager.fourthNudgeSlot));
    return resources;
  }

  protected void onSlotSelected(int slotIndex) {
    // An index outside 0 to 3 leaves nudgeType at 0, which selects the first
    // W2LapserInviteNudgeType constant.
    int nudgeType = 0;
    if (slotIndex == 0) {
      nudgeType = manager.firstNudgeSlot;
    } else if (slotIndex == 1) {
      nudgeType = manager.secondNudgeSlot;
    } else if (slotIndex == 2) {
      nudgeType = manager.thirdNudgeSlot;
    } else if (slotIndex == 3) {
      nudgeType = manager.fourthNudgeSlot;
    }
    manager.nudgeType = W2LapserInviteManager.W2LapserInviteNudgeType.values()[nudgeType];
  }

  protected void onClickPositiveButton() {
    if (mCallback != null) {
      mCallback.onComplete(1);
    }
    // The Handler binds to the calling thread's looper. The NudgeLaunchRunnable runs 150 ms after
    // the callback has completed.
    new Handler().postDelayed(new NudgeLaunchRunnable(manager), 150L);
  }

  protected void onClickNegativeButton() {
    if (mCallback != null) {
      mCallback.onComplete(1);
    }
    // Records the decline with the opponent's id, or "unset", and the game id.
    manager.trackHelper.countLapserInviteUX(manager.createType, "clicked", "no",
        manager.opponent != null ? String.valueOf(manager.opponent.getUserId()) : "unset",
        String.valueOf(manager.gameId));
  }
}

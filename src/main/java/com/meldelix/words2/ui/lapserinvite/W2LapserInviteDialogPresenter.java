package com.meldelix.words2.ui.lapserinvite;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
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
    // Falls back to "unset" when no lapsed user is set.
    return manager.context.getString(R.string.lapser_invite_dialog_text,
        manager.lapsedUser != null ? manager.lapsedUser.getDisplayName() : "unset");
  }

  protected List<Integer> getTextsForSlots() {
    return manager.getNudgeTextResources();
  }

  protected List<Integer> getResourcesForSlots() {
    // Entries follow slot order 0 to 3, matching the indexes handled in onSlotSelected.
    ArrayList<Integer> resources = new ArrayList<>();
    resources.add(Integer.valueOf(W2LapserInviteManager.getNudgeIconResource(manager.firstSlotNudgeType)));
    resources.add(Integer.valueOf(W2LapserInviteManager.getNudgeIconResource(manager.secondSlotNudgeType)));
    resources.add(Integer.valueOf(W2LapserInviteManager.getNudgeIconResource(manager.thirdSlotNudgeType)));
    resources.add(Integer.valueOf(W2LapserInviteManager.getNudgeIconResource(manager.fourthSlotNudgeType)));
    return resources;
  }

  /**
   * An index outside 0 to 3 leaves nudgeType at 0, so the first nudge type is selected.
   */
  protected void onSlotSelected(int slotIndex) {
    int nudgeType = 0;
    if (slotIndex == 0) {
      nudgeType = manager.firstSlotNudgeType;
    } else if (slotIndex == 1) {
      nudgeType = manager.secondSlotNudgeType;
    } else if (slotIndex == 2) {
      nudgeType = manager.thirdSlotNudgeType;
    } else if (slotIndex == 3) {
      nudgeType = manager.fourthSlotNudgeType;
    }
    // The slot fields must hold ordinals of W2LapserInviteNudgeType.
    manager.selectedNudgeType = W2LapserInviteManager.W2LapserInviteNudgeType.values()[nudgeType];
  }

  protected void onClickPositiveButton() {
    if (mCallback != null) {
      mCallback.onComplete(1);
    }
    // Runs on the calling thread's looper 150 ms after the callback has completed.
    new Handler().postDelayed(new W2LapserInviteManager$2(manager), 150L);
  }

  protected void onClickNegativeButton() {
    // Both buttons report 1 to the callback. Only the tracking call tells them apart.
    if (mCallback != null) {
      mCallback.onComplete(1);
    }
    manager.zTrackHelper.countLapserInviteUX(manager.trackingSource, "clicked", "no",
        String.valueOf(manager.lapsedUser.getUserId()), String.valueOf(manager.trackingValue));
  }
}

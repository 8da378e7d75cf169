/*
 * Holds the opponent's id and name for the security menu and sends the block request. blockUser
 * reports its outcome back to the presenter, calling showBlockFollowUp on success and
 * showBlockError on failure, so the presenter's spinner and follow-up dialogs depend on these
 * calls.
 */
package com.meldelix.words2.securitymenu.ui;

import android.content.Context;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.block.BlockUsersManager$BlockReason;
import com.meldelix.wfframework.block.BlockUsersManager$BlockUserData;
import com.meldelix.wfframework.block.BlockUsersManager$BlockedUsersCallback;

import java.util.ArrayList;
import java.util.List;

public class SecurityMenuDialogModel
    extends
    DialogMvpModel<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {

  private long opponentId;

  private String opponentName;

  public SecurityMenuDialogModel(SecurityMenuDialogPresenter presenter, long opponentId,
                                 String opponentName) {
    super(presenter);
    this.opponentId = opponentId;
    this.opponentName = opponentName;
  }

  public String getOpponentName() {
    return opponentName;
  }

  public long getOpponentId() {
    return opponentId;
  }

  /**
   * Wraps the opponent in a one-element list because BlockUsersManager.blockUsers takes a list;
   * the result arrives through the callback below.
   */
  public void blockUser(Context context) {
    BlockUsersManager$BlockUserData blockUserData = new BlockUsersManager$BlockUserData(
        opponentId,
        true,
        new BlockUsersManager$BlockReason(false, false, true, null),
        opponentName
    );
    List<BlockUsersManager$BlockUserData> blockUserDataList = new ArrayList<>();
    blockUserDataList.add(blockUserData);
    BlockUsersManager.getInstance().blockUsers(
        context,
        blockUserDataList,
        new BlockUsersManager$BlockedUsersCallback() {
          @Override
          public final void onBlockedUsersFinished(List<Long> blockedUsers) {
            mPresenter.showBlockFollowUp();
          }

          // On error the failure is counted with the error message and the opponent id as a
          // decimal string, then the error dialog is shown.
          @Override
          public final void onBlockedUsersError(String errorMessage) {
            Words2ZTrackHelper.getInstance().countFlowsProfile("other_block_confirm", "error",
                errorMessage, null, Long.toString(opponentId)
            );
            mPresenter.showBlockError();
          }
        }
    );
  }
}

/*
 * Holds the opponent's id and name for the security menu and sends the block request, passing its
 * outcome back to the presenter that created it. blockUser sends a one-entry list to the shared
 * BlockUsersManager. Through that manager's callback it asks the presenter to show either the
 * success dialog or the error dialog, and it also records a failure together with the opponent id.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.block.BlockUsersManager$BlockedUsersCallback;
import com.meldelix.wfframework.block.BlockUsersManager$BlockReason;
import com.meldelix.wfframework.block.BlockUsersManager$BlockUserData;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;

import java.util.ArrayList;
import java.util.List;

public class SecurityMenuDialogModel extends DialogMvpModel<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {
    /**
     * Package-private and set once by the constructor; it goes into the block request and, as a
     * decimal string, into the error tracking call.
     */
    long opponentId;
    private String opponentName;

    public SecurityMenuDialogModel(@NonNull SecurityMenuDialogPresenter presenter, long opponentId, String opponentName) {
        super(presenter);
        this.opponentId = opponentId;
        this.opponentName = opponentName;
    }

    public String getOpponentName() {
        return opponentName;
    }

    @WorkerThread
    public void blockUser(Context context) {
        ArrayList<BlockUsersManager$BlockUserData> blockUserDatas = new ArrayList<>();
        // The list holds only this opponent, and the boolean and reason arguments are fixed
        // literals, so every block sent from this menu carries the same flags.
        blockUserDatas.add(new BlockUsersManager$BlockUserData(opponentId, true, new BlockUsersManager$BlockReason(false, false, true, null), opponentName));
        BlockUsersManager.getInstance().blockUsers(context, blockUserDatas, new BlockUsersManager$BlockedUsersCallback() {
            @Override
            public final void onBlockedUsersFinished(List<Long> userIds) {
                // The returned id list is not read; any completion counts as success for this one
                // opponent.
                mPresenter.showBlockSuccessDialog();
            }

            @Override
            public final void onBlockedUsersError(String errorMessage) {
                // The failure message goes into the tracking event before the presenter switches
                // to the error dialog.
                Words2ZTrackHelper.getInstance().countFlowsProfile("other_block_confirm", "error", errorMessage, null, Long.toString(opponentId));
                mPresenter.showBlockErrorDialog();
            }
        });
    }
}

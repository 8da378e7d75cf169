/*
 * Shows the security menu as a centred dialog that closes on an outside touch, with options to
 * clear the conversation, block or report the opponent, and a cancel button. Its init reads the
 * presenter's package-private flags and message text to decide which rows are shown, hidden or
 * dimmed. Each option click goes straight to the presenter, which owns the follow-up dialogs and
 * the progress indicator bound here.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words3.R;

public class SecurityMenuDialogView extends DialogMvpView<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.dialog_create_game_two_button)
    Button mBlockUser;

    @Nullable
    @BindView(R.id.button_confirmation_dialog_neutral_divider)
    View mClearConversationDivider;

    @BindView(R.id.dialog_create_game_title)
    Button mReportUser;

    @BindView(R.id.dialog_coop_cta_two)
    Button mClearConversation;

    @BindView(R.id.dialog_coop_cta_dismiss)
    TextView mMessageTextView;

    /**
     * Progress indicator that the presenter shows while a block request runs and hides when the
     * request ends.
     */
    @BindView(R.id.textview_facebook_reconnect_dialog_message)
    View mProgress;

    public SecurityMenuDialogView(@NonNull SecurityMenuDialogPresenter presenter, @NonNull Activity parentActivity) {
        super(presenter, parentActivity);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_security_menu);
        ButterKnife.bind(this);

        // A null or empty message hides the row entirely instead of showing an empty text view.
        boolean showMessageTextView = !TextUtils.isEmpty(mPresenter.messageText);
        mMessageTextView.setVisibility(showMessageTextView ? TextView.VISIBLE : TextView.GONE);
        if (showMessageTextView) {
            mMessageTextView.setText(mPresenter.messageText);
        }

        // Hiding and disabling are separate: one flag hides the button, the other keeps it visible
        // but greyed at half alpha and not clickable.
        if (!mPresenter.canClearConversation) {
            mClearConversation.setVisibility(View.GONE);

            if (mClearConversationDivider != null) {
                mClearConversationDivider.setVisibility(View.GONE);
            }
        }

        if (mPresenter.clearConversationDisabled) {
            mClearConversation.setEnabled(false);
            mClearConversation.setAlpha(0.5f);
        }

        if (mPresenter.reportUserDisabled) {
            mReportUser.setEnabled(false);
            mReportUser.setAlpha(0.5f);
        }

        if (mPresenter.blockUserDisabled) {
            mBlockUser.setEnabled(false);
            mBlockUser.setAlpha(0.5f);
        }
    }

    @OnClick(R.id.dialog_coop_cta_two)
    public void onClearConversationSelected() {
        mPresenter.showClearConversationDialog();
    }

    @OnClick(R.id.dialog_create_game_two_button)
    public void onBlockUserSelected() {
        mPresenter.showBlockUserDialog();
    }

    @OnClick(R.id.dialog_create_game_title)
    public void onReportUserSelected() {
        mPresenter.openReportUserPage();
    }

    @Override
    @OnClick(R.id.button_security_menu_dialog_cancel)
    public void onNegativeButtonPressed() {
        // The cancel tap is counted with the opponent id, and only the current dialog view is
        // closed.
        SecurityMenuDialogPresenter presenter = mPresenter;
        Words2ZTrackHelper.getInstance().countFlowsProfile(
                "other_options_menu", "clicked", "cancel", null, Long.toString(presenter.opponentId));
        presenter.closeCurrentDialogView();
    }
}

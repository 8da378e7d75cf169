/*
 * Builds the security menu from flags on its presenter and forwards each button tap to one
 * presenter method. init must run first. It calls super.init, sets the layout and binds the
 * @BindView fields through safedkBind, and only then reads the presenter's flags to hide, dim or
 * relabel buttons. The binding wires the click handlers. The cancel handler also logs an analytics
 * event before it closes the dialog.
 */
package com.meldelix.words2.securitymenu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

/**
 * Dialog offering security options for another user: clear conversation,
 * mute/unmute, block and report.
 */

public class SecurityMenuDialogView extends DialogMvpView<SecurityMenuDialogPresenter, DialogMvpModel.DialogMvpData> {
    @BindView(R.id.security_menu_dialog_container) ViewGroup mLayout;
    @BindView(R.id.textview_security_menu_dialog_message) TextView mMessageTextView;
    @BindView(R.id.divider_clear_conversation) View mClearConversationDivider;
    @BindView(R.id.button_security_menu_dialog_clear_conversation) Button mClearConversation;
    @BindView(R.id.button_security_menu_dialog_report) Button mReportUser;
    @BindView(R.id.button_security_menu_dialog_block) Button mBlockUser;
    @BindView(R.id.security_menu_dialog_progress) View mProgress;
    @BindView(R.id.button_container_security_menu_dialog_mute) LinearLayout mMuteUserContainer;
    @BindView(R.id.button_security_menu_dialog_mute) Button mMuteUser;

    public SecurityMenuDialogView(SecurityMenuDialogPresenter presenter, Activity activity) {
        super(presenter, activity);
    }

    @Override
    public void init() {
        super.init();
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_security_menu);
        // Binding has to follow setContentView, because the lookups search the window's decor
        // view; before the layout is set, the required lookups would fail.
        safedkBind(this);

        // INVISIBLE rather than GONE: the container keeps its space in the layout, but nothing in
        // it is drawn.
        if (mPresenter.showBlockUserOnly) {
            mLayout.setVisibility(View.INVISIBLE);
        }

        // TextUtils.isEmpty treats a null title and a zero-length title alike, so in both cases
        // the message view is removed from the layout.
        boolean isTitleVisible = !TextUtils.isEmpty(mPresenter.titleText);
        mMessageTextView.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
        if (isTitleVisible) {
            mMessageTextView.setText(mPresenter.titleText);
        }

        if (!mPresenter.showClearConversation) {
            mClearConversation.setVisibility(View.GONE);
            // The divider is looked up without a required check and can be absent from the layout,
            // hence the null test.
            if (mClearConversationDivider != null) {
                mClearConversationDivider.setVisibility(View.GONE);
            }
        }

        // A disabled button stays visible but is drawn at half opacity (alpha 0.5) and ignores
        // taps; report and block below follow the same pattern.
        if (mPresenter.disableClearConversation) {
            mClearConversation.setEnabled(false);
            mClearConversation.setAlpha(0.5f);
        }

        if (mPresenter.disableReportUser) {
            mReportUser.setEnabled(false);
            mReportUser.setAlpha(0.5f);
        }

        if (mPresenter.disableBlockUser) {
            mBlockUser.setEnabled(false);
            mBlockUser.setAlpha(0.5f);
        }

        // The mute controls are optional in the layout, so each is null-checked. The label shows
        // the action a tap will take: a muted user shows chat_unmute, and toggleMute flips the
        // state.
        if (mPresenter.showChatMute) {
            if (mMuteUserContainer != null) {
                mMuteUserContainer.setVisibility(View.VISIBLE);
            }
            if (mMuteUser != null) {
                int stringId = mPresenter.isUserMuted() ? R.string.chat_unmute : R.string.chat_mute;
                mMuteUser.setText(stringId);
            }
            // When mute is shown, the block button also switches to its own text colour.
            mBlockUser.setTextColor(getContext().getResources().getColor(R.color.chat_block_button_text));
        }
    }

    @OnClick(R.id.button_security_menu_dialog_clear_conversation)
    public void onClearConversationSelected() {
        mPresenter.showClearConversationDialog();
    }

    @OnClick(R.id.button_security_menu_dialog_mute)
    public void onMuteUserSelected() {
        mPresenter.toggleMute();
    }

    @OnClick(R.id.button_security_menu_dialog_block)
    public void onBlockUserSelected() {
        mPresenter.showBlockConfirmation();
    }

    @OnClick(R.id.button_security_menu_dialog_report)
    public void onReportUserSelected() {
        mPresenter.openReportUser();
    }

    @Override
    @OnClick(R.id.button_security_menu_dialog_cancel)
    public void onNegativeButtonPressed() {
        // The opponent id is logged as a decimal string (42 becomes "42"), and the dialog is
        // closed only after the event is recorded.
        SecurityMenuDialogPresenter presenter = this.mPresenter;
        Words2ZTrackHelper.getInstance()
                .countFlowsProfile("other_options_menu", "clicked", "cancel", null, Long.toString(presenter.opponentId));
        presenter.closeCurrentDialogView();
    }

    // ButterKnife binding routed through SafeDK; the dialog's own binding when the SDK is disabled.
    public static Unbinder safedkBind(Dialog dialog) {
        // Outside the fallback, the bind call sits between startMeasure and stopMeasure under one
        // signature label; if bind throws, stopMeasure is skipped and the exception propagates.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        // The fallback casts to SecurityMenuDialogView and throws ClassCastException for any other
        // Dialog; init passes this.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The binding's lookups give every @BindView field a placeholder.
            return new SecurityMenuDialogView_ViewBinding((SecurityMenuDialogView) dialog);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}

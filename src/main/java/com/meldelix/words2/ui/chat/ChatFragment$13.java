/*
 * Dialog click handler that keeps the two views, the panel data and the side given at creation. On
 * click it passes them unchanged to access$6500, raises ftueShownFlag and logs a delete_button
 * click.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

final class ChatFragment$13 implements DialogInterface.OnClickListener {
    final View firstView;
    final View secondView;
    final ChatFragment$ChatPanelData panelData;
    final boolean isLeft;
    final ChatFragment fragment;

    ChatFragment$13(ChatFragment fragment, View view, View view2, ChatFragment$ChatPanelData chatPanelData, boolean isLeft) {
        this.fragment = fragment;
        this.firstView = view;
        this.secondView = view2;
        this.panelData = chatPanelData;
        this.isLeft = isLeft;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatFragment.access$6500(this.fragment, this.firstView, this.secondView, this.panelData, this.isLeft);
        // While this flag is true, ChatFragment$14's dismiss handler skips its access$8800(false)
        // call and its dismiss log, then resets the flag.
        this.fragment.ftueShownFlag = true;
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "click");
    }
}

/*
 * Clears a chat's messages off the UI thread, then restyles the rows currently on screen.
 * doInBackground deletes through the conversation center by conversation id or through the chat
 * center by game id, as the fragment's isZConversation flag selects. onPostExecute walks the
 * visible list positions and redraws each chat or date row through fragment accessors.
 */
package com.meldelix.words2.ui.chat;

import android.os.AsyncTask;
import android.view.View;

final class DeleteAllMessagesTask extends AsyncTask<Void, Void, Void> {
    final ChatFragment fragment;

    DeleteAllMessagesTask(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        // Names the worker thread so it can be told apart in thread dumps.
        Thread.currentThread().setName("ChatFragment_DELETE_ALL_MESSAGES");
        if (this.fragment.isZConversation) {
            this.fragment.conversationCenter.deleteAllMessages(this.fragment.conversationId);
            ChatFragment.access$8100(this.fragment, true);
        } else {
            this.fragment.chatCenter.deleteAllMessages(this.fragment.gameId);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        int firstPos = this.fragment.chatList.getFirstVisiblePosition();
        int lastPos = this.fragment.chatList.getLastVisiblePosition();
        // Only visible positions are revisited; for example, with first 3 and last 7, positions 3
        // through 7 are redrawn and only position 7 gets true as the last row.
        for (int pos = firstPos; pos <= lastPos; pos++) {
            ChatFragment$ChatPanelData chatPanelData = this.fragment.chatAdapter.getItem(pos);
            // Null items are skipped, and rows of any type other than the two chat types or
            // DateTime are left as they are.
            if (chatPanelData != null) {
                View drawView = ChatFragment.access$5200(this.fragment, pos, this.fragment.chatList);
                if (chatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.YourChat || chatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.TheirChat) {
                    ChatFragment.access$6700(this.fragment, drawView, chatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.YourChat, pos == lastPos);
                } else if (chatPanelData.getChatPanelType() == ChatFragment$ChatPanelType.DateTime) {
                    ChatFragment.access$6600(this.fragment, drawView, pos == lastPos);
                }
            }
        }
    }
}

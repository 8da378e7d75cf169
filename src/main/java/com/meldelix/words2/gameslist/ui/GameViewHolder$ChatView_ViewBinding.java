/*
 * ButterKnife binding for the chat view. The constructor looks up three required views by id under
 * the given root and stores them in the target's fields, and unbind clears those fields again.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class GameViewHolder$ChatView_ViewBinding implements Unbinder {
    private GameViewHolder$ChatView target;

    @UiThread
    public GameViewHolder$ChatView_ViewBinding(GameViewHolder$ChatView chatView, View view) {
        this.target = chatView;
        // findRequiredViewAsType fails when no view with the id exists or when it has another
        // type; the quoted field name appears in that error message.
        chatView.mUnreadChats = Utils.findRequiredViewAsType(view, R.id.unread_chats, "field 'mUnreadChats'", ViewGroup.class);
        chatView.mUnreadChatBadge = Utils.findRequiredViewAsType(view, R.id.imageview_common_section_entry_normal_avatar_badge, "field 'mUnreadChatBadge'", ImageView.class);
        chatView.mUnreadBadgeText = Utils.findRequiredViewAsType(view, R.id.textview_common_section_entry_normal_unread_chats, "field 'mUnreadBadgeText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameViewHolder$ChatView chatView = this.target;
        // A second unbind finds the target already cleared and throws instead of clearing the
        // fields twice.
        if (chatView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first is what marks this binding as spent for any later unbind call.
        this.target = null;
        chatView.mUnreadChats = null;
        chatView.mUnreadChatBadge = null;
        chatView.mUnreadBadgeText = null;
    }
}

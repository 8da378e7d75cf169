/*
 * Holder for the unread-chat views, built lazily. Its constructor inflates the holder's
 * unread-chats ViewStub, binds the three fields to the inflated view through ButterKnife, and
 * makes the stub visible.
 */
package com.meldelix.words2.gameslist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words3.R;

public class GameViewHolder$ChatView {
    @BindView(R.id.badge_case_carousel_section_time_container)
    ViewGroup mUnreadChats;
    @BindView(R.id.store_item_button)
    TextView mUnreadBadgeText;
    @BindView(R.id.store_item_description_textview)
    ImageView mUnreadChatBadge;
    final GameViewHolder holder;

    public GameViewHolder$ChatView(GameViewHolder gameViewHolder, ViewStub viewStub) {
        this.holder = gameViewHolder;
        // A ViewStub can be inflated only once, so this constructor may run at most once per
        // holder; the null check on mChatView in setupUnreadChatMessages keeps it that way.
        ButterKnife.bind(this, gameViewHolder.mViewStubUnreadChats.inflate());
        gameViewHolder.mViewStubUnreadChats.setVisibility(View.VISIBLE);
    }
}

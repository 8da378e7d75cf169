package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.words2.game.ui.CreateGameAgainstUserData;

/**
 * Click listener that hands the CreateGameAgainstUserData captured at creation to
 * createGameNavigator.execute on each click, so repeated taps reuse the same data.
 */
final class ChatFragment$40 implements View.OnClickListener {
    final CreateGameAgainstUserData userData;
    final ChatFragment fragment;

    ChatFragment$40(ChatFragment fragment, CreateGameAgainstUserData createGameAgainstUserData) {
        this.fragment = fragment;
        this.userData = createGameAgainstUserData;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.createGameNavigator.execute(this.userData);
    }
}

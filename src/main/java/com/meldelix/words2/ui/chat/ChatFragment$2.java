package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.animations.W2AnimationUtils.SimpleAnimatorListener;

final class ChatFragment$2 extends SimpleAnimatorListener {
    final ChatFragment fragment;

    ChatFragment$2(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The banner is hidden only after the closing animation ends. The close is then logged.
        this.fragment.gwfBanner.setVisibility(View.GONE);
        Words2ZTrackHelper.getInstance().countChatBanner("gwf_chat", "closed");
    }
}

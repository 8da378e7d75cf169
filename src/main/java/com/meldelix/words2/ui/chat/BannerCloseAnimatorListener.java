package com.meldelix.words2.ui.chat;

import android.animation.Animator;
import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimatorListener;

final class BannerCloseAnimatorListener extends W2AnimationUtils$SimpleAnimatorListener {
    final BannerCloseClickListener closeListener;

    BannerCloseAnimatorListener(BannerCloseClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * The view is set to GONE only after the fade ends, so the banner fades out first and then
     * stops taking layout space.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        this.closeListener.fragment.zBanner.setVisibility(View.GONE);
        // This runs only when the fade animation reaches its end.
        Words2ZTrackHelper.getInstance().countChatBanner("zconvo_chat", "closed");
    }
}

/*
 * Listener on the nudge button's leftward slide. As the slide starts it asks the injected audio
 * manager to play sound 1203. When the slide ends it removes the right button from the layout and
 * shows the timestamp in its place.
 */
package com.meldelix.words2.gameslist.ui;

import android.view.View;
import android.view.animation.Animation;

import com.meldelix.words2.utils.W2AnimationUtils$SimpleAnimationListener;

final class GameViewHolder$6 extends W2AnimationUtils$SimpleAnimationListener {
    final GameViewHolder holder;

    GameViewHolder$6(GameViewHolder gameViewHolder) {
        this.holder = gameViewHolder;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.holder.mAudioManager.tryPlaySound(1203);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // After a nudge, the timestamp takes the button's place.
        this.holder.mRightButton.setVisibility(View.GONE);
        this.holder.mTextViewTimestamp.setVisibility(View.VISIBLE);
    }
}

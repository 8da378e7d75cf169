package com.meldelix.words2.gameslist.ui;

import android.view.View;

final class GameViewHolder$2 implements Runnable {
    final GameViewHolder holder;
    final String wordScoreIdentifier;

    GameViewHolder$2(GameViewHolder gameViewHolder, String wordScoreIdentifier) {
        this.holder = gameViewHolder;
        this.wordScoreIdentifier = wordScoreIdentifier;
    }

    @Override
    public final void run() {
        // The identifier is recorded here so the next bind can skip an
        // identical reload.
        this.holder.mImageViewWordTiles.setVisibility(View.VISIBLE);
        this.holder.mWordScoreImageIdentifier = this.wordScoreIdentifier;
    }
}

/*
 * Callback given to the image loader when a board thumbnail is requested. When a bitmap arrives,
 * it is put into the holder's thumbnail view only if the holder's recorded key still equals that
 * game's cache key. A cell that has been rebound to another game therefore keeps its own image.
 */
package com.meldelix.words2.gameslist.ui;

import android.graphics.Bitmap;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.imageloader.GameboardThumbnailGenerator;
import com.meldelix.words2.imageloader.LoadGameboardThumbnailListener;

final class GameViewHolder$1 implements LoadGameboardThumbnailListener {
    final GameViewHolder holder;

    GameViewHolder$1(GameViewHolder gameViewHolder) {
        this.holder = gameViewHolder;
    }

    @Override
    public final void onComplete(Bitmap bitmap, Game game) {
        // only show the bitmap if the holder still expects this game's thumbnail
        if (this.holder.mLoadedThumbnailKey != null && this.holder.mLoadedThumbnailKey.equals(GameboardThumbnailGenerator.getCacheKeyForGame(game))) {
            this.holder.mBoardThumbnailImageView.setImageBitmap(bitmap);
        }
    }
}

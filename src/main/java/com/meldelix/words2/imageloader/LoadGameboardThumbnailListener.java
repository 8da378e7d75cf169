package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;

import com.meldelix.words2.game.data.Game;

/**
 * Receives the board thumbnail of a game, on the main thread; the bitmap is null when none could be
 * made.
 */
public interface LoadGameboardThumbnailListener {
  void onComplete(Bitmap bitmap, Game game);
}

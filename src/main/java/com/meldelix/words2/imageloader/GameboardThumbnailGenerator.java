/*
 * Two static helpers with no shared state. getCacheKeyForGame builds a thumbnail key from the game
 * id and last update time. generate paints a 15 by 15 grid bitmap, filling each board cell covered
 * by a play move.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;

import java.util.List;

/**
 * Draws a small picture of a game's board: every square a played word covers is filled.
 */
public final class GameboardThumbnailGenerator {
  public static final String CACHE_KEY_PREFIX = "gameboard_thumbnail_";
  static final int BOARD_SQUARES = 15;

  private GameboardThumbnailGenerator() {
  }

  /** Changes whenever the game is updated, so a new move makes a new thumbnail. */
  public static String getCacheKeyForGame(Game game) {
    // A null update time becomes 0. For example, game 42 updated at 1000 ms gives
    // "gameboard_thumbnail_42_1000".
    long updatedAt = game.getUpdatedAt() == null ? 0 : game.getUpdatedAt().getTime();
    return CACHE_KEY_PREFIX + game.getGameId() + "_" + updatedAt;
  }

  public static Bitmap generate(List<Move> moves, int squareSizePx) {
    int size = BOARD_SQUARES * squareSizePx;
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setColor(Color.rgb(0xF2, 0xC7, 0x6E));
    for (Move move : moves) {
      if (!move.isPlayMove()) {
        continue;
      }
      // The ends are sorted so that a word given right to left or bottom to top still spans x1..x2
      // and y1..y2. The loops then clamp to 0..14, which skips cells off the board.
      int x1 = Math.min(move.getX1(), move.getX2()), x2 = Math.max(move.getX1(), move.getX2());
      int y1 = Math.min(move.getY1(), move.getY2()), y2 = Math.max(move.getY1(), move.getY2());
      for (int x = Math.max(0, x1); x <= x2 && x < BOARD_SQUARES; x++) {
        for (int y = Math.max(0, y1); y <= y2 && y < BOARD_SQUARES; y++) {
          // Each cell is inset 1 px on every side to leave grid gaps. With squareSizePx 10, cell
          // (2,3) fills 21..29 horizontally and 31..39 vertically.
          canvas.drawRect(x * squareSizePx + 1, y * squareSizePx + 1,
                          (x + 1) * squareSizePx - 1, (y + 1) * squareSizePx - 1, paint);
        }
      }
    }
    return bitmap;
  }
}

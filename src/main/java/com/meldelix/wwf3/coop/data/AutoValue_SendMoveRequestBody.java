/*
 * Concrete final subclass that read creates; its constructor passes all ten move fields, in
 * declaration order, to the superclass.
 */
package com.meldelix.wwf3.coop.data;

final class AutoValue_SendMoveRequestBody extends $AutoValue_SendMoveRequestBody {

  AutoValue_SendMoveRequestBody(
      int boardChecksum,
      int fromX,
      int fromY,
      int toX,
      int toY,
      long gameId,
      int moveIndex,
      String points,
      String text,
      String words) {
    super(boardChecksum, fromX, fromY, toX, toY, gameId, moveIndex, points, text, words);
  }
}

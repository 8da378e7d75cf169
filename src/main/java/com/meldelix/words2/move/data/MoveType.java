package com.meldelix.words2.move.data;

/**
 * What a move does, as read from its move type code and text.
 */
enum MoveType
{
  PLAY,
  PASS,
  AUTO_PASS,
  CHAT,
  GAME_OVER,
  RESIGN,
  DECLINE_INVITE,
  DRAW,
  DRAW_OFFER,
  DRAW_DECLINE
}

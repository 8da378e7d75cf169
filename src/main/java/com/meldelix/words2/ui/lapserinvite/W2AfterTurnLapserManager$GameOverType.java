/*
 * Its ordinal fills the gameOverType JSON field; the manager writes Invalid, ordinal 0.
 */
package com.meldelix.words2.ui.lapserinvite;

enum W2AfterTurnLapserManager$GameOverType {
  Invalid,
  PlayerWon,
  PlayerLost,
  Tie,
  ;
}

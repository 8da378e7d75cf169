/*
 * Its ordinal fills each suggestion's userType JSON field, which tells the entry kinds apart.
 */
package com.meldelix.words2.ui.lapserinvite;

enum W2AfterTurnLapserManager$UserType {
  Rematch,
  ExistingGame,
  NewGame,
  LapserInvite,
  ;
}

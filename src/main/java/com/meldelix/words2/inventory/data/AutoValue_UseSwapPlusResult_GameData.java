/*
 * A final package-private subclass that passes the game id and its intermediate state unchanged to
 * the superclass constructor and has no other members.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseSwapPlusResult_GameData;

final class AutoValue_UseSwapPlusResult_GameData extends $AutoValue_UseSwapPlusResult_GameData {
  AutoValue_UseSwapPlusResult_GameData(long id, UseSwapPlusResult.GameData.IntermediateState intermediateState) {
    super(id, intermediateState);
  }
}

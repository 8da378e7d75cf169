/*
 * A final subclass that forwards the id string and the game data to its superclass.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseSwapPlusResult;

final class AutoValue_UseSwapPlusResult extends $AutoValue_UseSwapPlusResult {
  AutoValue_UseSwapPlusResult(String id, UseSwapPlusResult.GameData game) {
    super(id, game);
  }
}

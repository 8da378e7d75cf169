/*
 * A final package-private subclass with a single constructor that passes the tiles string directly
 * to its superclass, adding no state.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData
    extends $AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(String tiles) {
    super(tiles);
  }
}

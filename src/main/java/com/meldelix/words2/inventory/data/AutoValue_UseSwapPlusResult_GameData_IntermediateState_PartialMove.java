/*
 * A final subclass whose constructor hands the user id (a string here), game id, move type, score
 * delta and metadata to the superclass, unchanged and in the same order.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove
    extends $AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(String userId, long gameId, String moveType, int scoreDelta, UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    super(userId, gameId, moveType, scoreDelta, metaData);
  }
}

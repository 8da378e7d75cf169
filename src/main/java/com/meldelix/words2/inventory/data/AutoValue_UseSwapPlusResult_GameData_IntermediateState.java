/*
 * A final package-private subclass whose only constructor forwards the tile bag id, board schema
 * id and list of partial moves to the superclass, in that order.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.wwf2.free.$AutoValue_UseSwapPlusResult_GameData_IntermediateState;

import java.util.List;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState
    extends $AutoValue_UseSwapPlusResult_GameData_IntermediateState {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState(
      int tileBagId, int boardSchemaId, List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves) {
    super(tileBagId, boardSchemaId, partialMoves);
  }
}

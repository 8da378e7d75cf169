/*
 * A concrete intermediate-state class that the JSON adapter builds, passing every field straight
 * to the abstract base constructor.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.AbstractIntermediateState;

import java.util.List;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState extends AbstractIntermediateState {

  AutoValue_UseSwapPlusResult_GameData_IntermediateState(
      int moveIndex,
      int userId,
      List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves) {
    super(moveIndex, userId, partialMoves);
  }

}

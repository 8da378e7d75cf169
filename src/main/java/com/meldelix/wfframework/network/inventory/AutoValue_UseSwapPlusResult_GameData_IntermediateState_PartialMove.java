/*
 * A concrete partial-move class that the JSON adapter instantiates, forwarding all five fields
 * unchanged to the abstract base constructor.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.AbstractPartialMove;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove extends AbstractPartialMove {

  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove(
      String type,
      long createdAt,
      String partialMoveId,
      int boardChecksum,
      UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData metaData) {
    super(type, createdAt, partialMoveId, boardChecksum, metaData);
  }

}

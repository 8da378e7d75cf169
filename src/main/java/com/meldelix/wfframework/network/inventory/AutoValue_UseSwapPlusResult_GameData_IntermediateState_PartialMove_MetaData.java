/*
 * A concrete metadata class built by the JSON adapter, which passes the tile id string to its base
 * constructor.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.AbstractPartialMoveMetaData;

final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData extends AbstractPartialMoveMetaData {

  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(
      String tileIds) {
    super(tileIds);
  }

}

/*
 * Final value type built by the GameData adapter; it forwards gameId and intermediateState
 * unchanged to BaseUseSwapPlusResultGameData.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.BaseUseSwapPlusResultGameData;

final class AutoValue_UseSwapPlusResult_GameData extends BaseUseSwapPlusResultGameData {

  AutoValue_UseSwapPlusResult_GameData(
      long gameId,
      UseSwapPlusResult$GameData$IntermediateState intermediateState) {
    super(gameId, intermediateState);
  }

}

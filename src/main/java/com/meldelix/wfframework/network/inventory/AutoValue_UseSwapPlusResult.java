/*
 * Final value type built by the UseSwapPlusResult adapter; it forwards both values unchanged to
 * BaseUseSwapPlusResult.
 */
package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.BaseUseSwapPlusResult;

final class AutoValue_UseSwapPlusResult extends BaseUseSwapPlusResult {

  AutoValue_UseSwapPlusResult(
      String productIdentifier,
      UseSwapPlusResult$GameData gameData) {
    super(productIdentifier, gameData);
  }

}

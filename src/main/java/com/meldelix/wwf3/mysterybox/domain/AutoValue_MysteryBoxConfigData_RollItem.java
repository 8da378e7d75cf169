/*
 * Final subclass of BaseMysteryBoxConfigDataRollItem that forwards item, minAmount and maxAmount
 * unchanged to its base constructor, adding no state.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf2.free.BaseMysteryBoxConfigDataRollItem;

final class AutoValue_MysteryBoxConfigData_RollItem extends BaseMysteryBoxConfigDataRollItem {

  AutoValue_MysteryBoxConfigData_RollItem(
      String item,
      int minAmount,
      int maxAmount) {
    super(item, minAmount, maxAmount);
  }
}

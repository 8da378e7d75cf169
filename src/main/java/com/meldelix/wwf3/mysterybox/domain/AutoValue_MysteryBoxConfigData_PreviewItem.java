/*
 * Final subclass of BaseMysteryBoxConfigDataPreviewItem that forwards item, minAmount and
 * maxAmount to its base constructor and adds nothing of its own.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf2.free.BaseMysteryBoxConfigDataPreviewItem;

final class AutoValue_MysteryBoxConfigData_PreviewItem extends BaseMysteryBoxConfigDataPreviewItem {

  AutoValue_MysteryBoxConfigData_PreviewItem(
      String item,
      int minAmount,
      int maxAmount) {
    super(item, minAmount, maxAmount);
  }
}

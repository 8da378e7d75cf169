/*
 * Final subclass of BaseMysteryBoxConfigData that forwards the type, preview items and roll items
 * to its base constructor and adds no state. It is package-private, so only this package can build
 * one.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.wwf2.free.BaseMysteryBoxConfigData;

import java.util.List;

final class AutoValue_MysteryBoxConfigData extends BaseMysteryBoxConfigData {

  AutoValue_MysteryBoxConfigData(
      String type,
      List<MysteryBoxConfigData.PreviewItem> previewItems,
      List<MysteryBoxConfigData.RollItem> rollItems) {
    super(type, previewItems, rollItems);
  }
}

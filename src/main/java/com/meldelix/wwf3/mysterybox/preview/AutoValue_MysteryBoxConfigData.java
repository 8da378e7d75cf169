/*
 * Concrete config value that the JSON adapter builds; it passes the roll type, preview items and
 * roll data unchanged to its superclass.
 */
package com.meldelix.wwf3.mysterybox.preview;


import java.util.List;

final class AutoValue_MysteryBoxConfigData extends $AutoValue_MysteryBoxConfigData {
  AutoValue_MysteryBoxConfigData(
      final String rollType,
      final List<MysteryBoxConfigData$PreviewItem> previewItems,
      final List<MysteryBoxConfigData$RollItem> rollData) {
    super(rollType, previewItems, rollData);
  }
}

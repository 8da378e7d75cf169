package com.meldelix.wwf3.mysterybox.preview;

import com.meldelix.wwf2.free.$AutoValue_MysteryBoxConfigData;

import java.util.List;

/**
 * Concrete config value built by the Gson adapter; the three fields pass straight to the
 * superclass.
 */
final class AutoValue_MysteryBoxConfigData extends $AutoValue_MysteryBoxConfigData {
  AutoValue_MysteryBoxConfigData(
      final String rollType,
      final List<MysteryBoxConfigData$PreviewItem> previewItems,
      final List<MysteryBoxConfigData$RollItem> rollData) {
    super(rollType, previewItems, rollData);
  }
}

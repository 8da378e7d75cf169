/*
 * Keeps a mystery box configuration as three final references: a roll type string, the list of
 * preview items and the list of roll items. Equality and hashing cover all three properties and
 * treat a null property as equal only to another null. The lists are stored as passed, without a
 * copy, so a caller that later changes a list also changes what the accessors return and what
 * equals and hashCode see.
 */
package com.meldelix.wwf3.mysterybox.preview;

import android.support.annotation.Nullable;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

/**
 * Value base of AutoValue_MysteryBoxConfigData, as the AutoValue processor lays it out: final fields, their
 * accessors, equals and hashCode over every property, and toString.
 */
abstract class $AutoValue_MysteryBoxConfigData extends MysteryBoxConfigData {

  private final String rollType;
  private final List<MysteryBoxConfigData$PreviewItem> previewItems;
  private final List<MysteryBoxConfigData$RollItem> rollData;

  /**
   * Package-private and unchecked: any argument may be null, and the accessors then return that
   * null.
   */
  $AutoValue_MysteryBoxConfigData(String rollType, List<MysteryBoxConfigData$PreviewItem> previewItems, List<MysteryBoxConfigData$RollItem> rollData) {
    this.rollType = rollType;
    this.previewItems = previewItems;
    this.rollData = rollData;
  }

  @Override
  public String rollType() {
    return rollType;
  }

  @Override
  public List<MysteryBoxConfigData$PreviewItem> previewItems() {
    return previewItems;
  }

  @Override
  public List<MysteryBoxConfigData$RollItem> rollData() {
    return rollData;
  }

  @Override
  public String toString() {
    return "MysteryBoxConfigData{" + "rollType=" + rollType + ", " + "previewItems=" + previewItems + ", " + "rollData=" + rollData + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MysteryBoxConfigData) {
      MysteryBoxConfigData that = (MysteryBoxConfigData) o;
      // Reads the other side through its accessors rather than its fields, so any
      // MysteryBoxConfigData implementation can compare equal to this one.
      return ((this.rollType == null) ? (that.rollType() == null) : this.rollType.equals(that.rollType()))
          && ((this.previewItems == null) ? (that.previewItems() == null) : this.previewItems.equals(that.previewItems()))
          && ((this.rollData == null) ? (that.rollData() == null) : this.rollData.equals(that.rollData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
    // adding 0. Starting from 1, the first step gives 1000003, and later multiplications wrap
    // around int, so equal objects still get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (rollType == null) ? 0 : rollType.hashCode();
    h$ *= 1000003;
    h$ ^= (previewItems == null) ? 0 : previewItems.hashCode();
    h$ *= 1000003;
    h$ ^= (rollData == null) ? 0 : rollData.hashCode();
    return h$;
  }
}
